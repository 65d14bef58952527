// Stand-in for Amazon GameCircle, which no registry serves: initializing signs in at once (the
// callback follows on the main thread). What the player has sent to the cloud and reached is kept
// in this app's preferences file "gamecircle", which stands for Amazon's servers.
package com.amazon.ags.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.whispersync.WhispersyncClient;

import java.util.EnumSet;

public final class AmazonGamesClient implements AmazonGames {
    private static AmazonGamesClient instance;

    private final AchievementsClient achievements;
    private final LeaderboardsClient leaderboards;
    private final WhispersyncClient whispersync;

    private AmazonGamesClient(SharedPreferences store) {
        achievements = new AchievementsClient(store);
        leaderboards = new LeaderboardsClient(store);
        whispersync = new WhispersyncClient(store);
    }

    public static void initialize(Activity activity, final AmazonGamesCallback callback,
            EnumSet<AmazonGamesFeature> features) {
        final SharedPreferences store = activity.getSharedPreferences("gamecircle", Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                instance = new AmazonGamesClient(store);
                callback.onServiceReady(instance);
            }
        });
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static AmazonGamesClient getInstance() {
        return instance;
    }

    public static void release() {
        instance = null;
    }

    public static WhispersyncClient getWhispersyncClient() {
        return (instance != null) ? instance.whispersync : null;
    }

    @Override
    public AchievementsClient getAchievementsClient() {
        return achievements;
    }

    @Override
    public LeaderboardsClient getLeaderboardsClient() {
        return leaderboards;
    }
}
