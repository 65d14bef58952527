// Stand-in for Amazon GameCircle's achievements, which no registry serves: each achievement's
// highest progress (100 = unlocked) is kept in the store; the overlay shows nothing.
package com.amazon.ags.api.achievements;

import android.content.SharedPreferences;

public class AchievementsClient {
    private final SharedPreferences store;

    public AchievementsClient(SharedPreferences store) {
        this.store = store;
    }

    public void showAchievementsOverlay() {
    }

    public void updateProgress(String id, float percent) {
        store.edit().putFloat("progress:" + id, Math.max(percent, store.getFloat("progress:" + id, 0))).commit();
    }
}
