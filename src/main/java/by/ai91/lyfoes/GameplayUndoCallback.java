/*
 * Ignores the result flag and runs an UndoTask on the UI thread to redraw the board after an undo.
 */
package by.ai91.lyfoes;

import by.ai91.lyfoes.board.ResultCallback2;

class GameplayUndoCallback implements ResultCallback2
{
	final GameplayActivity activity;
	
	GameplayUndoCallback(GameplayActivity context)
	{
		super();
		
		this.activity = context;
	}

	@Override
	public void onResult(boolean solved)
	{
		this.activity.runOnUiThread(new UndoTask(this));
	}
}
