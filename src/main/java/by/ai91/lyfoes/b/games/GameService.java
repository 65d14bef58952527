package by.ai91.lyfoes.b.games;

import android.content.Intent;

import by.ai91.lyfoes.GameActivity;

/**
 * A game-service client (Play Games or GameCircle): sign-in, achievements, leaderboards and the
 * saved data of each level pack.
 */
public interface GameService {
    void connect();

    boolean isConnected();

    void showLeaderboards();

    void showAchievements();

    /** The screen now in front, which the client's screens start from. */
    void setActivity(GameActivity activity);

    void disconnect();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void submitScore(String leaderboardId, int score);

    void updateAchievement(String achievementId, int steps, float percentComplete);

    void unlockAchievement(String achievementId);

    byte[] loadData(String key);

    void saveData(String key, byte[] data);
}
