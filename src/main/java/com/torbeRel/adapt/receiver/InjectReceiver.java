/*
 * Broadcast receiver that handles two system actions. When a download completes, it looks up the
 * local file through DownloadManager and installs it only if the download ID matches the one saved
 * in preferences and the file exists. When the fixed external package is added, it closes a
 * RemindDownloadDialog found on top of the ActivityStack, with result 1. Both paths first send an
 * analytics event when PromoteView.analyticsEnabled is set.
 */
package com.torbeRel.adapt.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.torbeRel.adapt.utils.DownloadHelper;
import com.torbeRel.adapt.utils.PrefsHelper;
import com.torbeRel.adapt.view.PromoteView;
import com.torbeRel.adapt.view.RemindDownloadDialog;
import com.torbeRel.device.ActivityStack;
import com.torbeRel.keymap.AnalyticsParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class InjectReceiver extends BroadcastReceiver
{
	@Override
	@SuppressLint({ "NewApi" })
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action.equals("android.intent.action.DOWNLOAD_COMPLETE"))
		{
			if (PromoteView.analyticsEnabled) 
			{
				MobclickAgent.onEvent(context, "download_success", AnalyticsParams.get(context));
			}
			// only the download started and stored by this app is installed
			long id = PrefsHelper.getInstance(context).getLong("extra_download_id", -1L);
			// The stored ID defaults to -1 and the broadcast extra defaults to 0, so a value
			// missing on either side never matches.
			long completeId = intent.getLongExtra("extra_download_id", 0L);
			if (id == completeId)
			{
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(completeId);
				DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
				Cursor cursor = downloadManager.query(query);
				// A null or empty cursor skips installing but still reaches the close below.
				if ((null != cursor) && (cursor.moveToFirst()))
				{
					int columnIndex = cursor.getColumnIndex("local_filename");
					String filePath = cursor.getString(columnIndex);
					if ((null != filePath) && (new File(filePath).exists())) {
						DownloadHelper.installApk(context, filePath);
					}
				}
				if (null != cursor) {
					cursor.close();
				}
			}
		} else if (action.equals("android.intent.action.PACKAGE_ADDED"))
		{
			String dataString = intent.getDataString();
			// Data strings have the form package:<name>, so element 1 of the split is the package
			// name.
			String packageName = dataString.split("package:")[1];
			if ("com.stvgame.xiaoy".equals(packageName))
			{
				if (PromoteView.analyticsEnabled) 
				{
					MobclickAgent.onEvent(context, "install_success", AnalyticsParams.get(context));
				}
				
				Activity a = ActivityStack.getInstance().peek();
				if (null != a && a instanceof RemindDownloadDialog)
	    		{
	    			// The result is set before finish so that it is the one delivered for the
	    			// dialog.
	    			a.setResult(1);
	    			a.finish();
	    		}
			}
		}
	}
}
