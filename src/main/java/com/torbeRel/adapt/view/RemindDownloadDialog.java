package com.torbeRel.adapt.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.adapt.utils.DownloadHelper;
import com.torbeRel.device.ActivityStack;

/**
 * Offers the store app's download; started for request code 100. It stays on ActivityStack while
 * open, so InjectReceiver can close it with result 1 once the app is installed.
 */
public class RemindDownloadDialog extends Activity {
    Context context;
    boolean tracking;

    public static void show(Activity activity, boolean tracking) {
        Intent intent = new Intent(activity, RemindDownloadDialog.class);
        intent.putExtra("tracking", tracking);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        tracking = getIntent().getBooleanExtra("tracking", false);
        ActivityStack.getInstance().push(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(20, 30, 50));
        TextView text = new TextView(this);
        text.setText("Get the xiaoy store app for more games?");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        Button download = new Button(this);
        download.setText("Download");
        download.setTextColor(Color.WHITE);
        download.setBackgroundDrawable(DeviceUtils.loadDrawable(this, "game_intro_btn.png"));
        download.setOnClickListener(new DownloadClickListener(this));
        download.setOnFocusChangeListener(new DownloadFocusListener(this));
        download.setOnKeyListener(new DownloadButtonKeyListener(this));
        layout.addView(download);
        setContentView(layout);
        download.requestFocus();
    }

    /**
     * Closes the reminder; download starts the download first.
     */
    void finish(boolean download) {
        if (download) {
            DownloadHelper.getInstance(this).download(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
