/*
 * Each getInstance call makes a new helper that holds the application context. download checks the
 * switch again, enqueues a DownloadManager request into the app's external Downloads dir and keeps
 * the returned id; installApk then opens a finished package file in the system installer.
 */
package com.torbeRel.adapt.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Downloads the store app with DownloadManager and installs it. The address is the online config
 * param "download_xy_url"; the switch "download_xy_switch" must be "true". The download's id is kept
 * in the prefs as "extra_download_id", for InjectReceiver.
 */
public class DownloadHelper
{
    private final Context context;

    private DownloadHelper(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static DownloadHelper getInstance(Context context)
    {
        return new DownloadHelper(context);
    }

    public boolean isDownloadable(Context context)
    {
        // Both config params are read on every call; the switch must equal "true" exactly, and an
        // empty or missing address turns the download off.
        return "true".equals(MobclickAgent.getConfigParams(context, "download_xy_switch"))
                && !TextUtils.isEmpty(MobclickAgent.getConfigParams(context, "download_xy_url"));
    }

    public void download(Activity activity)
    {
        if (!isDownloadable(activity))
        {
            Logger.log("download of the store app is off");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(MobclickAgent.getConfigParams(activity, "download_xy_url")));
        // The file goes to a fixed name in the app's own external files dir, so a new download has
        // the same target.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "xiaoy.apk");
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A new enqueue overwrites the id of any earlier download.
        PrefsHelper.getInstance(context).putLong("extra_download_id", dm.enqueue(request));
    }

    public static void installApk(Context context, String path)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Starting an activity from a context that is not an Activity, such as a receiver, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
