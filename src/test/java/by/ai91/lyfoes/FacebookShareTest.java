/*
 * Robolectric tests of the main menu's Facebook share flow, covering both routes back into the
 * activity. share() clicks the share control and takes the completion listener from the WebDialog
 * that the click showed. nativeResult() plays the Facebook app's reply through onActivityResult
 * with a pending call set first. The Menu subclass counts every onFacebookPosted call that leaves
 * the control invisible, so the tests can tell a real post from a cancel or an error.
 */
package by.ai91.lyfoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookException;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tapping Share opens the web feed dialog (no Facebook app here); its ends are driven with Facebook's Bundles. */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    static class Menu extends MainMenuActivity {
        /** Posts after which onFacebookPosted itself left the control hidden. */
        int posted;

        @Override
        void onFacebookPosted() {
            super.onFacebookPosted();
            // The count is taken after super has run, so it records the visibility that
            // onFacebookPosted itself left behind.
            posted += (control().getVisibility() == View.INVISIBLE) ? 1 : 0;
        }

        View control() {
            return findViewById(R.id.social_facebook);
        }
    }

    /**
     * Each test builds a fresh activity and takes it through setup, so the share control is laid
     * out and clickable before share() runs.
     */
    private final Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

    private WebDialog.OnCompleteListener share() {
        menu.findViewById(R.id.social_facebook).performClick();
        // Scans every dialog shown so far and returns the listener of the first WebDialog found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WebDialog) {
                return ((WebDialog) dialog).getOnCompleteListener();
            }
        }
        // The test fails here if the click opened no feed dialog.
        throw new AssertionError("no feed dialog");
    }

    /** The Facebook app's answer to the native share dialog, as the activity gets it. */
    private void nativeResult(String gesture) {
        // The pending call uses the same request code, 7, as the result passed on the next line.
        menu.facebookCall = new FacebookDialog.PendingCall(7);
        menu.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra(FacebookDialog.RESULT_ARGS_DIALOG_COMPLETION_GESTURE_KEY, gesture));
    }

    @Test
    public void completedPostCallsOnFacebookPostedAndHidesTheControl() {
        Bundle posted = new Bundle();
        posted.putString("post_id", "1_2");
        // A bundle carrying a post_id marks a finished post, so the counter goes from 0 to 1.
        share().onComplete(posted, null);
        assertEquals(1, menu.posted);

        // A "post" gesture from the native dialog is a second post, so the counter goes from 1 to
        // 2.
        nativeResult("post");
        assertEquals(2, menu.posted);
    }

    @Test
    public void cancelledShareHidesTheControlWithoutAPost() {
        // An empty bundle with no error is how the feed dialog reports that it was closed without
        // posting.
        share().onComplete(new Bundle(), null);
        assertEquals(View.INVISIBLE, menu.control().getVisibility());
        // The control is shown again so the test can see that the native cancel hides it once
        // more.
        menu.control().setVisibility(View.VISIBLE);
        nativeResult(FacebookDialog.COMPLETION_GESTURE_CANCEL);
        assertEquals(View.INVISIBLE, menu.control().getVisibility());
        assertEquals(0, menu.posted);

        // No result at all (the Facebook app died) ends the call.
        menu.facebookCall = new FacebookDialog.PendingCall(7);
        // A cancelled result with a null intent must still clear facebookCall.
        menu.onActivityResult(7, Activity.RESULT_CANCELED, null);
        assertNull(menu.facebookCall);
    }

    @Test
    public void errorShowsTheMessage() {
        // With a null bundle and an exception the activity shows the "Ooops..." toast and does not
        // count a post.
        share().onComplete(null, new FacebookException("offline"));
        assertEquals("Ooops...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, menu.posted);
    }
}
