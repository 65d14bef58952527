/*
 * Receives Bluetooth ACL connect and disconnect broadcasts for a BluetoothMonitor and keeps the
 * monitor's foundDevices list of names in step. A connected device is added only when
 * GamepadMatcher accepts its name. A disconnected device is removed and announced with a toast
 * only if it was listed.
 */
package com.torbeRel.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torbeRel.gamepad.GamepadMatcher;

class AclReceiver extends BroadcastReceiver {
	
	final BluetoothMonitor owner;
	
	AclReceiver(BluetoothMonitor owner)
	{
		super();
		this.owner = owner;
	}
	
	/**
	 * 处理蓝牙手柄的连接与断开广播
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		BluetoothDevice device = intent
				.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		// Assumes the broadcast carries EXTRA_DEVICE; without it device is null and getName
		// throws.
		String deviceName = device.getName();
		if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			// 某个安卓设备的蓝牙已经连接
			if (GamepadMatcher.getInstance(owner.context).onDeviceConnected(deviceName)) {
				// The list has no duplicate check, so a device that connects twice is listed
				// twice, and remove below drops only the first occurrence.
				owner.foundDevices.add(deviceName);
			}
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			if (owner.foundDevices.contains(deviceName)) {
				owner.foundDevices.remove(deviceName);
				Toast.makeText(context, deviceName + " 手柄已断开",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
