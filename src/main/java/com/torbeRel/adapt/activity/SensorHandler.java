/*
 * Writes each reading of a sensor to the log as its name followed by its value array; accuracy
 * changes are ignored.
 */
package com.torbeRel.adapt.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.torbeRel.adapt.utils.Logger;

import java.util.Arrays;

/**
 * Logs the readings of the sensor that InjectedActivity2 listens to.
 */
class SensorHandler implements SensorEventListener
{
	final InjectedActivity2 activity;

	SensorHandler(InjectedActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		Logger.log("sensor " + event.sensor.getName() + " = " + Arrays.toString(event.values));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
