/*
 * Shows a layout from the game's resource class, then uses a Handler bound to the creating thread
 * to run a WindowTitleLogger two seconds later, which logs this activity's window.
 */
package com.test.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONObject;

public class OtherActivity extends Activity{
	
	public static String bannerText = " "; 
	public static String subtitleText = " ";
	public static String hintText = " ";
	public static String footerText = " ";
	
	private static final char[] spacerChars = " ".toCharArray();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		
		setContentView(by.ai91.lyfoes.R.layout.abc_action_bar_decor);
		
		Handler handler = new Handler();
		Runnable task = new WindowTitleLogger(this);
		// 2 * 1000 gives a 2000 ms delay; the posted task keeps a reference to this activity until
		// it runs.
		handler.postDelayed(task, 2 * 1000);
		
		switch (0) {
		case 10001:
			try {
				new JSONObject("").getString("");
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}
