/*
 * Receives text messages from the intro item source and adds each one as an item on the owning
 * activity's intro view.
 */
package com.torbeRel.adapt.activity;

import com.torbeRel.keymap.KeyMapCallback;

class GameIntroItemListener implements KeyMapCallback {
	final GameIntroActivity activity;
	
	GameIntroItemListener(GameIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(String text) {
		this.activity.introView.addItem(text);
	}
}
