/*
 * Moves the overlay container by the right stick deflection and re-posts itself, stopping once the
 * container is null.
 */
package com.torbeRel.device;

class OverlayUpdateTask implements Runnable {

	final GamepadOverlay owner;

	OverlayUpdateTask(GamepadOverlay overlay) {
		owner = overlay;
	}

	@Override
	public void run() {
		if (this.owner.container != null) {
			this.owner.moveView(this.owner.container, this.owner.rightX, this.owner.rightY);
			this.owner.scheduleUpdate();
		}
	}

}
