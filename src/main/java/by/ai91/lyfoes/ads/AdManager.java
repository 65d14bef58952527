/*
 * Reports ads as disabled, and start and flush have empty bodies.
 */
package by.ai91.lyfoes.ads;

import android.app.Activity;

public class AdManager {
    public static boolean isEnabled() {
        return false;
    }

    public void start(Activity activity) {
    }

    public void flush() {
    }
}
