/*
 * Routes clicks on GameIntroActivity's buttons to an action chosen by view ID. One ID restarts the
 * app through the shared ActivityStack and closes the screen. One closes the screen and shows the
 * promotion view. One opens a fixed external package, or downloads it when it is missing. Any
 * other ID is ignored.
 */
package com.torbeRel.adapt.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.torbeRel.adapt.utils.DownloadHelper;
import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.view.PromoteView;
import com.torbeRel.device.ActivityStack;

class GameIntroClickListener implements View.OnClickListener
{
	final GameIntroActivity activity;
	
	GameIntroClickListener(GameIntroActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case 9201814:
		{
			ActivityStack.getInstance().restartApp(activity);
			activity.finish();
			break;
		}
		case 9201815:
		{
			activity.finish();
			PromoteView.show(activity);
			break;
		}
		case 9201816:
		{
			try
			{
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, and that sends control to the download path instead.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.stvgame.xiaoy");
                if (intent == null)
                {
                    // app not installed: fetch it first
                    DownloadHelper.getInstance(activity).download(activity);
                }else
                {
                	activity.startActivity(intent);
                }
			}catch (ActivityNotFoundException e)
			{
				// A launch intent that cannot be started is only logged, and the intro screen
				// stays open.
				Logger.error("GameIntroActivity", "ActivityNotFoundException e = " + e);
			}
			break;
		}
		default:
			break;
		}
	}
}
