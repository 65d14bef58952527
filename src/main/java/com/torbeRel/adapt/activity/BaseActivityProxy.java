/*
 * Bridges each adapted activity to one shared gamepad layer. The first activity creates a single
 * proxy through getInstance; the proxy logs device ids, loads screen scales, starts Bluetooth
 * monitoring with a key task on a five-second timer, and builds a GamepadOverlay. Activities then
 * forward key events, motion events and lifecycle calls. Key events go straight to the overlay,
 * but motion events reach it only when they come from a known gamepad or joystick. A floating
 * pointer view can be added through the window manager. When ActivityStack runs empty in
 * onDestroy, monitoring, the timer, the pointer view and the singleton are torn down, and the next
 * activity starts the cycle again.
 */
package com.torbeRel.adapt.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torbeRel.adapt.utils.DeviceIdHelper;
import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.utils.PrefsHelper;
import com.torbeRel.device.ActivityStack;
import com.torbeRel.device.BluetoothMonitor;
import com.torbeRel.device.ConfigFlags;
import com.torbeRel.device.GamepadOverlay;
import com.torbeRel.keymap.StandardKeyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BaseActivityProxy { 
	/**
	 * Scale factors against a 1920×1080 layout, set only by loadScreenMetrics. They stay 0 until
	 * it runs, so toPixelsX and toPixelsY return 0 before then.
	 */
	private static double scaleY;
	private static double scaleX;
	public static int maxScreenSize;
	public static int minScreenSize;
	/**
	 * The one shared proxy. onDestroy clears it when the last activity leaves.
	 */
	private static BaseActivityProxy instance;
	private static String deviceIdPrimary = null;
	private static String deviceIdSecondary = null;
	private static String deviceIdTertiary = null;
	/**
	 * Static, so it outlives a single proxy. Non-null means monitoring and the periodic task are
	 * running.
	 */
	private static Timer timer;

	/**
	 * Ids, as boxed Integers, of input devices found to be gamepads or joysticks, with no
	 * duplicates. scanInputDevices fills it lazily.
	 */
	private List inputDeviceIds = new ArrayList();
	private Activity activity;
	private GamepadOverlay overlayHandler;
	private LinearLayout pointerHelpView;

	/**
	 * getInstance is the only caller, so this runs once for each proxy lifetime.
	 */
	private BaseActivityProxy(Activity activity) {
		this.activity = activity;

		deviceIdPrimary = DeviceIdHelper.getPrimaryId(activity);
		deviceIdSecondary = DeviceIdHelper.getSecondaryId(activity);
		deviceIdTertiary = DeviceIdHelper.getTertiaryId();

		Logger.logWithTag("BaseActivityProxy", "construct init");

		initOverlay();
	}	
	
	/**
	 * Casting truncates toward zero. On 1280×720, scaleX is 0.667, so toPixelsX(100) gives 66 and
	 * toDpX(66) gives 99; a round trip can lose a unit.
	 */
	public static int toPixelsX(int dpX) {
		return (int) (dpX * scaleX);
	}

	/**
	 * When a proxy exists, its current activity is kept and the argument is ignored; onResume is
	 * what rebinds the current activity.
	 */
	public static BaseActivityProxy getInstance(Activity activity) {
		if (instance == null) {
			instance = new BaseActivityProxy(activity);

		}
		return instance;
	}

	/**
	 * The timer is cleared when the last activity goes, so the setup runs once for each proxy.
	 */
	public static void startPeriodicTask(Context context) {
		if (timer == null) {
			BluetoothMonitor bm = BluetoothMonitor
					.getInstance(context);

			bm.startMonitoring();

			StandardKeyHelper keyHelper = StandardKeyHelper.getInstance(context);

			timer = new Timer();
			PeriodicKeyTask task = new PeriodicKeyTask(keyHelper);
			// The first run is immediate, then every 5000 ms, on the Timer's own background thread
			// rather than the UI thread.
			timer.schedule(task, 0, 5000);
		}
	}
	
	public static int toDpY(int pixelY) {
		return (int) (pixelY / scaleY);
	}

	private void logDeviceInfo() {
		DeviceIdHelper.log(deviceIdPrimary);
		DeviceIdHelper.log(deviceIdSecondary);

		if (ConfigFlags.isProxyMode())
			DeviceIdHelper.log(deviceIdTertiary);
	}

	// remember the ids of connected gamepads and joysticks
	private void scanInputDevices() {
		for (int deviceId : InputDevice.getDeviceIds()) {
			InputDevice device = InputDevice.getDevice(deviceId);
			int sources = device.getSources();
			// Each test needs every bit of the source constant, so a device qualifies only if its
			// sources include the full gamepad or joystick class.
			if (((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) ||
					((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)) {

				// This check keeps the list free of duplicates across repeated scans.
				if (!inputDeviceIds.contains(deviceId))
					inputDeviceIds.add(deviceId);
			}
		}
	}
	
	public static int toPixelsY(int dpY) {
		return (int) (dpY * scaleY);
	}

	public static void loadScreenMetrics(Context appContext) {
		DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
		
		// Taking min and max makes the result independent of orientation: 1080×1920 portrait gives
		// the same values as 1920×1080 landscape.
		minScreenSize = Math.min(dm.widthPixels, dm.heightPixels);
		maxScreenSize = Math.max(dm.widthPixels, dm.heightPixels);
		// Against a 1920×1080 reference, x scales with the longer side and y with the shorter.
		// Example: 1280×720 gives scaleX 0.667 and scaleY 0.667.
		scaleX = maxScreenSize / 1920.0;
		scaleY = minScreenSize / 1080.0;
	}

	private WindowManager.LayoutParams createOverlayParams() {
		WindowManager.LayoutParams winPm = new WindowManager.LayoutParams();

		// A system alert window floats above the app. Being not focusable, it lets key events
		// still reach the activity; being not touch-modal, it passes touches outside its bounds to
		// the windows beneath.
		winPm.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		winPm.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		winPm.format = PixelFormat.RGBA_8888;
		winPm.width = WindowManager.LayoutParams.WRAP_CONTENT;
		winPm.height = WindowManager.LayoutParams.WRAP_CONTENT;

		return winPm;
	}

	
	public static int toDpX(int pixelX) {
		return (int) (pixelX / scaleX);
	}
	
	private void initOverlay() {
		logDeviceInfo(); // log deviceId

		// Screen metrics are loaded before GamepadOverlay is created.
		loadScreenMetrics(activity); // Screen metrics

		startPeriodicTask(activity);

		overlayHandler = new GamepadOverlay(activity);
	}
	
	private void removeOverlay() {
		// Only an attached view has a parent, so removeView runs only for a view the window
		// manager still holds. The field is cleared either way, so showPointerHelp builds a fresh
		// view next time.
		if (pointerHelpView != null && pointerHelpView.getParent() != null) {
			WindowManager wm = (WindowManager) activity.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);

			pointerHelpView.setVisibility(View.GONE);
			wm.removeView(pointerHelpView);
		}
		pointerHelpView = null;
	}

	public void showPointerHelp() {
		// Width and height both scale through toPixelsX.
		RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
				toPixelsX(57), toPixelsX(72));
		
		// The view is built only once; calling again while it exists does nothing.
		if (pointerHelpView == null) {
			pointerHelpView = new LinearLayout(activity.getApplicationContext());
			pointerHelpView.setLayoutParams(rlParam);
			pointerHelpView
					.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams pointerParams = new LinearLayout.LayoutParams(toPixelsX(57), toPixelsX(72));
			// The help image is added only while the saved flag is false and multi-touch is on.
			// The pointer then gets a left margin that places it beside the image.
			if (!PrefsHelper.forActivity(activity).getBoolean("PREFS_KEY_SHOWED_POINTER_HELP", false)
						&& ConfigFlags.isMultiTouch()) {
				pointerParams.leftMargin = toPixelsX(370);
				LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
						toPixelsX(544), toPixelsX(213));
				ImageView helpView = new ImageView(
						activity.getApplicationContext());
				helpView.setLayoutParams(llParam);
				helpView.setBackgroundDrawable(DeviceUtils.loadDrawable(
						activity, "alert_dismiss_pointer_view.png"));
				
				overlayHandler.setHelpView(helpView);
				pointerHelpView.addView(helpView);
			}

			WindowManager wm = (WindowManager) activity.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			
			WindowManager.LayoutParams params = createOverlayParams();
			ImageView pointerView = new ImageView(
					activity.getApplicationContext());
			pointerView.setBackgroundDrawable(DeviceUtils.loadDrawable(activity, "pointer.png"));
			pointerView.setLayoutParams(pointerParams);
			
			pointerHelpView.addView(pointerView);
			wm.addView(pointerHelpView, params);
			// The overlay is handed the container, and the help image when there is one, after the
			// container is attached to its own window.
			overlayHandler.setContainer(pointerHelpView);
		}
	}

	public void onGenericMotion(MotionEvent ev) {
	}

	public boolean onKeyEvent(KeyEvent event) {
		// A true result means the overlay consumed the key, and the calling activity then skips
		// its own dispatch.
		return overlayHandler.onKeyEvent(event);
	}

	/**
	 * The singleton keeps whichever activity created it, so each resumed activity replaces that
	 * reference here and in the overlay.
	 */
	public void onResume(Activity activity) {
		this.activity = activity;
		overlayHandler.setActivity(this.activity);
	}

	public void onFinish() {
	}

	public void registerActivity(Activity activity) {
		ActivityStack.getInstance().push(activity);
	}

	public void dispatchMotion(MotionEvent event) {
		// An unknown device triggers one rescan, which picks up newly connected controllers.
		// Events from a device that still isn't a gamepad or joystick never reach the overlay.
		if (!inputDeviceIds.contains(event.getDeviceId())) {
			scanInputDevices();
			if (!inputDeviceIds.contains(event.getDeviceId())) {
				return;
			}

		}
		overlayHandler.onMotionEvent(event);
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
		String topActivity = ActivityStack.getTopActivityName(activity);
		// The overlay stays while another activity of this package is on top, or while the top is
		// unknown. It is removed once a foreign one is.
		if (topActivity != null && !topActivity.contains(activity.getPackageName())) {
			removeOverlay();
		}
	}
	

	public void onDestroy(Activity activity) {
		ActivityStack.getInstance().remove(activity);
		// When the last activity goes, monitoring and the periodic task stop, the overlay is
		// removed and the next getInstance builds a fresh proxy, which starts them again.
		if (ActivityStack.getInstance().peek() == null) {
			BluetoothMonitor bm = BluetoothMonitor
					.getInstance(activity);
			bm.stopMonitoring();
			timer.cancel();
			timer = null;

			removeOverlay();
			instance = null;
		}
	}


}
