/*
 * Tests InjectActivity, the launcher screen. After 3 seconds of looper time it must have started
 * ConfigFlags' main activity and finished itself, and a hidden D-pad sequence must toast the
 * download settings, with a wrong key sending the sequence back to its start.
 */
package com.torbeRel.adapt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.torbeRel.device.ConfigFlags;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InjectActivityTest {

	@Test
	public void launcherShowsSplashThenOpensMainMenu() {
		InjectActivity activity = Robolectric.buildActivity(InjectActivity.class).setup().get();
		// Nothing may start before the splash delay has passed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(ConfigFlags.getMainActivityClass().getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static void press(InjectActivity activity, int... keys) {
		// Only ACTION_DOWN events are sent, so the sequence is read from key downs alone.
		for (int key : keys) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
	}

	@Test
	public void hiddenSequenceShowsDiagnosticAndWrongKeyRestartsIt() {
		InjectActivity activity = Robolectric.buildActivity(InjectActivity.class).setup().get();
		activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("download_xy_switch", "true").putString("download_xy_for_channel", "7").commit();
		int r = KeyEvent.KEYCODE_DPAD_RIGHT, d = KeyEvent.KEYCODE_DPAD_DOWN, l = KeyEvent.KEYCODE_DPAD_LEFT;
		// The first press only arms the sequence; the UP restarts it.
		press(activity, r, r, r, KeyEvent.KEYCODE_DPAD_UP, r, r, r, d, d, d);
		// After the UP restarts it, the presses that follow are not yet the whole sequence, so no
		// toast has appeared.
		assertEquals(0, ShadowToast.shownToastCount());
		press(activity, l);
		// The toast starts with the two settings written above, switch then channel, joined by a
		// bar.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("params:[true|7]"));
	}
}
