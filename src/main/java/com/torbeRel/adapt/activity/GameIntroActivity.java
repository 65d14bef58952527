/*
 * Intro screen whose behaviour is set by intent extras. It can schedule a download prompt 800 ms
 * after creation. In long-press mode it shows the items from IntroItemSource, listens for new
 * ones, and routes keys through a KeyDispatcher. Results for request code 100 are handled by a
 * task posted 600 ms later.
 */
package com.torbeRel.adapt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.torbeRel.adapt.utils.DownloadChecker;
import com.torbeRel.adapt.utils.KeyDispatcher;
import com.torbeRel.adapt.view.GameIntroView;
import com.torbeRel.adapt.view.RemindDownloadDialog;
import com.torbeRel.device.ConfigFlags;
import com.torbeRel.keymap.IntroItemSource;
import com.torbeRel.keymap.KeyMapCallback;

public class GameIntroActivity extends Activity {
	/**
	 * Static, so it is shared by all instances: true from onCreate until onDestroy.
	 */
	public static boolean isShowing = false;

	GameIntroView introView;

	/**
	 * Created only in long-press mode, and dispatchKeyEvent uses it only under that same check.
	 */
	private KeyDispatcher eventHandler;

	private boolean enableDownload = false;
	private boolean enableStatistics = false;
	/**
	 * Overwritten in onCreate, where a missing extra yields false.
	 */
	private boolean isSplashPage = true;

	private View.OnClickListener introClickListener = new GameIntroClickListener(this);
	private KeyMapCallback itemListener = new GameIntroItemListener(this);

	final void showDownloadReminder() {
		// The dialog appears only when DownloadChecker approves for the current statistics
		// setting.
		if (DownloadChecker.shouldRemind(this, enableStatistics)) {
			RemindDownloadDialog.show(this, enableStatistics);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (ConfigFlags.isLongPress()) {
			// The dispatcher only observes the key; the event always continues to super.
			eventHandler.dispatch(event, KeyDispatcher.mode,
					new GameIntroMatchCallback(this));
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			Handler handler = new Handler();

			handler.postDelayed(new GameIntroDelayedTask(this, resultCode), 600);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isSplashPage = getIntent().getBooleanExtra("isSplashPage", false);
		enableDownload = getIntent().getBooleanExtra("enableDown", false);
		enableStatistics = getIntent().getBooleanExtra("enableStatistics",
				false);
		introView = new GameIntroView(this, isSplashPage);
		setContentView(introView);
		introView.setGameIntroOnClickLsn(introClickListener);

		if (enableDownload) {
			Handler handler = new Handler();
			handler.postDelayed(new GameIntroRunnable(this), 800);
		}

		isShowing = true;

		if (ConfigFlags.isLongPress()) {
			eventHandler = new KeyDispatcher();
			IntroItemSource itemSource = IntroItemSource.getInstance(this);
			// Existing items are added first; the listener then adds later ones as they arrive.
			for (String text : itemSource.getItems()) {
				introView.addItem(text);
			}
			itemSource.addListener(itemListener);
		}
	}

	@Override
	protected void onDestroy() {
		isShowing = false;
		if (ConfigFlags.isLongPress()) {
			// Detaches the listener registered in onCreate, so the source stops calling into this
			// finished activity.
			IntroItemSource.getInstance(this).removeListener(itemListener);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
}
