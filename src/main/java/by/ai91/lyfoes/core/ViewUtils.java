package by.ai91.lyfoes.core;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides a screen's controls by id.
 */
public class ViewUtils
{
	public static void hideView(Activity activity, int id)
	{
		activity.findViewById(id).setVisibility(View.INVISIBLE);
	}
	
	public static void showView(Activity activity, int id)
	{
		activity.findViewById(id).setVisibility(View.VISIBLE);
	}
}
