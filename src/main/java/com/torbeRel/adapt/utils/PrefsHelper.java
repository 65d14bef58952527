package com.torbeRel.adapt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The layer's preferences, one file for the app; forActivity and getInstance give the same one.
 */
public class PrefsHelper
{
    private SharedPreferences prefs;

    private PrefsHelper(Context context)
    {
        prefs = context.getApplicationContext().getSharedPreferences("torbeRel", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context)
    {
        return new PrefsHelper(context);
    }

    public static PrefsHelper forActivity(Context context)
    {
        return getInstance(context);
    }

    public boolean getBoolean(String key, boolean defValue)
    {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).commit();
    }

    public long getLong(String key, long defValue)
    {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value)
    {
        prefs.edit().putLong(key, value).commit();
    }
}
