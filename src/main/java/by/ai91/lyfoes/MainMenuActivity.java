package by.ai91.lyfoes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import by.ai91.lyfoes.core.AdTimingUtils;
import by.ai91.lyfoes.core.ViewUtils;

import com.facebook.widget.FacebookDialog;

/**
 * The main menu: play opens level select; with ads on, leaving shows an interstitial first.
 */
public class MainMenuActivity extends BaseAdActivity implements View.OnClickListener
{
	/** The native share dialog's call, whose result comes back through onActivityResult. */
	FacebookDialog.PendingCall facebookCall;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_menu);
		
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.no_ads).setOnClickListener(this);
		findViewById(R.id.social_facebook).setOnClickListener(this);
		
		boolean ads = shouldShowAds();
		
		if (ads)
		{
			loadInterstitial(new MainMenuAdListener(this));
		}
		
		runOnUiThread(new NoAdsVisibilityTask(this, ads));
	}
	
	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.play)
		{
			startActivity(new Intent(this, SelectLevelActivity.class));
		}
		else if ((view.getId() == R.id.no_ads) && AdTimingUtils.isStoreAppInstalled())
		{
			// The ad-free app is sold in the store.
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_no_ads))));
			}
			catch (ActivityNotFoundException e)
			{
				/* do nothing */
			}
		}
		else if (view.getId() == R.id.social_facebook)
		{
			// The Facebook app's share dialog where it can take the share, else the web feed dialog.
			FacebookDialog.ShareDialogBuilder share = new FacebookDialog.ShareDialogBuilder(this).setLink(getString(R.string.facebook_share_link));
			if (share.canPresent())
			{
				facebookCall = share.build().present();
			}
			else
			{
				runOnUiThread(new FacebookShareTask(this));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// No data (the Facebook activity died or was cancelled) ends the call without an answer.
		if ((facebookCall != null) && ((data == null) ? (requestCode == facebookCall.getRequestCode())
				: FacebookDialog.handleActivityResult(this, facebookCall, requestCode, data, new FacebookDialogCallback(this))))
		{
			facebookCall = null;
		}
	}
	
	/** A share was posted on Facebook: the control is hidden. Its callers log the event. */
	void onFacebookPosted()
	{
		ViewUtils.hideView(this, R.id.social_facebook);
	}
	
	/** The interstitial shown on leaving has closed. */
	void onInterstitialClosed()
	{
		finish();
	}
	
	@Override
	protected String getScreenName()
	{
		return "main_menu";
	}
	
	@Override
	protected String getBannerUnitId()
	{
		return null;
	}
}
