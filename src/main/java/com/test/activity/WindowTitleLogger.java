/*
 * Runnable that, when run, logs the window of the OtherActivity it was built with.
 */
package com.test.activity;

import com.torbeRel.adapt.utils.Logger;

class WindowTitleLogger implements Runnable
{
	final OtherActivity activity;
	
	WindowTitleLogger(OtherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Logger.log("window="+activity.getWindow());
	}

}
