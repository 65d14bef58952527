/*
 * Variant of the test screen with a vertical layout. It logs button clicks through
 * ActivityClickLogger, logs a hash of the signing signatures, and listens to the accelerometer
 * only while resumed. Key events pass unchanged to BaseAdaptActivity, so the shared proxy still
 * sees them.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.torbeRel.adapt.utils.HashUtils;
import com.torbeRel.adapt.utils.Logger;

@SuppressLint("NewApi")
public class InjectedActivity2 extends BaseAdaptActivity {
	/**
	 * A single listener instance, so the object registered in onResume is the same one
	 * unregistered in onPause.
	 */
	private final SensorEventListener sensorListener = new SensorHandler(this);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {


		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Raw pixel sizes. A new params object is made for the seek bar, so each view keeps its
		// own margins.
		FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(180, 180);
		flParam.topMargin = 100;
		flParam.leftMargin = 100;

		Button b = new Button(this);
		b.setLayoutParams(flParam);
		b.setOnClickListener(new ActivityClickLogger(this));

		flParam = new FrameLayout.LayoutParams(500, 80);
		flParam.topMargin = 400;
		flParam.leftMargin = 200;

		SeekBar bar = new SeekBar(this);
		bar.setLayoutParams(flParam);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(b);
		layout.addView(bar);
		setContentView(layout);
		// Adds the proxy's floating pointer once the content is set.
		showPointerHelp();

		// Failures while reading the signatures are swallowed and do not affect the screen.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (packageInfo != null) {
				Signature[] signatures = packageInfo.signatures;
				if (signatures != null) {
					StringBuffer sb = new StringBuffer();
					for (int i = 0, l = signatures.length; i < l; i++) {

						// Concatenating every signature lets one hash cover the whole set.
						sb.append(signatures[i]);
					}
					Logger.log("signaturesMD5 = " + HashUtils.hash(sb.toString()));
				}
			}
		} catch (Exception ex) {
		}

		logMessage("aaaaaaaa");

	}

	@Override
	protected void onResume() {
		super.onResume();
		SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Registration repeats on every resume, at the normal sensor delay.
		sm.registerListener(sensorListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(sensorListener);
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Passes the value straight to Logger.log.
	 */
	private void logMessage(String value) {
		Logger.log(value);
	}
}
