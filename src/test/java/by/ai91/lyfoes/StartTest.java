/*
 * Robolectric tests of the entry screens and startup services. They cover the main menu's Play
 * button, the labels and locks in the level list, and the banner and "no ads" control, which
 * appear only past the launch-count threshold. They also cover the remote-config defaults and
 * Analytics.initialize on an old SDK level. Level buttons are found by content description, such
 * as "lp_baby_1". The last test swaps static fields through reflection and restores them in a
 * finally block.
 */
package by.ai91.lyfoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import by.ai91.lyfoes.analytics.Analytics;
import by.ai91.lyfoes.analytics.AnalyticsTracker;
import by.ai91.lyfoes.analytics.ReadyCallback;
import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.core.AdTimingUtils;
import by.ai91.lyfoes.support.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    
    @Test
    public void launcherMenuOpensLevelSelect() {
        // The launcher (the TV layer's InjectActivity) hands on to the main menu: InjectActivityTest.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        
        // Play starts SelectLevelActivity, read back through the shadow's next started activity.
        menu.findViewById(R.id.play).performClick();
        assertEquals(SelectLevelActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
    
    @Test
    public void levelSelectShowsStatesAndRefusesLockedLevels() {
        GameSettings.setLevelState("lp_easy_1", LevelState.SOLVED_XX, RuntimeEnvironment.getApplication());
        
        SelectLevelActivity select = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        LinearLayout levels = (LinearLayout) select.findViewById(R.id.levels);
        
        // The list holds 24 level buttons across all packs.
        assertEquals(24, levels.getChildCount());
        // A label is the level number, two spaces and the state word; SOLVED_XX adds "**".
        assertEquals("1  New", ((Button) find(levels, "lp_baby_1")).getText().toString());
        assertEquals("1  Solved **", ((Button) find(levels, "lp_easy_1")).getText().toString());
        
        // lp_baby_2 is still locked, so clicking it starts nothing.
        find(levels, "lp_baby_2").performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        
        // A solved level opens GameplayActivity with its pack and 1-based number as extras.
        find(levels, "lp_easy_1").performClick();
        Intent play = shadowOf(select).getNextStartedActivity();
        
        assertEquals(GameplayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("lp_easy", play.getStringExtra(SelectLevelActivity.EXTRA_PACK));
        assertEquals(1, play.getIntExtra(SelectLevelActivity.EXTRA_LEVEL, 0));
    }
    
    private static View find(LinearLayout levels, String label) {
        for (int i = 0; i < levels.getChildCount(); i++) {
            // String.valueOf turns a missing description into "null", so views without one are
            // skipped instead of throwing.
            if (label.contentEquals(String.valueOf(levels.getChildAt(i).getContentDescription()))) {
                return levels.getChildAt(i);
            }
        }
        // Returns null when no child matches, and the caller's click would then throw.
        return null;
    }
    
    @Test
    public void bannerShowsOnlyPastAThreshold() {
        // Below the threshold the banner is never created and the "no ads" control stays GONE.
        assertNull(Robolectric.buildActivity(SelectLevelActivity.class).setup().get().adView);
        assertEquals(View.GONE, Robolectric.buildActivity(MainMenuActivity.class).setup().get().findViewById(R.id.no_ads).getVisibility());
        
        GameSettings.setLastValue(AdTimingUtils.LAUNCH_COUNT, 20, RuntimeEnvironment.getApplication());
        
        SelectLevelActivity select = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        // Idling lets the ad view be attached and sized before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        
        assertNotNull(select.adView.getParent());
        assertTrue(select.adView.getLayoutParams().height > 0);
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MainMenuActivity.class).setup().get().findViewById(R.id.no_ads).getVisibility());
    }
    
    @Test
    public void remoteConfigReadsTheDefaultsFile() {
        // The value 20 comes from the defaults file, not from the fallback 99.
        assertEquals(20L, Analytics.getTracker().getLong("v_ads_fl", 99L));
    }
    
    @Test
    public void analyticsOnADeviceTooOldForFirebaseIsReadyToo() {
        AnalyticsTracker tracker = Analytics.getTracker();
        int sdk = Build.VERSION.SDK_INT;
        final boolean[] ready = new boolean[1];
        // Clearing the tracker makes initialize build a new one, and SDK_INT is set to FROYO for
        // that build.
        ReflectionHelpers.setStaticField(Analytics.class, "tracker", null);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.FROYO);
        try {
            Analytics.initialize(RuntimeEnvironment.getApplication(), new ReadyCallback() {
                @Override
                public void onReady() {
                    ready[0] = true;
                }
            });
        } finally {
            // Both fields are restored even if initialize throws, so later tests see the real SDK
            // and tracker.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(Analytics.class, "tracker", tracker);
        }
        // ready is checked straight after initialize without running the looper, so the callback
        // must have run inside initialize.
        assertTrue(ready[0]);
    }
}
