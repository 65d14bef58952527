/*
 * Does the same forwarding as BaseAdaptActivity, but for a NativeActivity. onCreate fetches the
 * shared proxy and registers the activity, then input events and lifecycle calls are passed on to
 * it.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.app.NativeActivity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

@SuppressLint("NewApi")
public class BaseAdaptNativeActivity extends NativeActivity {
	/**
	 * Separate from BaseAdaptActivity's static field but pointing at the same singleton; it is set
	 * in onCreate.
	 */
	private static BaseActivityProxy proxy;

	@SuppressLint("NewApi")
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		// The proxy only observes generic motion; the event always continues to super afterwards.
		proxy.dispatchMotion(ev);
		return super.dispatchGenericMotionEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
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
		// Called before super so the proxy removes this activity from the stack first.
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
