/*
 * When run, hides the GamepadOverlay container if it exists, is still shown and lastMoveTime is
 * more than 5000 ms old, then sets updateEnabled.
 */
package com.torbeRel.device;

import android.view.View;

class HideViewTask implements Runnable {

	final GamepadOverlay host;

	HideViewTask(GamepadOverlay host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (host.container != null
				&& System.currentTimeMillis() - host.lastMoveTime > 5000 && !host.overlayHidden) {
			host.overlayHidden = true;
			host.container.setVisibility(View.INVISIBLE);
			host.updateEnabled = true;
		}
	}

}
