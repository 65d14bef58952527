// Stand-in for Amazon GameCircle's leaderboards, which no registry serves: each board's best
// score is kept in the store; the overlay shows nothing.
package com.amazon.ags.api.leaderboards;

import android.content.SharedPreferences;

public class LeaderboardsClient {
    private final SharedPreferences store;

    public LeaderboardsClient(SharedPreferences store) {
        this.store = store;
    }

    public void showLeaderboardsOverlay() {
    }

    public void submitScore(String id, long score) {
        store.edit().putLong("score:" + id, Math.max(score, store.getLong("score:" + id, score))).commit();
    }
}
