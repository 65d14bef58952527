package by.ai91.lyfoes.b.games;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import by.ai91.lyfoes.GameActivity;
import by.ai91.lyfoes.support.GameSettings;

import com.google.android.gms.common.api.l;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;

/**
 * Uses Google Play Services to identify user and achievement unlocks
 */
public class GoogleGameService implements GameService,
        m, n {

    /** Request code to use when launching the resolution activity **/
    private static final int RC_RESOLVE_CONNECTION = 1022;
    /** Request code for showing achievement intent **/
    private static final int RC_SHOW_ACHIEVEMENTS = 1023;
    /** Request code for showing leaderboards intent **/
    private static final int RC_SHOW_LEADERBOARDS = 1024;

    /** Reference to the game activity */
    private GameActivity activity;
    /** Game listener to notify about connection status */
    private GameListener listener;
    /** The Google Play game services client */
    private com.google.android.gms.common.api.k client;
    /** Callback receiving the loaded saved data */
    private SnapshotResultCallback snapshotCallback = new SnapshotResultCallback(this);
    /** Keeps snapshot data */
    Map<String, byte[]> snapshotCache = new Hashtable<String, byte[]>();
    /** Keeps snapshot resolve status */
    Map<String, Boolean> snapshotResolved = new Hashtable<String, Boolean>();
    // Keys of the saved data; the list index is the cloud state key
    final static List<String> LEVEL_IDS = Arrays.asList("lp_baby", "lp_easy",
            "lp_normal", "lp_hard");

    /** Error code of the last attempted connection resolution */
    private int resolutionCode;

    public GoogleGameService(GameActivity activity, GameListener listener) {
        this.activity = activity;
        this.listener = listener;
        // buildClient runs only here. If the availability check fails, client stays null for this
        // object's lifetime and connect() does nothing.
        buildClient();
    }

    /**
     * Builds Google play game services client using the supplied builder
     * parameters
     */
    private void buildClient() {
        // only when the Google Play services application is available
        if (client == null && com.google.android.gms.common.g.a(activity) == 0) {
            l builder = new l(activity, this, this);
            builder.a(com.google.android.gms.games.c.c);
            builder.a(com.google.android.gms.games.c.b);
            builder.a(com.google.android.gms.a.c.c);
            builder.a(com.google.android.gms.a.c.b);
            this.client = builder.b();
            // Connects immediately only when the stored auto-connect flag is set; otherwise
            // connect() must be called explicitly.
            if (GameSettings.isPlayServicesAutoConnect(activity)) {
                connect();
            }
        }
    }

    @Override
    public void connect() {
        if (client != null) {
            // When d() is true and c() is false, nothing is started.
            if (!client.c() && !client.d()) {
                // Start the connection process; the result arrives in the
                // connection callbacks.
                resolutionCode = -1;
                client.a();
            } else if (client.c()) {
                // Already connected: the connected callback is run directly so slots are reloaded
                // and the listener is notified.
                a((Bundle) null);
            }
        }
    }

    @Override
    public boolean isConnected() {
        return client != null && client.c();
    }

    @Override
    public void showLeaderboards() {
        try {
            if (isConnected()) {
                Intent intent = com.google.android.gms.games.c.h.a(getClient());
                activity.startActivityForResult(intent, RC_SHOW_LEADERBOARDS);
            }
        } catch (SecurityException e) {
            // On a SecurityException, auto-connect is turned off, b() is called if still
            // connected, and the listener is notified.
            GameSettings.setPlayServicesAutoConnect(false, activity);
            if (isConnected()) {
                client.b();
            }
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    @Override
    public void showAchievements() {
        try {
            if (isConnected()) {
                Intent intent = com.google.android.gms.games.c.g.a(getClient());
                activity.startActivityForResult(intent, RC_SHOW_ACHIEVEMENTS);
            }
        } catch (SecurityException e) {
            GameSettings.setPlayServicesAutoConnect(false, activity);
            if (isConnected()) {
                client.b();
            }
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    public com.google.android.gms.common.api.k getClient() {
        return client;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean needNotify = false;
        if (requestCode == RC_RESOLVE_CONNECTION) {
            // Any result other than RESULT_OK from the resolution screen turns off auto-connect,
            // so a later launch does not start connecting on its own.
            if (resultCode == Activity.RESULT_OK) {
                // the problem was resolved, connect again
                connect();
            } else {
                GameSettings.setPlayServicesAutoConnect(false, activity);
                needNotify = true;
            }
        } else if (requestCode == RC_SHOW_ACHIEVEMENTS
                || requestCode == RC_SHOW_LEADERBOARDS) {
            // RESULT_OK (-1) and RESULT_CANCELED (0) notify nobody; any other code does.
            needNotify = resultCode != Activity.RESULT_OK
                    && resultCode != 0;
            if (resultCode == 10001 && client != null && client.c()) {
                client.b();
            }
        }
        if (needNotify && listener != null) {
            listener.onReady();
        }
    }

    /**
     * Connection failed
     */
    @Override
    public void a(com.google.android.gms.common.a result) {
        // The listed codes leave the auto-connect flag as it is; every other code turns it off.
        switch (result.b()) {
        case 0:
        case 4:
        case 6:
        case 7:
        case 8:
        case 13:
        case 14:
        case 15:
            break;
        case 1:
        case 2:
        case 3:
        case 9:
        case 12:
            GameSettings.setPlayServicesAutoConnect(false, activity);
            break;
        default:
            GameSettings.setPlayServicesAutoConnect(false, activity);
            break;
        }

        if (result.a()) {
            // The failure has a resolution. Resolve it, but only once per
            // error code.
            if (resolutionCode != result.b()) {
                resolutionCode = result.b();
                try {
                    result.a(activity, RC_RESOLVE_CONNECTION);
                } catch (IntentSender.SendIntentException e) {
                    // No resolution screen: the failure stands, as one without a resolution.
                    if (listener != null) {
                        listener.onReady();
                    }
                }
            } else {
                GameSettings.setPlayServicesAutoConnect(false, activity);
            }
        } else if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * Connected
     */
    @Override
    public void a(Bundle bundle) {
        // Each successful connection re-enables auto-connect.
        GameSettings.setPlayServicesAutoConnect(true, activity);

        if (this.listener != null) {
            try {
                // Resolved flags are cleared before each slot is requested again by index. The
                // cache is kept, so data saved while offline is merged into the loaded snapshots.
                this.snapshotResolved.clear();
                for (int i = 0; i < LEVEL_IDS.size(); i++) {
                    com.google.android.gms.a.c.a(getClient(), i).a(snapshotCallback);
                }
            } catch (Throwable e) {
                try {
                    ACRA.getErrorReporter().handleSilentException(e);
                } catch (Throwable t) {
                }
            }

            // The listener is notified even if requesting the slots failed.
            listener.onReady();
        }
    }

    /**
     * Connection suspended
     */
    @Override
    public void a(int cause) {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void submitScore(String leaderboardId, int score) {
        // Unlike the display methods, this does not check isConnected first.
        com.google.android.gms.games.c.h.a(getClient(), leaderboardId, score);
    }

    @Override
    public void updateAchievement(String achievementId, int steps,
            float percentComplete) {
        com.google.android.gms.games.c.g.a(getClient(), achievementId, steps);
    }

    @Override
    public void unlockAchievement(String achievementId) {
        com.google.android.gms.games.c.g.a(getClient(), achievementId);
    }

    @Override
    public void setActivity(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Uploads the cached data of every resolved slot
     */
    @Override
    public void disconnect() {
        if (isConnected()) {
            try {
                for (int i = 0; i < LEVEL_IDS.size(); i++) {
                    byte[] snapshot = snapshotCache.get(LEVEL_IDS.get(i));
                    Boolean resolved = snapshotResolved.get(LEVEL_IDS.get(i));
                    // Only non-empty slots whose snapshot was merged during this connection are
                    // written back. This keeps a slot never loaded from overwriting the stored
                    // copy.
                    if (snapshot != null && snapshot.length > 0 &&
                            resolved != null && resolved) {
                        com.google.android.gms.a.c.a(getClient(), i, snapshot);
                    }
                }
            } catch (Throwable e) {
                try {
                    ACRA.getErrorReporter().handleSilentException(e);
                } catch (Throwable t) {
                }
            }
        }
    }

    @Override
    public byte[] loadData(String key) {
        // Returns the cached array itself. It is null until the key has been saved or loaded.
        return snapshotCache.get(key);
    }

    @Override
    public void saveData(String key, byte[] data) {
        if (data != null) {
            // merge version here (cache)
            byte[] snapshot = snapshotCache.get(key);
            // The new data is merged with whatever the cache already holds for this key.
            snapshot = SaveMerger.merge(data, snapshot);
            snapshotCache.put(key, snapshot);
        }
    }

}
