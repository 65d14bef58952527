/*
 * Aims the board's pointer at the achievements menu button. run looks the button up through the
 * refresh task's activity, turns its window position into a centre point and passes that to the
 * board view. GameplayRefreshTask posts it with a short delay when the activity flags a new
 * achievement.
 */
package by.ai91.lyfoes;

import android.graphics.Point;
import android.view.View;

class AchievementsMenuPointTask implements Runnable
{
	final GameplayRefreshTask refreshTask;
	
	AchievementsMenuPointTask(GameplayRefreshTask refreshTask)
	{
		super();
		this.refreshTask = refreshTask;
	}

	@Override
	public void run()
	{
		View button = this.refreshTask.activity.findViewById(R.id.gb_menu_btn_achievments);
		int[] location = new int[2];
		button.getLocationInWindow(location);
		
		// Window position plus half the size gives the centre: a button at (100, 40) sized 60x30
		// gives (130, 55).
		int targetX = location[0] + button.getWidth() / 2;
		int targetY = location[1] + button.getHeight() / 2;
		
		refreshTask.activity.boardView.showPointer(new Point(targetX, targetY), null, true);
	}
}
