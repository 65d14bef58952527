package com.torbeRel.adapt.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short promotion of the store app, shown as a toast as a screen closes.
 */
public class PromoteView extends TextView {
    /**
     * Whether the store app's download and install are reported to Umeng.
     */
    public static boolean analyticsEnabled = true;

    public PromoteView(Context context) {
        super(context);
        setText("More games for your TV: the xiaoy store app");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(40, 90, 160));
        setPadding(24, 16, 24, 16);
    }

    public static void show(Activity activity) {
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setView(new PromoteView(activity.getApplicationContext()));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
