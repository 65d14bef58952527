/*
 * Passes a board result to a LevelCompleteTask on the UI thread, which plays the failure sound or
 * records a solved level.
 */
package by.ai91.lyfoes;

import by.ai91.lyfoes.board.ResultCallback2;

class GameplayLevelCallback implements ResultCallback2
{
	final GameplayActivity activity;
	
	GameplayLevelCallback(GameplayActivity context)
	{
		super();
		
		this.activity = context;
	}

	@Override
	public void onResult(final boolean solved)
	{
		activity.runOnUiThread(new LevelCompleteTask(this, solved));
	}
}
