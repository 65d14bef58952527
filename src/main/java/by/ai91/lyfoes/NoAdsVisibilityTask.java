/*
 * Shows or removes the main menu's no-ads view. It uses GONE rather than INVISIBLE, so the hidden
 * view takes no layout space.
 */
package by.ai91.lyfoes;

import android.view.View;

class NoAdsVisibilityTask implements Runnable
{
	final MainMenuActivity activity;
	final boolean visible;
	
	NoAdsVisibilityTask(MainMenuActivity activity, boolean visible)
	{
		this.activity = activity;
		this.visible = visible;
	}
	
	@Override
	public void run()
	{
		this.activity.findViewById(R.id.no_ads).setVisibility(this.visible ? View.VISIBLE : View.GONE);
	}
}
