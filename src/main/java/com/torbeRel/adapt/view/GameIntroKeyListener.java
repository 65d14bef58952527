/*
 * Gives the three GameIntroView buttons a pressed image while the centre key is down and their
 * focused image afterwards. The image goes on the view that received the key, chosen by its id,
 * and the ids and image names match those GameIntroFocusListener uses for focus changes.
 */
package com.torbeRel.adapt.view;

import android.view.KeyEvent;
import android.view.View;

import com.torbeRel.adapt.utils.DeviceUtils;

class GameIntroKeyListener implements View.OnKeyListener {
    final GameIntroView dialog;

    GameIntroKeyListener(GameIntroView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Other keys leave the image alone.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Any action but ACTION_DOWN, including ACTION_UP, restores the focused image.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // An id outside the three known buttons matches no case, so its background is left
                // unchanged.
                switch (v.getId()) {
                    case 9201814:
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_exit_pressed.png"));
                        break;
                    case 9201815:
                        // intoMode is read at each key event, so the into or back image follows
                        // the dialog's current mode.
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, this.dialog.intoMode ? "game_intro_into_pressed.png" : "game_intro_back_pressed.png"));
                        break;
                    case 9201816:
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_more_pressed.png"));
                        break;
                }
            } else {
                switch (v.getId()) {
                    case 9201814:
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_exit_focused.png"));
                        break;
                    case 9201815:
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, this.dialog.intoMode ? "game_intro_into_focused.png" : "game_intro_back_focused.png"));
                        break;
                    case 9201816:
                        v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_more_focused.png"));
                        break;
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own key and click handling
        // still runs after the image is swapped.
        return false;
    }
}
