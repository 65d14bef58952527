/*
 * Holds fixed feature switches as string constants and exposes them through typed getters. Each
 * boolean getter returns true only when its string equals "true" exactly, so any other text,
 * including "True", reads as false. The switch strings are private and only read here, so the
 * answers stay the same for the whole process.
 */
package com.torbeRel.device;

import by.ai91.lyfoes.MainMenuActivity;

/**
 * 配置开关
 */
public abstract class ConfigFlags {

	private static String SCALE_VALUE = "1";
	private static String SCALE_ENABLED = "true";
	private static String ADA_MODE = "false";
	private static String TOUCH_ENABLED = "false";
	private static String DEBUG_MODE = "true";
	private static String KEEP_ALIVE = "true";
	private static String LONG_PRESS = "false";
	private static String GESTURE_ENABLED = "false";
	private static String AUTO_ROTATE = "true";
	private static String FULLSCREEN = "true";
	private static String HAPTIC_ENABLED = "false";
	/**
	 * Returned by getMainActivityClass, so callers get the menu activity class without importing
	 * it.
	 */
	private static Class MAIN_ACTIVITY_CLASS = MainMenuActivity.class;
	private static String DOUBLE_TAP = "false";
	private static String MULTI_TOUCH = "false";

	public static String payload = "Khq2Jin4tVg=";

	/**
	 * With the scale switch on, parses SCALE_VALUE: "1" gives 1. A non-numeric value would throw
	 * NumberFormatException. With the switch off, the result is also 1.
	 */
	public static int getScale() {
		if (SCALE_ENABLED.equals("true")) {
			return Integer.valueOf(SCALE_VALUE);
		}
		return 1;
	}

	public static boolean isFullscreen() {
		if (FULLSCREEN.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isTouchEnabled() {
		if (TOUCH_ENABLED.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isLongPress() {
		if (LONG_PRESS.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isGestureEnabled() {
		if (GESTURE_ENABLED.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static Class getMainActivityClass() {
		return MAIN_ACTIVITY_CLASS;
	}

	/**
	 * Reads ADA_MODE; StartKeyEventAction opens its key-event activity when this or
	 * isScaleDisabled is true.
	 */
	public static boolean isProxyMode() {
		if (ADA_MODE.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isKeepAlive() {
		if (KEEP_ALIVE.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Inverse of the scale switch: "true" makes this false, so it always agrees with the branch
	 * taken in getScale.
	 */
	public static boolean isScaleDisabled() {
		if (!SCALE_ENABLED.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isAutoRotate() {
		if (AUTO_ROTATE.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isDoubleTap() {
		if (DOUBLE_TAP.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isHapticEnabled() {
		if (HAPTIC_ENABLED.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isMultiTouch() {
		if (MULTI_TOUCH.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

}
