/*
 * Refreshes the gameplay screen and syncs game services when signed in. When the activity flags a
 * new achievement, it schedules the achievements pointer 200 ms later.
 */
package by.ai91.lyfoes;

import android.os.Handler;

import by.ai91.lyfoes.snapshot.GameServices;

class GameplayRefreshTask implements Runnable
{
	final GameplayActivity activity;
	
	GameplayRefreshTask(GameplayActivity parent)
	{
		super();
		this.activity = parent;
	}

	@Override
	public void run()
	{
		activity.refresh(true, activity.newAchievement);
		
		if (GameServices.isSignedIn())
		{
			GameServices.sync();
		}
		
		if (activity.newAchievement)
		{
			// The pointer reads the button's window position, so it runs after the refresh. new
			// Handler() binds to the looper of the thread running this task.
			new Handler().postDelayed(new AchievementsMenuPointTask(this), 200);
		}
	}
}
