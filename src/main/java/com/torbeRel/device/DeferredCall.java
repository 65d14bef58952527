/*
 * Runnable that captures one touch (action, x, y and the left flag) and replays it through
 * GamepadOverlay.sendTouch when run, so the touch can be posted for later.
 */
package com.torbeRel.device;

class DeferredCall implements Runnable {

	final GamepadOverlay owner;

	private final int x;
	private final int y;
	private final int action;
	private final boolean isLeft;

	DeferredCall(GamepadOverlay owner, int action, int x, int y, boolean isLeft) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.action = action;
		this.isLeft = isLeft;
	}

	@Override
	public void run() {
		owner.sendTouch(action, x, y, isLeft);
	}

}
