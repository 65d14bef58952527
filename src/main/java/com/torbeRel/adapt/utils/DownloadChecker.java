package com.torbeRel.adapt.utils;

import android.content.Context;

/**
 * The download of the store app is offered while it is not installed and its download is on.
 */
public class DownloadChecker
{

    public static boolean shouldRemind(Context context, boolean tracking)
    {
        return context.getPackageManager().getLaunchIntentForPackage("com.stvgame.xiaoy") == null
                && DownloadHelper.getInstance(context).isDownloadable(context);
    }
}
