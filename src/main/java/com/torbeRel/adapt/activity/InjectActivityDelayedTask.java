package com.torbeRel.adapt.activity;

import com.torbeRel.adapt.view.PromoteView;
import com.torbeRel.device.ActivityStack;
import com.torbeRel.device.ConfigFlags;

class InjectActivityDelayedTask implements Runnable
{
	final InjectActivity activity;
	private final int mode;
	
	InjectActivityDelayedTask(InjectActivity activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void run() {
		// Mode 1 always shows the promotion. Any other mode restarts the app only when the haptic
		// flag is on, and shows the promotion otherwise.
		if (ConfigFlags.isHapticEnabled() && this.mode != 1) 
		{
			ActivityStack.getInstance().restartApp(activity);
		}else
		{
			PromoteView.show(activity);
		}
	}
}
