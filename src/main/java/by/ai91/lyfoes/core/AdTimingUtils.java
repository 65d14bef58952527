package by.ai91.lyfoes.core;

import android.content.Context;

import by.ai91.lyfoes.support.GameSettings;

/**
 * The figures that decide whether ads show, kept in GameSettings.
 */
public class AdTimingUtils
{
	public static final String LAUNCH_COUNT = "launchCount";
	
	private static boolean installedFromStore;
	private static boolean storeAppInstalled;
	
	/**
	 * Off when the user turned ads off through the paid app: this copy was installed from the store
	 * as that app.
	 */
	public static boolean isAdsEnabled(Context context)
	{
		return GameSettings.isAd(context) && !installedFromStore;
	}
	
	public static long getFirstLaunchTime(Context context)
	{
		return GameSettings.getFirstStart(context);
	}
	
	/** Seconds played in all. */
	public static long getPlayTime(Context context)
	{
		return GameSettings.getGameTotalSeconds(context);
	}
	
	public static long getLaunchCount(Context context)
	{
		return GameSettings.getLastValue(LAUNCH_COUNT, context);
	}
	
	public static void setInstalledFromStore(boolean value)
	{
		installedFromStore = value;
	}
	
	public static void setStoreAppInstalled(boolean value)
	{
		storeAppInstalled = value;
	}
	
	/** The store that sells the ad-free app is there, so the no-ads offer can be taken. */
	public static boolean isStoreAppInstalled()
	{
		return storeAppInstalled;
	}
}
