/*
 * Runnable that refreshes the gameplay activity and processes a pending save merge. When an
 * achievement was unlocked, it also schedules MenuButtonPositioner on a new Handler 200 ms later
 * to point at the achievements button.
 */
package by.ai91.lyfoes;

import android.os.Handler;

class GameplayTicker implements Runnable {

    final GameplayActivity activity;

    GameplayTicker(final GameplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh(true, activity.achievementUnlocked);
        if (by.ai91.lyfoes.b.games.SaveMerger.isPending()) {
            by.ai91.lyfoes.b.games.SaveMerger.process();
        }
        if (activity.achievementUnlocked) {
            new Handler().postDelayed(new MenuButtonPositioner(GameplayTicker.this), 200);
        }
    }

}
