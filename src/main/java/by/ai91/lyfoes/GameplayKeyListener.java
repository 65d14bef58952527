/*
 * Forwards every key event from the attached view to the activity's handleKey. Its return value
 * tells Android whether the event was consumed.
 */
package by.ai91.lyfoes;

import android.view.KeyEvent;
import android.view.View;

class GameplayKeyListener implements View.OnKeyListener
{
	final GameplayActivity activity;
	
	GameplayKeyListener(GameplayActivity parent)
	{
		this.activity = parent;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		return activity.handleKey(keyCode, event);
	}
}
