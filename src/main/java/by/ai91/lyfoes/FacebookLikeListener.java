/*
 * Handles the result of a Facebook web dialog for its share task: with no error and a post_id it
 * tells the activity the post was made and logs an analytics event, on an error it shows a short
 * toast, and in every case it then stops the Facebook button's animation.
 */
package by.ai91.lyfoes;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

class FacebookLikeListener implements WebDialog.OnCompleteListener {
    final FacebookShareTask owner;

    FacebookLikeListener(final FacebookShareTask owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final Bundle values, final FacebookException error) {
        if (error == null) {
            // With no error but no post_id, nothing happens here beyond the animation stop below.
            if (values.getString("post_id") != null) {
                owner.activity.onFacebookPosted();
                by.ai91.lyfoes.analytics.Analytics.getTracker().logEvent("e_like_facebook");
            }
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), "Ooops...", Toast.LENGTH_SHORT).show();
        }
        by.ai91.lyfoes.util.ButtonImages.stopAnimation(owner.activity, R.id.social_facebook);
    }
}
