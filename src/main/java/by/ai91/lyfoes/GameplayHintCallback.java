/*
 * Receives a board result and hands it to a HintTask through runOnUiThread, so views are touched
 * on the UI thread whichever thread delivers the result.
 */
package by.ai91.lyfoes;

import android.graphics.Point;

import by.ai91.lyfoes.board.ResultCallback2;

class GameplayHintCallback implements ResultCallback2
{
	final GameplayActivity activity;
	/**
	 * Optional board point that HintTask copies as the third pointer point; null leaves that entry
	 * null.
	 */
	Point hintPoint;
	
	GameplayHintCallback(GameplayActivity context)
	{
		super();
		
		this.activity = context;
	}

	@Override
	public void onResult(final boolean solved)
	{
		this.activity.runOnUiThread(new HintTask(this, solved));
	}
}
