/*
 * Gives the three GameIntroView buttons their focused or unfocused background image as focus
 * changes, choosing the button by the view's id. The drawable is set on the dialog's own button
 * field rather than on the view passed in, so each id and its field must refer to the same button.
 */
package com.torbeRel.adapt.view;

import android.view.View;

import com.torbeRel.adapt.utils.DeviceUtils;

class GameIntroFocusListener implements View.OnFocusChangeListener {
    final GameIntroView dialog;

    GameIntroFocusListener(GameIntroView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Ids 9201814, 9201815 and 9201816 select the exit, into/back and more buttons, and any
        // other id changes nothing.
        switch (view.getId()) {
            case 9201814:
                if (!hasFocus) {
                    this.dialog.exitButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_exit.png"));
                    return;
                } else {
                    this.dialog.exitButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_exit_focused.png"));
                    return;
                }
            case 9201815:
                if (!hasFocus) {
                    // intoMode is read on each change: when it is true the second button shows the
                    // into images, and otherwise the back images. GameIntroKeyListener makes the
                    // same choice for its pressed and focused images.
                    this.dialog.intoBackButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, this.dialog.intoMode ? "game_intro_into.png" : "game_intro_back.png"));
                    return;
                } else {
                    this.dialog.intoBackButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, this.dialog.intoMode ? "game_intro_into_focused.png" : "game_intro_back_focused.png"));
                    return;
                }
            case 9201816:
                if (!hasFocus) {
                    this.dialog.moreButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_more.png"));
                    return;
                } else {
                    this.dialog.moreButton.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_more_focused.png"));
                    return;
                }
            default:
                return;
        }
    }
}
