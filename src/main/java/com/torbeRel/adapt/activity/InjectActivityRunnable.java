/*
 * Runnable that, when run, makes InjectActivity fill in its expected keys and does nothing else.
 */
package com.torbeRel.adapt.activity;

class InjectActivityRunnable implements Runnable
{
	final InjectActivity activity;
	
	InjectActivityRunnable(InjectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void run() {
        activity.fillExpectedKeys();
    }
}
