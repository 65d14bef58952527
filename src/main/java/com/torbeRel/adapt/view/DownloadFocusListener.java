/*
 * Swaps the download button's background between the focused image and the normal image as focus
 * arrives and leaves, loading a fresh drawable through the dialog's context on every change.
 */
package com.torbeRel.adapt.view;

import android.view.View;

import com.torbeRel.adapt.utils.DeviceUtils;

class DownloadFocusListener implements View.OnFocusChangeListener {
    final RemindDownloadDialog dialog;

    DownloadFocusListener(RemindDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_btn_focused.png"));
        } else {
            view.setBackgroundDrawable(DeviceUtils.loadDrawable(this.dialog.context, "game_intro_btn.png"));
        }
    }
}
