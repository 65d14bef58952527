package com.torbeRel.adapt.utils;

import android.util.Log;

/**
 * Writes the layer's log lines through android.util.Log.
 */
public class Logger
{
    private static final String TAG = "torbeRel";

    public static void log(String msg)
    {
        Log.i(TAG, msg);
    }

    /**
     * level is the first letter of a Log method: "v", "d", "i", "w" or "e"; any other is "i".
     */
    public static void log(String tag, String msg, String level)
    {
        if ("v".equals(level))
        {
            Log.v(tag, msg);
        }
        else if ("d".equals(level))
        {
            Log.d(tag, msg);
        }
        else if ("w".equals(level))
        {
            Log.w(tag, msg);
        }
        else if ("e".equals(level))
        {
            Log.e(tag, msg);
        }
        else
        {
            Log.i(tag, msg);
        }
    }

    public static void logWithTag(String tag, String msg)
    {
        Log.i(tag, msg);
    }

    public static void debug(String msg)
    {
        Log.d(TAG, msg);
    }

    public static void warn(String tag, String msg)
    {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg)
    {
        Log.e(tag, msg);
    }
}
