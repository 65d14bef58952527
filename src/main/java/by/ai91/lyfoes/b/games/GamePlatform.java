package by.ai91.lyfoes.b.games;

import android.os.Build;

/**
 * The two game service platforms, matching GoogleGameService and AmazonGameService.
 */
public enum GamePlatform {
    GOOGLE, AMAZON;

    /** GameCircle on Amazon's devices, Play Games on the others. */
    public static GamePlatform current() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER) ? AMAZON : GOOGLE;
    }
}
