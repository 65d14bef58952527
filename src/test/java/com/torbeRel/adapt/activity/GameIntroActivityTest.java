/*
 * Exercises GameIntroActivity's three buttons and its download offer under Robolectric. open
 * builds the activity from an intent that has isSplashPage set, and enableDownload writes the
 * settings keys that turn the store download on and give its URL. The NoKillPermission shadow
 * makes ActivityManager refuse background kills. The first test walks the buttons in turn, each on
 * a fresh activity, and the second opens with enableDown and waits for the reminder dialog to be
 * started for a result.
 */
package com.torbeRel.adapt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.torbeRel.adapt.view.RemindDownloadDialog;
import com.torbeRel.device.ActivityStack;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameIntroActivityTest.NoKillPermission.class)
public class GameIntroActivityTest {

	/** As on a device: the app holds no KILL_BACKGROUND_PROCESSES, so restartApp stops short of exit. */
	@Implements(ActivityManager.class)
	public static class NoKillPermission extends ShadowActivityManager {
		/**
		 * Every killBackgroundProcesses call from the code under test lands here, and that code
		 * has to catch the exception or the test fails.
		 */
		@Implementation
		@Override
		protected void killBackgroundProcesses(String packageName) {
			throw new SecurityException("KILL_BACKGROUND_PROCESSES");
		}
	}

	private static GameIntroActivity open(boolean enableDown) {
		// enableDown decides whether the activity offers the download on its own, as the second
		// test shows.
		Intent intent = new Intent().putExtra("isSplashPage", true).putExtra("enableDown", enableDown);
		return Robolectric.buildActivity(GameIntroActivity.class, intent).setup().get();
	}

	private static void enableDownload(Context context) {
		// commit writes synchronously, so the values are in place before the next click reads
		// them; the URL only has to be recorded in the request, never fetched.
		context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("download_xy_switch", "true")
				.putString("download_xy_url", "http://127.0.0.1:8/xiaoy.apk").commit();
	}

	@Test
	public void buttonsExitIntoAndMore() throws Exception {
		GameIntroActivity other = open(false);
		// Pushing a second activity onto ActivityStack shows that the first button finishes every
		// stacked screen, not only the menu.
		ActivityStack.getInstance().push(other);
		GameIntroActivity menu = open(false);
		menu.findViewById(9201814).performClick();
		assertTrue(other.isFinishing());
		assertTrue(menu.isFinishing());

		menu = open(false);
		// The D-pad's centre key on the button.
		View intoBack = menu.findViewById(9201815);
		// A DPAD_CENTER down and up on the focused button acts as a click, and exactly one toast
		// must follow.
		intoBack.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		intoBack.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(menu.isFinishing());
		assertEquals(1, ShadowToast.shownToastCount());

		menu = open(false);
		menu.findViewById(9201816).performClick();
		DownloadManager dm = (DownloadManager) menu.getSystemService(Context.DOWNLOAD_SERVICE);
		// With the download switch off, the third button sends nothing to DownloadManager; after
		// enableDownload the same click enqueues exactly one request.
		assertEquals(0, shadowOf(dm).getRequestCount());
		enableDownload(menu);
		menu.findViewById(9201816).performClick();
		assertEquals(1, shadowOf(dm).getRequestCount());
		// The activity stores the enqueued request's id under extra_download_id in the torbeRel
		// preferences, and the test looks the request up by that id to check its URI.
		long id = menu.getSharedPreferences("torbeRel", 0).getLong("extra_download_id", -1);
		assertEquals("http://127.0.0.1:8/xiaoy.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
		// Starting the download leaves the menu open.
		assertFalse(menu.isFinishing());

		// Once the store app is installed, More starts it.
		ComponentName store = new ComponentName("com.stvgame.xiaoy", "com.stvgame.xiaoy.Main");
		// The launcher intent filter makes the store package resolvable as an app to start, so the
		// next click launches it instead of downloading again.
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(store);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(store, launcher);
		menu.findViewById(9201816).performClick();
		assertEquals("com.stvgame.xiaoy", shadowOf(menu).getNextStartedActivity().getPackage());
	}

	@Test
	public void enableDownOffersTheDownloadForResult() {
		enableDownload(org.robolectric.RuntimeEnvironment.getApplication());
		GameIntroActivity menu = open(true);
		// 800 ms of looper time lets the delayed offer run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(RemindDownloadDialog.class.getName(), started.intent.getComponent().getClassName());
		// The reminder is started for a result with request code 100.
		assertEquals(100, started.requestCode);
	}
}
