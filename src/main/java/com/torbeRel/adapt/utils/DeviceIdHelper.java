/*
 * Three device ids: the Android secure id from settings, maker and model joined by "_", and the
 * build fingerprint; log writes one under this class's tag.
 */
package com.torbeRel.adapt.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Ids of this device, only logged.
 */
public class DeviceIdHelper
{

    public static String getPrimaryId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSecondaryId(Context context)
    {
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }

    public static String getTertiaryId()
    {
        return Build.FINGERPRINT;
    }

    public static void log(String id)
    {
        Logger.logWithTag("DeviceIdHelper", "id = " + id);
    }
}
