/*
 * Tracks, by name in foundDevices, which Bluetooth gamepads are connected. startMonitoring records
 * paired devices and requests the HID input profile proxy so ProfileListener can add gamepads that
 * are already connected. It then registers AclReceiver for later connects and disconnects.
 * stopMonitoring unregisters the receiver only if startMonitoring got that far. Both helpers read
 * context and adapter from this instance.
 */
package com.torbeRel.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothMonitor {

	// 当前安卓设备连接过的蓝牙手柄名称
	List foundDevices = new ArrayList();
	// 广播接收器是否已注册
	private boolean monitoring = false;
	private List bondedDevices = new ArrayList();
	private static BluetoothMonitor instance;
	BluetoothAdapter adapter;
	Context context;
	private BluetoothProfile.ServiceListener profileListener = new ProfileListener(this);
	private BroadcastReceiver receiver = new AclReceiver(this);

	private BluetoothMonitor() {
	}

	/**
	 * Keeps the application context, not the one passed in, for receiver registration and
	 * GamepadMatcher lookups.
	 */
	public BluetoothMonitor(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * The first caller's context is kept; contexts passed on later calls are ignored.
	 */
	public static BluetoothMonitor getInstance(Context context) {
		if (instance == null) {
			instance = new BluetoothMonitor(context);
		}
		return instance;
	}

	/**
	 * 检查蓝牙设备的职责
	 */
	public void startMonitoring() {
		BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();

		// Returns on devices without Bluetooth, leaving monitoring false so stopMonitoring does
		// nothing.
		if (defaultAdapter == null) {
			return;
		}

		Set<BluetoothDevice> pairedDevices = defaultAdapter.getBondedDevices();
		if (pairedDevices == null) {
			return;
		}

		for (BluetoothDevice device : pairedDevices) {
			// 依次保存所有已配对的蓝牙设备
			bondedDevices.add(device);
		}

		// 1. 检查之前已经连接的蓝牙手柄设备（4：HID 输入设备）
		adapter = BluetoothAdapter.getDefaultAdapter();
		// adapter is assigned before this call because ProfileListener uses owner.adapter to close
		// the proxy.
		adapter.getProfileProxy(context, profileListener, 4);

		// 2. 检查将要连接的手柄
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		context.registerReceiver(receiver, filter);

		// Set only after registerReceiver; calling startMonitoring again registers again and
		// appends the paired devices again.
		monitoring = true;
	}

	public void stopMonitoring() {
		if (receiver == null) {
			return;
		}

		if (monitoring) {
			context.unregisterReceiver(receiver);
			monitoring = false;
		}
	}

}
