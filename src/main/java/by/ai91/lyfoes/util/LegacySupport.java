package by.ai91.lyfoes.util;

import android.content.Context;

import by.ai91.lyfoes.support.GameSettings;

/**
 * Start-up for devices too old for the Firebase tracker: records the first start, which that
 * tracker otherwise reads when it reports the app start.
 */
public class LegacySupport {
    public static void init(Context context) {
        GameSettings.getFirstStart(context);
    }
}
