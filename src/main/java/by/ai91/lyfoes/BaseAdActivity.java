/*
 * Base for the game's screens that runs ad gating, analytics and install checks. onCreate sets the
 * volume stream and records whether the app came from a given installer and whether a given
 * package is present. It then loads a banner when the subclass supplies a unit id and
 * shouldShowAds passes. Lifecycle callbacks pause, resume and destroy the banner, log start and
 * stop events under getScreenName, and track whether the screen is resumed. While an interstitial
 * is loaded it replaces the normal Back action, and the listener passed to loadInterstitial
 * decides what follows.
 */
package by.ai91.lyfoes;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import by.ai91.lyfoes.core.AdTimingUtils;
import by.ai91.lyfoes.analytics.Analytics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torbeRel.adapt.activity.BaseAdaptActivity;

import org.acra.ACRA;

/**
 * Implements basic functions common for all activities
 *
 */
public abstract class BaseAdActivity extends BaseAdaptActivity
{
	/**
	 * Created only by loadBannerAd when ads pass the gate and stays null otherwise, so every
	 * lifecycle use checks for null first.
	 */
	protected AdView adView = null;
	
	/** Shown when the screen is left, once loaded by loadInterstitial. */
	InterstitialAd interstitial;
	
	/**
	 * True between onResume and onPause; read through isScreenResumed.
	 */
	private boolean resumed = false;
	
	/**
	 * Ads need the AdTimingUtils switch, a platform newer than Froyo and at least one usage
	 * threshold met. Thresholds come from the analytics tracker, with defaults of 3 days, 3600 for
	 * play time and 20 launches.
	 */
	protected boolean shouldShowAds()
	{
		boolean autoconfig = AdTimingUtils.isAdsEnabled(this);
		boolean systemSupported = Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO;
		
		long firstLaunchDays = Analytics.getTracker().getLong("v_ads_fd", 3L);
		long firstLaunchTime = Analytics.getTracker().getLong("v_ads_ft", 3600L);
		long firstLaunchCount  = Analytics.getTracker().getLong("v_ads_fl", 20L);
		
		// Whole days since the first launch: 200,000,000 ms elapsed divided by 86,400,000 gives 2.
		// Math.max turns a first-launch time in the future into 0 rather than a negative count.
		long minutesSincelFirstLaunch = Math.max(0, System.currentTimeMillis() - AdTimingUtils.getFirstLaunchTime(this)) / (1000 * 3600 * 24);
		long minutesSinceSessionStart = AdTimingUtils.getPlayTime(this);
		long launchesCount = AdTimingUtils.getLaunchCount(this);
		
		// Any one threshold is enough: with the defaults, a user on day 1 with 20 launches already
		// qualifies.
		boolean thresholdExceeded = 
				(minutesSincelFirstLaunch >= firstLaunchDays) ||
				(minutesSinceSessionStart >= firstLaunchTime) ||
				(launchesCount >= firstLaunchCount);
		
		return autoconfig && systemSupported && thresholdExceeded;
	}
	
	protected void loadBannerAd()
	{
		// Any failure while building or loading the banner goes to the ACRA error reporter instead
		// of propagating out of onCreate.
		try
		{
			// Create the banner and load a request.
		    String unitId = getBannerUnitId();

		    // A null unit id from the subclass means that screen never gets a banner. This method
		    // does not add the view to any layout.
		    if (unitId != null && shouldShowAds())
		    {
		    	adView = new AdView(this);
		    	adView.setAdUnitId(unitId);
			    adView.setAdSize(AdSize.SMART_BANNER);

			    AdRequest adRequest = createAdRequest();
			    adView.loadAd(adRequest);
		    }
		}
		catch (Exception e)
		{
			ACRA.getErrorReporter().handleException(e);
		}
	};
	
	/**
	 * Each call replaces the previous interstitial. Because onBackPressed shows the ad instead of
	 * leaving, the listener is how callers react when it closes.
	 */
	protected void loadInterstitial(AdListener listener)
	{
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_unit_interstitial));
		interstitial.setAdListener(listener);
		interstitial.loadAd(createAdRequest());
	}
	
	@Override
	public void onBackPressed()
	{
		// While an interstitial is loaded, Back shows it and does not leave the screen.
		if ((interstitial != null) && interstitial.isLoaded())
		{
			interstitial.show();
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The gamepad layer's pointer, over every game screen.
		showPointerHelp();
		
		// Hardware volume keys adjust the music stream while this screen is showing.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Install checks run before the banner load, so the AdTimingUtils flags are already
		// updated when loadBannerAd runs.
		checkInstallerPackage();
		loadBannerAd();
	}

	/**
	 * Every request marks the emulator and one device id from resources as test devices.
	 */
	protected AdRequest createAdRequest()
	{
		Resources res = getResources();
		
		return new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice(res.getString(R.string.ad_testdevice_zte))
			.build();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		Analytics.getTracker().logEvent("e_a_start", "d_activity", getScreenName());
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		Analytics.getTracker().logEvent("e_a_stop", "d_activity", getScreenName());
	}
	
	/** Called when leaving the activity */
	@Override
	protected void onPause()
	{
		// Cleared before the banner pause and the super call, so isScreenResumed already reports
		// false during the rest of onPause.
		resumed = false;
		
		if (adView != null)
		{
			adView.pause();
		}
		
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
		
		// Set only after super.onResume and the banner resume have finished.
		resumed = true;
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy()
	{
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	
	public boolean isScreenResumed()
	{
		return resumed;
	}

	/**
	 * Base64-decodes the input and XORs each byte at index c with (4 + c mod 120), plus 5 when c
	 * is odd. It then reverses the resulting string. For example, byte 0 is XORed with 4, byte 1
	 * with 10, byte 120 with 4 and byte 121 with 10. Bytes become text in the platform default
	 * charset.
	 */
	protected final String decodeObfuscated(String s)
	{
		byte[] bytes = Base64.decode(s.getBytes(), 0);
		for (int c = 0; c < bytes.length; c++)
		{
			bytes[c] ^= (4 + c % 120) + 5 * (c % 2); 
		}
		
		String str = new String(bytes);
		return new StringBuilder(str).reverse().toString();
	}
	
	/**
	 * True when the package manager finds the package named by the decoded string. A
	 * NameNotFoundException leaves the result false.
	 */
	protected final boolean isAppInstalled()
	{
		boolean result = false;
		try
		{
			ApplicationInfo packageInfo = getPackageManager().getApplicationInfo(decodeObfuscated("Y2RvaGZrfD5oe2FmdHhzNnl1dQ=="), PackageManager.GET_META_DATA);
			if (packageInfo != null)
			{
				result = true;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			/* do nothing */
		}
		
		return result;
	}
	
	protected final void checkInstallerPackage()
	{
		try
		{
			// Compares this app's installer with the same decoded name. Any exception, including
			// one for an unknown package, records false.
			String installer = getPackageManager().getInstallerPackageName("by.ibn.lyfoes");
			AdTimingUtils.setInstalledFromStore(decodeObfuscated("Y2RvaGZrfD5oe2FmdHhzNnl1dQ==").equals(installer));
		}
		catch (Exception e)
		{
			AdTimingUtils.setInstalledFromStore(false);
		}

		AdTimingUtils.setStoreAppInstalled(isAppInstalled());
	}
	
	/**
	 * Label sent with the start and stop analytics events.
	 */
	protected abstract String getScreenName();

	/**
	 * Banner ad unit id, or null for a screen without a banner.
	 */
	protected abstract String getBannerUnitId();
}
