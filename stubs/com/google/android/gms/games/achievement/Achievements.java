// Stand-in for Play Games achievements, which no registry serves: steps and unlocks are kept in
// the client's store.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {
    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    /** Adds steps to an incremental achievement. */
    public void increment(GoogleApiClient client, String id, int steps) {
        SharedPreferences store = client.store();
        store.edit().putInt("steps:" + id, store.getInt("steps:" + id, 0) + steps).commit();
    }

    public void unlock(GoogleApiClient client, String id) {
        client.store().edit().putBoolean("unlocked:" + id, true).commit();
    }
}
