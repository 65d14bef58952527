// Stand-in for Play Games (its API, scope, achievements and leaderboards), which no registry
// serves: achievement steps, unlocks and best scores are kept in the client's store; the lists
// are asked for by an Intent that nothing here answers.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.k;

public final class c {
    public static final Object c = "games";
    public static final Object b = "games.scope";
    public static final Achievements g = new Achievements();
    public static final Leaderboards h = new Leaderboards();

    public static final class Achievements {
        public Intent a(k client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        /** Adds steps to an incremental achievement. */
        public void a(k client, String id, int steps) {
            SharedPreferences store = client.store();
            store.edit().putInt("steps:" + id, store.getInt("steps:" + id, 0) + steps).commit();
        }

        /** Unlocks an achievement. */
        public void a(k client, String id) {
            client.store().edit().putBoolean("unlocked:" + id, true).commit();
        }
    }

    public static final class Leaderboards {
        public Intent a(k client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }

        /** Submits a score; the best one stays. */
        public void a(k client, String id, long score) {
            SharedPreferences store = client.store();
            store.edit().putLong("score:" + id, Math.max(score, store.getLong("score:" + id, score))).commit();
        }
    }
}
