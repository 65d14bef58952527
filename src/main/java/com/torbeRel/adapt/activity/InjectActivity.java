/*
 * Entry screen that shows MainView and reports to Umeng analytics when statistics are on. In
 * long-press mode it also sets up the proxy singleton, the activity initializer and KeyMapConfig.
 * onKeyDown watches for a hidden sequence of D-pad keys; completing it shows a long toast with
 * online config values, feature flags and the channel from the manifest. Results for request code
 * 100 are handled by a task posted 600 ms later.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.view.MainView;
import com.torbeRel.device.ConfigFlags;
import com.torbeRel.init.ActivityInitializer;
import com.torbeRel.keymap.GameNameProvider;
import com.torbeRel.keymap.KeyMapConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InjectActivity extends Activity {

    /**
     * Keys still to be pressed, in order, as boxed Integers. The list starts empty and only
     * fillExpectedKeys fills it.
     */
    private List expectedKeyCodes = new ArrayList();

    private Handler handler = new Handler();

    MainView mainView;

    /**
     * Posted 500 ms after each correct key; every further correct key cancels it and posts it
     * again.
     */
    private Runnable timeoutTask = new InjectActivityRunnable(this);

    private final int timeoutMs = 500;

    final void fillExpectedKeys() {
        // Resets the sequence to right three times, down three times, then left.
        expectedKeyCodes.clear();

        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_RIGHT);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_RIGHT);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_RIGHT);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_DOWN);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_DOWN);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_DOWN);
        expectedKeyCodes.add(KeyEvent.KEYCODE_DPAD_LEFT);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Handler handler = new Handler();

            handler.postDelayed(new InjectActivityDelayedTask(this, resultCode), 600);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView = new MainView(this);

        // With statistics on, per-activity duration tracking is turned off and the launch is
        // logged as an event carrying the game name.
        if (MainView.statsEnabled) {
            MobclickAgent.setDebugMode(false);
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.updateOnlineConfig(this);
            MobclickAgent.onEvent(this, "start_game_name", GameNameProvider.getGameName(this));
        }

        if (ConfigFlags.isLongPress()) {

            // Creating the proxy here runs its one-time setup; the returned instance is not kept.
            BaseActivityProxy.getInstance(this);
            ActivityInitializer.initialize(this);

            KeyMapConfig.getInstance(getApplicationContext());
        }

        setContentView(mainView);

    }

    @Override
    protected void onDestroy() {
        mainView.release();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int expected = 0;

        // expected stays 0 while the list is empty, so the first real key mismatches and fills the
        // list.
        if (expectedKeyCodes.size() > 0)
            expected = ((Integer) expectedKeyCodes.remove(0)).intValue();

        // A wrong key restarts the whole sequence, and that key is not checked against the new
        // first entry. Example: any key, then right, right, right, down, down, down, left empties
        // the list and shows the toast; the next key refills it.
        if (expected != keyCode) {
            fillExpectedKeys();
        } else {
            handler.removeCallbacks(timeoutTask);
            // restart the timeout of timeoutMs milliseconds
            handler.postDelayed(timeoutTask, timeoutMs);
        }

        if (expectedKeyCodes.size() == 0) {
            String paramName = "download_xy_switch";
            String param1Name = "download_xy_for_channel";
            String param1Value = MobclickAgent.getConfigParams(this, paramName);

            String param2Value = MobclickAgent.getConfigParams(this, param1Name);
            // String.valueOf turns a null first value into the text null, and a bar joins the two
            // values.
            String param = new StringBuilder(String.valueOf(param1Value)).append("|").append(param2Value)
                    .toString();

            boolean LSwitch = ConfigFlags.isKeepAlive();
            boolean OSwitch = ConfigFlags.isGestureEnabled();
            boolean DDSwitch = ConfigFlags.isAutoRotate();
            boolean FDSwitch = ConfigFlags.isHapticEnabled();

            String switches = " L:" + LSwitch + " O:" + OSwitch + " DD:" + DDSwitch + " FD:"
                    + FDSwitch;
            String channel = "";
            try {
                PackageManager localPackageManager = getPackageManager();
                ApplicationInfo appInfo = localPackageManager.getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                // A numeric meta-data value is not a String, so getString returns the default "-1"
                // and the value is read again as an int. Any failure, including absent meta-data,
                // leaves channel empty.
                channel = appInfo.metaData.getString("UMENG_CHANNEL", "-1");
                if (channel.equals("-1"))
                    channel = String.valueOf(appInfo.metaData.getInt("UMENG_CHANNEL", -1));
            } catch (Exception e) {
            }

            Toast.makeText(
                    this,
                    String.format(
                            "params:[%s], swich:[%s], channel:[%s], LOG:[%s] ,Debug:[%s]",
                            new Object[] { param, switches, channel, Logger.class.getName(),
                                    String.valueOf(false) }), Toast.LENGTH_LONG).show();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Session pause and resume are reported only when statistics are enabled, matching the
        // setup in onCreate.
        if (MainView.statsEnabled)
            MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainView.statsEnabled)
            MobclickAgent.onResume(this);
    }
}
