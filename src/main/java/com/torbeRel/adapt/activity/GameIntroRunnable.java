/*
 * Runnable that, when run, asks GameIntroActivity to show its download reminder and does nothing
 * else.
 */
package com.torbeRel.adapt.activity;

class GameIntroRunnable implements Runnable
{
	final GameIntroActivity activity;
	
	GameIntroRunnable(GameIntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showDownloadReminder();
	}
}
