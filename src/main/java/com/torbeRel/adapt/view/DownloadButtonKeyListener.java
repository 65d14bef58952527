package com.torbeRel.adapt.view;

import android.view.KeyEvent;
import android.view.View;

import com.torbeRel.adapt.utils.DeviceUtils;

/**
 * On the centre key, shows the pressed image on ACTION_DOWN and the focused image on any
 * other action.
 */
class DownloadButtonKeyListener implements View.OnKeyListener{
    final RemindDownloadDialog dialog;

    DownloadButtonKeyListener(RemindDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_btn_pressed.png"));
            } else {
                v.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_btn_focused.png"));
            }
        }
        // False keeps the key event going on to the view's default handling.
        return false;
    }
}
