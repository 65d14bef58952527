/*
 * Base activity that hands every input event and lifecycle step to the shared BaseActivityProxy,
 * which it fetches and registers in onCreate. Subclasses get gamepad handling by extending it.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

@SuppressLint("NewApi")
public class BaseAdaptActivity extends Activity {
	/**
	 * Static, so all instances share one reference. It is set in onCreate, which must run before
	 * any other hook uses it.
	 */
	private static BaseActivityProxy proxy;

	protected void showPointerHelp() {
		proxy.showPointerHelp();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		proxy.dispatchMotion(ev);
		return super.dispatchGenericMotionEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Keys the proxy consumes stop here and never reach the view hierarchy.
		if (proxy.onKeyEvent(event)) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		proxy.onGenericMotion(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void finish() {
		super.finish();
		proxy.onFinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		proxy = BaseActivityProxy.getInstance(this);
		proxy.registerActivity(this);
	}

	@Override
	protected void onDestroy() {
		// The proxy runs before super so it can drop this activity from the stack and, if it was
		// the last one, tear down the shared state.
		proxy.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		proxy.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		proxy.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		proxy.onStop(this);
	}
}
