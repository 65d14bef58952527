/*
 * Match callback that brings up CustomKeyEventActivity from the host overlay's activity when
 * scaling is disabled or proxy mode is on; otherwise it does nothing.
 */
package com.torbeRel.device;

import android.content.Intent;

import com.torbeRel.adapt.activity.CustomKeyEventActivity;
import com.torbeRel.adapt.utils.MatchCallback;

/**
 * 判断手柄连接成功后的跳转动作
 *
 */
class StartKeyEventAction implements MatchCallback {

	final GamepadOverlay host;

	StartKeyEventAction(GamepadOverlay host) {
		this.host = host;
	}

	@Override
	public void onMatch() {
		boolean useProxy = ConfigFlags.isScaleDisabled()
				|| ConfigFlags.isProxyMode();
		if (useProxy) {
			Intent intent = new Intent();
			// REORDER_TO_FRONT moves an existing instance in the task to the front instead of
			// stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.setClass(host.activity, CustomKeyEventActivity.class);
			host.activity.startActivity(intent);
		}
	}

}
