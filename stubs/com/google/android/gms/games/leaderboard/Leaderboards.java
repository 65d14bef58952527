// Stand-in for Play Games leaderboards, which no registry serves: the best score of each is kept
// in the client's store.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Leaderboards {
    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    /** Submits a score; the best one stays. */
    public void submitScore(GoogleApiClient client, String id, long score) {
        SharedPreferences store = client.store();
        store.edit().putLong("score:" + id, Math.max(score, store.getLong("score:" + id, score))).commit();
    }
}
