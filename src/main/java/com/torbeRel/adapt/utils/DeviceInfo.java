package com.torbeRel.adapt.utils;

import android.os.Build;

/**
 * The TV's maker and model, as a key map entry names them.
 */
public class DeviceInfo
{

    public static String getFactory()
    {
        return Build.MANUFACTURER;
    }

    public static String getModel()
    {
        return Build.MODEL;
    }
}
