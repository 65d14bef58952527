package com.torbeRel.adapt.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;

import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.keymap.StandardKeyHelper;

import java.util.TimerTask;

/**
 * Run every 5 s: loads the key map of each gamepad attached since. The Timer's run hands itself to
 * the main thread, which reads the same key maps.
 */
class PeriodicKeyTask extends TimerTask
{
	private final StandardKeyHelper helper;

	PeriodicKeyTask(StandardKeyHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public void run()
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		for (int id : InputDevice.getDeviceIds())
		{
			InputDevice device = InputDevice.getDevice(id);
			if (DeviceUtils.isGamepadDevice(device))
			{
				helper.onDeviceAttached(device);
			}
		}
	}
}
