/*
 * A do-nothing helper: isEnabled returns false, attach and detach are empty.
 */
package by.ai91.lyfoes.activity;

import android.app.Activity;

public class ActivityHelper {
	public static boolean isEnabled() {
		return false;
	}

	public void attach(Activity activity) {
	}
	
	public void detach() {
	}
}
