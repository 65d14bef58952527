package com.torbeRel.adapt.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torbeRel.device.ConfigFlags;
import com.torbeRel.keymap.GameNameProvider;

/**
 * The launcher's splash: the game's name for SPLASH_MS, then the game's main activity opens and
 * the launcher finishes.
 */
public class MainView extends FrameLayout {
    /**
     * Whether the layer reports to Umeng.
     */
    public static boolean statsEnabled = true;

    static final int SPLASH_MS = 3000;

    private final Handler handler = new Handler();

    private final Runnable startGame = new Runnable() {
        @Override
        public void run() {
            Context context = getContext();
            context.startActivity(new Intent(context, ConfigFlags.getMainActivityClass()));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    };

    public MainView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 30, 50));
        TextView title = new TextView(context);
        title.setText(GameNameProvider.getGameName(context));
        title.setTextColor(Color.WHITE);
        title.setTextSize(32);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handler.postDelayed(startGame, SPLASH_MS);
    }

    /**
     * Drops the pending start, when the launcher goes first.
     */
    public void release() {
        handler.removeCallbacks(startGame);
    }
}
