/*
 * Click listener for InjectedActivity: each click logs a debug line and then sends a new explicit
 * start request for InjectActivity.
 */
package com.torbeRel.adapt.activity;

import android.content.Intent;
import android.view.View;

import com.torbeRel.adapt.utils.Logger;

class InjectedActivityClickListener implements View.OnClickListener
{
	final InjectedActivity activity;
	
	InjectedActivityClickListener(InjectedActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Logger.debug("sendevent click");
		Intent intent = new Intent(activity, InjectActivity.class);
		activity.startActivity(intent);
	}
}
