/*
 * Starts each diagnostic screen under Robolectric, clicks its first button and checks what reached
 * the log, read back through ShadowLog. For InjectedActivity it also checks which activity was
 * started next. The sensor test registers a fake accelerometer before launch, then pushes one
 * reading to every registered listener and expects a logged line for it.
 */
package com.torbeRel.adapt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.test.activity.OtherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticScreensTest {

	/**
	 * Prefix match, so a check only has to name the fixed start of a message; true as soon as any
	 * captured message starts with text.
	 */
	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.startsWith(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Assumes the content's first child is a ViewGroup whose own first child is the button; any
	 * other layout throws ClassCastException or clicks the wrong view.
	 */
	private static void clickButton(android.app.Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
	}

	@Test
	public void injectedActivityButtonOpensLauncher() {
		InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).setup().get();
		clickButton(activity);
		assertTrue(logged("sendevent click"));
		assertEquals(InjectActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void injectedActivity2LogsClicksAndSensorReadings() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before the activity is built, so it is already listed when the
		// activity looks for an accelerometer.
		shadowOf(sm).addSensor(sensor);
		InjectedActivity2 activity = Robolectric.buildActivity(InjectedActivity2.class).setup().get();
		clickButton(activity);
		assertTrue(logged("sendevent click"));
		// Values of 0, 9.8 and 0 are one reading on the three axes; any reading the listener gets
		// should produce a line starting with "sensor ".
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { 0, 9.8f, 0 }).build());
		assertTrue(logged("sensor "));
	}

	@Test
	public void otherActivityLogsItsWindow() {
		OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
		assertTrue(activity.findViewById(android.R.id.content) != null);
		// Two seconds of main-looper time let any posted or delayed work run before the window
		// line is looked for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(logged("window="));
	}
}
