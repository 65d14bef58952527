/*
 * Follows the store download from the reminder dialog through to install, and on to the dialog
 * closing when the package arrives. The dialog's focused button enqueues the download and finishes
 * the dialog. A completion broadcast for another id starts nothing, while one for the recorded id
 * starts an ACTION_VIEW install of the file that FinishedDownloads reports. A later package-added
 * broadcast finishes a fresh dialog with result code 1.
 */
package com.torbeRel.adapt.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;

import com.torbeRel.adapt.view.RemindDownloadDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = InjectReceiverTest.FinishedDownloads.class)
public class InjectReceiverTest {
	/**
	 * Static because Robolectric, not the test, creates the shadow; it must be set before any
	 * query reaches the shadow, or query throws NullPointerException.
	 */
	static File apk;

	/** The download provider's answer once the file is down: Robolectric's has no local_filename. */
	@Implements(DownloadManager.class)
	public static class FinishedDownloads extends ShadowDownloadManager {
		@Implementation
		@Override
		protected Cursor query(DownloadManager.Query query) {
			// Every query, whatever id it filters on, gets one row holding the temp file's path.
			MatrixCursor cursor = new MatrixCursor(new String[] { "local_filename" });
			cursor.addRow(new Object[] { apk.getPath() });
			return cursor;
		}
	}

	@Test
	public void completedDownloadIsInstalledAndAddedPackageClosesReminder() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("download_xy_switch", "true")
				.putString("download_xy_url", "http://127.0.0.1:8/xiaoy.apk").commit();
		RemindDownloadDialog dialog = Robolectric.buildActivity(RemindDownloadDialog.class).setup().get();
		// The view that holds focus after setup is the one clicked; the click must enqueue the
		// download and close the dialog.
		dialog.getWindow().getDecorView().findFocus().performClick();
		assertTrue(dialog.isFinishing());

		apk = File.createTempFile("xiaoy", ".apk");
		long id = app.getSharedPreferences("torbeRel", 0).getLong("extra_download_id", -1);
		Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		// Sent as the system does, to the receiver in the manifest.
		app.sendBroadcast(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
		// idle runs whatever the receiver posted to the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		// The same Intent is reused; putExtra replaces the id with the one actually enqueued.
		app.sendBroadcast(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(apk.getPath(), install.getData().getPath());

		dialog = Robolectric.buildActivity(RemindDownloadDialog.class).setup().get();
		// To the manifest's receiver: Robolectric registers it by its actions alone, so sendBroadcast
		// would not match an Intent with the package: data.
		for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
			if (registered.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED)) {
				registered.broadcastReceiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED,
						android.net.Uri.parse("package:com.stvgame.xiaoy")));
			}
		}
		assertTrue(dialog.isFinishing());
		// The dialog ends with result code 1 once the store package is added.
		assertEquals(1, shadowOf(dialog).getResultCode());
	}
}
