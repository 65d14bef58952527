/*
 * Connects to Google Play game services through a GoogleApiClient that carries the Games and
 * AppState APIs. Leaderboards, achievements and cloud saves all go through that client. Connection
 * outcomes arrive in onConnected, onConnectionFailed and onActivityResult, which update the
 * auto-connect setting and call listener.onReady. On connection, each LEVEL_IDS slot is loaded by
 * its index, and SnapshotResultCallback merges the results into snapshotCache and marks them in
 * snapshotResolved. loadData and saveData touch only that cache, and disconnect uploads the
 * resolved slots.
 */
package by.ai91.lyfoes.b.games;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import by.ai91.lyfoes.GameActivity;
import by.ai91.lyfoes.support.GameSettings;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;

/**
 * Uses Google Play Services to identify user and achievement unlocks
 */
public class GoogleGameService implements GameService,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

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
    private GoogleApiClient client;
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

    /**
     * Fields are set before buildClient because it may call connect immediately when auto-connect
     * is enabled.
     */
    public GoogleGameService(GameActivity activity, GameListener listener) {
        this.activity = activity;
        this.listener = listener;
        buildClient();
    }

    /**
     * Builds Google play game services client using the supplied builder
     * parameters
     */
    private void buildClient() {
        // only when the Google Play services application is available
        if (client == null && GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            // Reached only when Play services is available; otherwise client stays null and
            // isConnected is always false.
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity, this, this);
            builder.addApi(Games.API);
            builder.addScope(Games.SCOPE_GAMES);
            builder.addApi(AppStateManager.API);
            builder.addScope(AppStateManager.SCOPE_APP_STATE);
            this.client = builder.build();
            // The stored setting decides whether a fresh client signs in on its own; the
            // connection callbacks turn it on and off.
            if (GameSettings.isPlayServicesAutoConnect(activity)) {
                connect();
            }
        }
    }

    @Override
    public void connect() {
        if (client != null) {
            // While connecting and not yet connected, nothing is started.
            if (!client.isConnected() && !client.isConnecting()) {
                // Start the connection process; the result arrives in the
                // connection callbacks.
                resolutionCode = -1;
                // resolutionCode was just reset to -1, so onConnectionFailed may start one
                // resolution for whatever error this attempt produces.
                client.connect();
            } else if (client.isConnected()) {
                // Already connected: onConnected is replayed with no bundle, which reloads the
                // slots and notifies the listener.
                onConnected(null);
            }
        }
    }

    @Override
    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    @Override
    public void showLeaderboards() {
        try {
            if (isConnected()) {
                Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(getClient());
                activity.startActivityForResult(intent, RC_SHOW_LEADERBOARDS);
            }
        } catch (SecurityException e) {
            // On a SecurityException, auto-connect is turned off, the client disconnects if still
            // connected, and the listener is notified.
            GameSettings.setPlayServicesAutoConnect(false, activity);
            if (isConnected()) {
                client.disconnect();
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
                Intent intent = Games.Achievements.getAchievementsIntent(getClient());
                activity.startActivityForResult(intent, RC_SHOW_ACHIEVEMENTS);
            }
        } catch (SecurityException e) {
            GameSettings.setPlayServicesAutoConnect(false, activity);
            if (isConnected()) {
                client.disconnect();
            }
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    /**
     * SnapshotResultCallback also uses this client to resolve conflicts.
     */
    public GoogleApiClient getClient() {
        return client;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean needNotify = false;
        // On success the connection is retried; any other result disables auto-connect and
        // notifies the listener.
        if (requestCode == RC_RESOLVE_CONNECTION) {
            if (resultCode == Activity.RESULT_OK) {
                // the problem was resolved, connect again
                connect();
            } else {
                GameSettings.setPlayServicesAutoConnect(false, activity);
                needNotify = true;
            }
        } else if (requestCode == RC_SHOW_ACHIEVEMENTS
                || requestCode == RC_SHOW_LEADERBOARDS) {
            // Only codes other than OK and CANCELED notify the listener; result code 10001 also
            // disconnects a connected client.
            needNotify = resultCode != Activity.RESULT_OK
                    && resultCode != Activity.RESULT_CANCELED;
            if (resultCode == 10001 && client != null && client.isConnected()) {
                client.disconnect();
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
    public void onConnectionFailed(ConnectionResult result) {
        // Each error code outside the first group disables auto-connect; the first group leaves
        // the setting as it is.
        switch (result.getErrorCode()) {
        case ConnectionResult.SUCCESS:
        case ConnectionResult.SIGN_IN_REQUIRED:
        case ConnectionResult.RESOLUTION_REQUIRED:
        case ConnectionResult.NETWORK_ERROR:
        case ConnectionResult.INTERNAL_ERROR:
        case ConnectionResult.CANCELED:
        case ConnectionResult.TIMEOUT:
        case ConnectionResult.INTERRUPTED:
            break;
        case ConnectionResult.SERVICE_MISSING:
        case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
        case ConnectionResult.SERVICE_DISABLED:
        case ConnectionResult.SERVICE_INVALID:
        case ConnectionResult.DATE_INVALID:
            GameSettings.setPlayServicesAutoConnect(false, activity);
            break;
        default:
            GameSettings.setPlayServicesAutoConnect(false, activity);
            break;
        }

        if (result.hasResolution()) {
            // The failure has a resolution. Resolve it, but only once per
            // error code.
            if (resolutionCode != result.getErrorCode()) {
                // The code is stored so that the same code arriving again, before connect resets
                // it to -1, disables auto-connect instead of launching the resolution again.
                resolutionCode = result.getErrorCode();
                try {
                    result.startResolutionForResult(activity, RC_RESOLVE_CONNECTION);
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
    public void onConnected(Bundle bundle) {
        // A successful connection re-enables auto-connect, so the next buildClient connects
        // without asking.
        GameSettings.setPlayServicesAutoConnect(true, activity);

        if (this.listener != null) {
            try {
                // Clearing the flags means disconnect uploads a slot only after its load result
                // arrives in this session.
                this.snapshotResolved.clear();
                for (int i = 0; i < LEVEL_IDS.size(); i++) {
                    // The list index serves as the AppState key. Results arrive asynchronously, so
                    // the onReady call below runs before any slot has been merged.
                    AppStateManager.load(getClient(), i).setResultCallback(snapshotCallback);
                }
            } catch (Throwable e) {
                try {
                    ACRA.getErrorReporter().handleSilentException(e);
                } catch (Throwable t) {
                }
            }

            listener.onReady();
        }
    }

    /**
     * Connection suspended
     */
    @Override
    public void onConnectionSuspended(int cause) {
        // A suspension is only reported; reconnecting is left to the caller.
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void submitScore(String leaderboardId, int score) {
        Games.Leaderboards.submitScore(getClient(), leaderboardId, score);
    }

    @Override
    public void updateAchievement(String achievementId, int steps,
            float percentComplete) {
        // Steps are sent as an increment; percentComplete is unused on this platform.
        Games.Achievements.increment(getClient(), achievementId, steps);
    }

    @Override
    public void unlockAchievement(String achievementId) {
        Games.Achievements.unlock(getClient(), achievementId);
    }

    @Override
    public void setActivity(GameActivity activity) {
        // Only the reference used for settings and launching intents changes; the client built for
        // the earlier activity is kept.
        this.activity = activity;
    }

    /**
     * Uploads the cached data of every resolved slot
     */
    @Override
    public void disconnect() {
        // A slot is written only when its cached bytes are non-empty and its load result was
        // merged this session, so a slot whose load never returned is not written.
        if (isConnected()) {
            try {
                for (int i = 0; i < LEVEL_IDS.size(); i++) {
                    byte[] snapshot = snapshotCache.get(LEVEL_IDS.get(i));
                    Boolean resolved = snapshotResolved.get(LEVEL_IDS.get(i));
                    if (snapshot != null && snapshot.length > 0 &&
                            resolved != null && resolved) {
                        AppStateManager.update(getClient(), i, snapshot);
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
        // Returns null until the slot's load result has merged or saveData has stored something
        // under the key.
        return snapshotCache.get(key);
    }

    @Override
    public void saveData(String key, byte[] data) {
        if (data != null) {
            // merge version here (cache)
            byte[] snapshot = snapshotCache.get(key);
            // Merges with the cached copy, which stays in memory until disconnect uploads it; null
            // data is ignored.
            snapshot = SaveMerger.merge(data, snapshot);
            snapshotCache.put(key, snapshot);
        }
    }

}
