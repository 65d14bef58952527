/*
 * Connects the game's GameService calls to Amazon GameCircle. connect starts an asynchronous
 * initialize, and the outcome reaches the listener through onServiceReady or onServiceNotReady.
 * Leaderboards, achievements and scores go through an AmazonGamesClient singleton that is fetched
 * lazily; these calls do nothing while it is absent. Saved data lives in Whispersync developer
 * strings. loadData and saveData pass the local and cloud copies through SaveMerger.merge and
 * report any exception silently to ACRA instead of throwing.
 */
package by.ai91.lyfoes.b.games;

import android.content.Intent;

import by.ai91.lyfoes.GameActivity;

import com.amazon.ags.api.AmazonGames;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.whispersync.GameDataMap;
import com.amazon.ags.api.whispersync.WhispersyncClient;
import com.amazon.ags.api.whispersync.model.SyncableDeveloperString;

import java.util.EnumSet;

import org.acra.ACRA;

/**
 * Uses AmazonGamesClient
 */
public class AmazonGameService implements GameService, AmazonGamesCallback {
    /**
     * The same feature set is passed to every initialize call made by connect; Whispersync backs
     * loadData and saveData.
     */
    private static EnumSet<AmazonGamesFeature> FEATURES = EnumSet
            .of(AmazonGamesFeature.Achievements, AmazonGamesFeature.Leaderboards,
                    AmazonGamesFeature.Whispersync);

    private GameActivity activity;
    private GameListener listener;
    private AmazonGames client;

    public AmazonGameService(GameActivity activity, GameListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Used by setActivity so that initialization runs again for the new activity; when already
     * connected it only calls onReady.
     */
    private void reconnect() {
        connect();
    }

    /**
     * Caches the singleton only after the library reports it initialized; until then it returns
     * null, which every caller treats as not connected.
     */
    private AmazonGames getClient() {
        if (client == null && AmazonGamesClient.isInitialized()) {
            client = AmazonGamesClient.getInstance();
        }
        return client;
    }

    @Override
    public void connect() {
        // When connected, the listener is told at once; otherwise the result arrives later in
        // onServiceReady or onServiceNotReady.
        if (isConnected()) {
            if (listener != null) {
                listener.onReady();
            }
        } else {
            AmazonGamesClient.initialize(activity, this, FEATURES);
        }
    }

    @Override
    public boolean isConnected() {
        return getClient() != null;
    }

    @Override
    public void showLeaderboards() {
        if (getClient() != null) {
            getClient().getLeaderboardsClient().showLeaderboardsOverlay();
        }
    }

    @Override
    public void showAchievements() {
        if (getClient() != null) {
            getClient().getAchievementsClient().showAchievementsOverlay();
        }
    }

    @Override
    public void setActivity(GameActivity activity) {
        this.activity = activity;
        reconnect();
    }

    @Override
    public void disconnect() {
        // Dropping the cached reference before release makes getClient fetch the singleton again
        // after the next initialization.
        if (getClient() != null) {
            client = null;
        }
        AmazonGamesClient.release();
    }

    /**
     * This platform launches no activities for result, so nothing is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void submitScore(String leaderboardId, int score) {
        if (getClient() != null) {
            getClient().getLeaderboardsClient().submitScore(leaderboardId, score);
        }
    }

    @Override
    public void updateAchievement(String achievementId, int steps, float percentComplete) {
        if (getClient() != null) {
            // Only percentComplete is sent and steps is ignored, while the Google service sends
            // steps and ignores the percentage.
            getClient().getAchievementsClient().updateProgress(achievementId, percentComplete);
        }
    }

    @Override
    public void unlockAchievement(String achievementId) {
        if (getClient() != null) {
            // Unlocking is expressed as progress at 100 percent.
            getClient().getAchievementsClient().updateProgress(achievementId, 100.0F);
        }
    }

    @Override
    public void onServiceNotReady(AmazonGamesStatus status) {
        // Clearing the client keeps isConnected false; notifyFailure receives the listener even
        // when it is null.
        this.client = null;
        SaveMerger.notifyFailure(listener);
    }

    @Override
    public void onServiceReady(AmazonGamesClient client) {
        // The client argument is not stored because getClient fetches the singleton on demand; the
        // Whispersync listener is installed only when a game listener exists.
        if (this.listener != null) {
            listener.onReady();
            WhispersyncClient wc = AmazonGamesClient.getWhispersyncClient();
            if (wc != null) {
                wc.setWhispersyncEventListener(new WhispersyncListener(this));
            }
        }
    }

    @Override
    public byte[] loadData(String key) {
        byte[] result = null;
        try {
            WhispersyncClient wc = AmazonGamesClient.getWhispersyncClient();
            if (wc != null) {
                GameDataMap gameDataMap = wc.getGameData();
                if (gameDataMap != null) {
                    SyncableDeveloperString string = gameDataMap.getDeveloperString(key);
                    if (string != null) {
                        // Each side is converted with the platform default charset, and a missing
                        // side is passed as null; when there is no client, map or key the result
                        // is null.
                        result = SaveMerger.merge(string.getValue() != null ? string.getValue()
                                .getBytes() : null,
                                string.getCloudValue() != null ? string.getCloudValue().getBytes()
                                        : null);
                    }
                }
            }
        } catch (Throwable e) {
            // Failures, including a failing reporter, are swallowed, so a load error yields null
            // rather than an exception.
            try {
                ACRA.getErrorReporter().handleSilentException(e);
            } catch (Throwable t) {
            }
        }
        return result;
    }

    @Override
    public void saveData(String key, byte[] data) {
        try {
            WhispersyncClient wc = AmazonGamesClient.getWhispersyncClient();
            if (wc != null) {
                GameDataMap gameDataMap = wc.getGameData();
                if (gameDataMap != null) {
                    SyncableDeveloperString string = gameDataMap.getDeveloperString(key);
                    if (string != null) {
                        byte[] local = string.getValue() != null ? string.getValue().getBytes()
                                : null;
                        byte[] cloud = string.getCloudValue() != null ? string.getCloudValue()
                                .getBytes() : null;
                        // The new data is merged first with the local value and then with the
                        // cloud value, so the stored string takes all three into account;
                        // markAsResolved then settles any pending cloud conflict.
                        byte[] result = SaveMerger.merge(SaveMerger.merge(data, local), cloud);
                        if (result != null) {
                            // Uses the default charset, matching the getBytes calls that read the
                            // value back.
                            string.setValue(new String(result));
                            string.markAsResolved();
                        }
                    }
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
