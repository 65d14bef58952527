/*
 * Ad listener that sets the select-level screen's banner to the linear-layout height given at
 * construction once the ad has loaded.
 */
package by.ai91.lyfoes;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdHeightListener extends AdListener
{
	final SelectLevelActivity activity;
	final int height;
	
	AdHeightListener(SelectLevelActivity activity, int height)
	{
		super();
		this.activity = activity;
		this.height = height;
	}
	
	@Override
	public void onAdLoaded()
	{
		((LinearLayout.LayoutParams)activity.adView.getLayoutParams()).height = this.height;
		// Setting the params object again makes the view request a new layout, so the changed
		// height takes effect.
		activity.adView.setLayoutParams(activity.adView.getLayoutParams());
	}
}
