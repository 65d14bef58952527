/*
 * Click listener that holds an InjectedActivity2 reference; each click only writes a debug log
 * line and changes no state.
 */
package com.torbeRel.adapt.activity;

import android.view.View;

import com.torbeRel.adapt.utils.Logger;

class ActivityClickLogger implements View.OnClickListener
{
	final InjectedActivity2 activity;
	
	ActivityClickLogger(InjectedActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Logger.debug("sendevent click");
	}
}
