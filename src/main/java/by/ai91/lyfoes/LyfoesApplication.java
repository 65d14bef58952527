package by.ai91.lyfoes;

import android.app.Application;

import by.ai91.lyfoes.analytics.Analytics;
import by.ai91.lyfoes.core.AdTimingUtils;
import by.ai91.lyfoes.support.GameSettings;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Starts crash reports (kept on the device: no form or address is set), counts the launch and
 * starts analytics with its remote config.
 */
@ReportsCrashes(formKey = "")
public class LyfoesApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		ACRA.init(this);
		
		GameSettings.setLastValue(AdTimingUtils.LAUNCH_COUNT, GameSettings.getLastValue(AdTimingUtils.LAUNCH_COUNT, this) + 1, this);
		
		Analytics.initialize(this, null);
	}
}
