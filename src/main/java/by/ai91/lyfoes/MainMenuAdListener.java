/*
 * When the main menu's interstitial closes, clears the activity's reference to it and then calls
 * onInterstitialClosed.
 */
package by.ai91.lyfoes;

import com.google.android.gms.ads.AdListener;

class MainMenuAdListener extends AdListener
{
	final MainMenuActivity activity;
	
	MainMenuAdListener(MainMenuActivity parent)
	{
		this.activity = parent;
	}

	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		
		// With the reference cleared, onBackPressed no longer finds a loaded ad and falls back to
		// normal Back handling.
		activity.interstitial = null;
		
		activity.onInterstitialClosed();
	}
}
