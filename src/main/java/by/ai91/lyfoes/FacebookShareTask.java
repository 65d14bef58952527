package by.ai91.lyfoes;

import com.facebook.widget.WebDialog;

/**
 * Shares the game through Facebook's web feed dialog, where the Facebook app can't take the share.
 * The dialog reports its end to FacebookPostCompleteListener.
 */
class FacebookShareTask implements Runnable
{
	final MainMenuActivity activity;
	
	FacebookShareTask(MainMenuActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		WebDialog dialog = new WebDialog.FeedDialogBuilder(this.activity)
			.setName(this.activity.getString(R.string.app_name))
			.setLink(this.activity.getString(R.string.facebook_share_link))
			.setOnCompleteListener(new FacebookPostCompleteListener(this))
			.build();
		dialog.show();
	}
}
