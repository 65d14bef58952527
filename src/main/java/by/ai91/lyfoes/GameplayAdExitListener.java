/*
 * Finishes the gameplay activity when the interstitial this listener is attached to is closed.
 */
package by.ai91.lyfoes;

import com.google.android.gms.ads.AdListener;

class GameplayAdExitListener extends AdListener
{
	final GameplayActivity activity;
	
	GameplayAdExitListener(GameplayActivity parent)
	{
		this.activity = parent;
	}

	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		this.activity.finish();
	}
}
