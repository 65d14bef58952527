/*
 * Test screen built on the gamepad base activity. It lays out a button and a seek bar and shows
 * the floating pointer. It logs a hash of the app's signing signatures and every key event it
 * receives, then passes each event on.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.torbeRel.adapt.utils.HashUtils;
import com.torbeRel.adapt.utils.Logger;

@SuppressLint("NewApi")
public class InjectedActivity extends BaseAdaptActivity {

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Logging happens before super, so the trace also includes keys the proxy then consumes.
		Logger.logWithTag("InjectedActivity", "dispatchKeyEvent origEvent = "
				+ event);

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layout = new LinearLayout(this);
		// Sizes and margins are raw pixels, not scaled through the proxy's toPixels helpers.
		FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(180, 180);
		flParam.topMargin = 100;
		flParam.leftMargin = 100;

		Button b = new Button(this);
		b.setLayoutParams(flParam);
		b.setOnClickListener(new InjectedActivityClickListener(this));

		flParam = new FrameLayout.LayoutParams(500, 80);
		flParam.topMargin = 400;
		flParam.leftMargin = 200;

		SeekBar bar = new SeekBar(this);
		bar.setLayoutParams(flParam);

		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(b);
		layout.addView(bar);
		setContentView(layout);
		// Called after setContentView; the proxy adds the pointer in a window of its own.
		showPointerHelp();

		// Any failure while reading package info is swallowed, so it never stops the screen from
		// starting.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (packageInfo != null) {
				Signature[] signatures = packageInfo.signatures;
				if (signatures != null) {
					StringBuffer sb = new StringBuffer();
					for (int i = 0, l = signatures.length; i < l; i++) {

						// All signatures are concatenated through their toString form, so the one
						// hash covers the full set.
						sb.append(signatures[i]);
					}
					Logger.log("signaturesMD5 = " + HashUtils.hash(sb.toString()));
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.logWithTag("InjectedActivity", "onKeyDown keyCode = "
				+ event.getKeyCode() + ", action = " + event.getAction());

		// onKeyDown and onKeyUp only log, then defer to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Logger.logWithTag("InjectedActivity", "onKeyUp keyCode = "
				+ event.getKeyCode() + ", action = " + event.getAction());

		return super.onKeyUp(keyCode, event);
	}
}
