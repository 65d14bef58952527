/*
 * Handles the web share dialog opened by FacebookShareTask. A success carrying a post id notifies
 * the main menu and logs a like event, and an error shows a short toast. The share view is hidden
 * in every case.
 */
package by.ai91.lyfoes;

import android.os.Bundle;
import android.widget.Toast;

import by.ai91.lyfoes.core.ViewUtils;
import by.ai91.lyfoes.analytics.Analytics;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog.OnCompleteListener;

class FacebookPostCompleteListener implements OnCompleteListener
{
	final FacebookShareTask owner;
	
	FacebookPostCompleteListener(FacebookShareTask owner)
	{
		super();
		
		this.owner = owner;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error)
	{
		if (error == null)
		{
			// A post id means the story was published.
			final String postId = values.getString("post_id");
			// A success without a post id is neither reported nor toasted.
			if (postId != null)
			{
				this.owner.activity.onFacebookPosted();
				Analytics.getTracker().logEvent("e_like_facebook");
			}
		}
		else
		{
			Toast.makeText(this.owner.activity.getApplicationContext(), "Ooops...", Toast.LENGTH_SHORT).show();
		}
		
		ViewUtils.hideView(this.owner.activity, R.id.social_facebook);
	}
}
