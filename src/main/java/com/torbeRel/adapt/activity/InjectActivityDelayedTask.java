package com.torbeRel.adapt.activity;

import com.torbeRel.adapt.view.PromoteView;
import com.torbeRel.device.ActivityStack;
import com.torbeRel.device.ConfigFlags;

class InjectActivityDelayedTask implements Runnable
{
	final InjectActivity activity;
	private final int resultCode;
	
	InjectActivityDelayedTask(InjectActivity activity, int resultCode)
	{
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		// Result 1 always shows the promotion. Any other result restarts the app only when the
		// haptic flag is on, and shows the promotion otherwise.
		if (ConfigFlags.isHapticEnabled() && this.resultCode != 1) 
		{
			ActivityStack.getInstance().restartApp(activity);
		}else
		{
			PromoteView.show(activity);
		}
	}
}
