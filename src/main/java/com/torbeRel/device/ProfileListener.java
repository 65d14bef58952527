/*
 * Receives the HID input profile proxy requested by BluetoothMonitor.startMonitoring. It adds to
 * foundDevices each connected device that GamepadMatcher accepts, then closes the proxy, so later
 * changes arrive only through AclReceiver.
 */
package com.torbeRel.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.torbeRel.gamepad.GamepadMatcher;

import java.util.List;

class ProfileListener implements BluetoothProfile.ServiceListener {
	
	final BluetoothMonitor owner;
	ProfileListener(BluetoothMonitor monitor) {
		this.owner = monitor;
	}
	
	/**
	 * 服务连接上后，获取已经连接的设备，依次上报其名称
	 */
	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		List<BluetoothDevice> devices = proxy.getConnectedDevices();
		for (BluetoothDevice device : devices) {
			String name = device.getName();
			if (GamepadMatcher.getInstance(owner.context).onDeviceConnected(name)) {
				owner.foundDevices.add(name);
			}
		}
		// Relies on owner.adapter having been set before getProfileProxy was called.
		owner.adapter.closeProfileProxy(profile, proxy);		
	}

	@Override
	public void onServiceDisconnected(int profile) {
	
	}
}
