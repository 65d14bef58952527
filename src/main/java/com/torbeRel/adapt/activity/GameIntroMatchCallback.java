/*
 * Callback handed to a matcher. On a successful match it logs the event, then shows in the intro
 * view the dumped key-map configuration, a newline, and the adapted standard key text.
 */
package com.torbeRel.adapt.activity;

import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.utils.MatchCallback;
import com.torbeRel.keymap.KeyMapConfig;
import com.torbeRel.keymap.StandardKeyHelper;

class GameIntroMatchCallback implements MatchCallback
{
	final GameIntroActivity activity;
	
	GameIntroMatchCallback(GameIntroActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onMatch()
	{
		Logger.log("GameIntroActivity", "onMatchSucceed", "i");
        activity.introView.setMatchInfo(KeyMapConfig.getInstance(activity).dump() + "\n" + StandardKeyHelper.getInstance(activity).getAdaptKey());
	}
}
