package com.torbeRel.adapt.activity;

import com.torbeRel.device.ActivityStack;
import com.torbeRel.device.ConfigFlags;

class GameIntroDelayedTask implements Runnable
{
	final GameIntroActivity activity;
	private final int resultCode;
	
	GameIntroDelayedTask(GameIntroActivity activity, int resultCode)
	{
		this.activity = activity;
		this.resultCode = resultCode;
	}
	
	@Override
	public void run() {
		// Unlike the inject activity task, nothing happens when this test fails, and result 1
		// never restarts.
		if (ConfigFlags.isHapticEnabled() && this.resultCode != 1) 
		{
			ActivityStack.getInstance().restartApp(activity);
		}
	}
}
