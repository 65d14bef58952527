/*
 * Handles a click on the download button of a RemindDownloadDialog by finishing the dialog with
 * true, but only when DownloadHelper reports that a download is possible.
 */
package com.torbeRel.adapt.view;

import android.view.View;

import com.torbeRel.adapt.utils.DownloadHelper;
import com.torbeRel.keymap.AnalyticsParams;
import com.umeng.analytics.MobclickAgent;

class DownloadClickListener implements View.OnClickListener {
    final RemindDownloadDialog dialog;

    DownloadClickListener(RemindDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (DownloadHelper.getInstance(this.dialog.context).isDownloadable(this.dialog.context)) {
            this.dialog.finish(true);
        }
        // The analytics event is sent whenever tracking is set, whether or not the dialog was
        // finished above.
        if (this.dialog.tracking) {
            MobclickAgent.onEvent(this.dialog.context, "click_download_xy", AnalyticsParams.get(this.dialog.context));
        }
    }
}
