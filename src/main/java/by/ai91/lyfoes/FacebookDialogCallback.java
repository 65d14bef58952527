/*
 * Handles the result of the main menu's native share dialog. Both an error and a completion hide
 * the social share view. Only a completion whose gesture is "post", in any letter case, notifies
 * the activity and logs a like event.
 */
package by.ai91.lyfoes;

import android.os.Bundle;

import by.ai91.lyfoes.core.ViewUtils;
import by.ai91.lyfoes.analytics.Analytics;

import com.facebook.widget.FacebookDialog;

class FacebookDialogCallback implements FacebookDialog.Callback
{
	final MainMenuActivity activity;
	
	FacebookDialogCallback(MainMenuActivity parent)
	{
		super();
		
		this.activity = parent;
	}

	@Override
	public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data)
	{
		ViewUtils.hideView(activity, R.id.social_facebook);
	}
	
	@Override
	public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data)
	{
		ViewUtils.hideView(activity, R.id.social_facebook);
		String gesture = FacebookDialog.getNativeDialogCompletionGesture(data);
		// Calling equalsIgnoreCase on the literal means a null gesture does not throw and simply
		// counts as not posted.
		if ("post".equalsIgnoreCase(gesture))
		{
			activity.onFacebookPosted();
			Analytics.getTracker().logEvent("e_like_facebook");
		}
    }
}
