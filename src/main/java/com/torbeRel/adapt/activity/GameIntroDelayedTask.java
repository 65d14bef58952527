package com.torbeRel.adapt.activity;

import com.torbeRel.device.ActivityStack;
import com.torbeRel.device.ConfigFlags;

class GameIntroDelayedTask implements Runnable
{
	final GameIntroActivity activity;
	private final int mode;
	
	GameIntroDelayedTask(GameIntroActivity activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void run() {
		// Unlike the inject activity task, nothing happens when this test fails, and mode 1 never
		// restarts.
		if (ConfigFlags.isHapticEnabled() && this.mode != 1) 
		{
			ActivityStack.getInstance().restartApp(activity);
		}
	}
}
