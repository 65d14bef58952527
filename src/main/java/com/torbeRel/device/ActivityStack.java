/*
 * Keeps a process-wide list of activities in push order, shared through a lazily created
 * singleton. peek returns the last one pushed. finishAll finishes every non-null entry and empties
 * the list, and restartApp calls it before asking the system to restart the package and ending the
 * process. getTopActivityName does not use the list; it asks ActivityManager for the newest
 * running task's top activity.
 */
package com.torbeRel.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.os.Process;

import java.util.List;
import java.util.Stack;

/**
 * 模仿FILO
 */
public class ActivityStack {

	/**
	 * Static, so every caller of getInstance shares one list, created once in the constructor.
	 */
	private static Stack stack;
	private static ActivityStack instance;

	private ActivityStack() {
		if (stack == null) {
			stack = new Stack();
		}
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public static String getTopActivityName(Activity activity) {
		String topActivityName = null;
		ActivityManager activityManager = (ActivityManager)activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the most recent, so index 0 is the foreground task; an empty
		// or null result gives a null name.
		List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
			topActivityName = (runningTaskInfos.get(0).topActivity).toString();
		} else {
			topActivityName = null;
		}
		return topActivityName;
		}
	


	public void push(Activity activity) {
		stack.add(activity);
	}

	public void restartApp(Context context) {
		try {
			finishAll();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(context.getPackageName());
			// killProcess ends this process; System.exit runs only if that call returns.
			Process.killProcess(Process.myPid());
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 返回栈顶的Activity，但不删除
	 */
	public Activity peek() {
		if (stack == null || stack.size() == 0) {
			return null;
		}
		// lastElement is the entry pushed most recently, which is the stack top here.
		return (Activity) stack.lastElement();
	}

	public void remove(Activity activity) {
		if (activity != null) {
			stack.remove(activity);
		}
	}

	public void finishAll() {
		int size = stack.size();
		// Loops up to the size read before the loop, then clears the list, so entries are dropped
		// even if their activities never call remove.
		for (int i = 0; i < size; i++) {
			if (stack.get(i) != null) {
				((Activity) stack.get(i)).finish();
			}
		}
		stack.clear();
	}

}
