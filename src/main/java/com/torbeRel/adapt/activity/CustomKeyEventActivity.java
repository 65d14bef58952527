/*
 * Lets the user rebind gamepad buttons. A GamepadView shows the targets, and the focused button
 * takes the next gamepad key pressed. The binding is stored in KeyMapConfig under that button's
 * view id. Pressing the key a button already shows resets it to the overlay's centre touch point
 * instead. Bindings are saved when the activity finishes.
 */
package com.torbeRel.adapt.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.torbeRel.adapt.utils.KeyEventNames;
import com.torbeRel.adapt.view.GamepadView;
import com.torbeRel.device.GamepadOverlay;
import com.torbeRel.keymap.KeyBinding;
import com.torbeRel.keymap.KeyMapConfig;

public class CustomKeyEventActivity extends BaseAdaptActivity {
	/**
	 * Shared KeyMapConfig instance, set in onCreate and used by both binding helpers.
	 */
	KeyMapConfig deviceController;
	GamepadView gamepadView;

	private View.OnClickListener buttonClickListener = new KeyEventClickListener(
			this);

	/**
	 * Coordinates are truncated to int before they are stored.
	 */
	private void sendTouchPosition(int keyCode, float x, float y) {
		KeyBinding keyBinding = new KeyBinding();
		keyBinding.x = (int) x;
		keyBinding.y = (int) y;

		deviceController.putReplaceKey(keyCode, keyBinding);
	}

	private void sendKeyValue(int replaceKey, int realKey) {
		KeyBinding keyBinding = new KeyBinding();
		keyBinding.keyCode = realKey;
		deviceController.putReplaceKey(replaceKey, keyBinding);
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {

		return super.dispatchGenericMotionEvent(ev);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		int action = event.getAction();

		switch (keyCode) {
		case KeyEvent.KEYCODE_BUTTON_START:
		case KeyEvent.KEYCODE_BUTTON_SELECT:
		case KeyEvent.KEYCODE_BUTTON_A:
		case KeyEvent.KEYCODE_BUTTON_B:
		case KeyEvent.KEYCODE_BUTTON_X:
		case KeyEvent.KEYCODE_BUTTON_Y:
		case KeyEvent.KEYCODE_BUTTON_R1:
		case KeyEvent.KEYCODE_BUTTON_L1:
		case KeyEvent.KEYCODE_BUTTON_L2:
		case KeyEvent.KEYCODE_BUTTON_R2:
		case KeyEvent.KEYCODE_BUTTON_THUMBL:
		case KeyEvent.KEYCODE_BUTTON_THUMBR:
			// Every non-down action of these buttons, such as key up, is swallowed, so it reaches
			// neither the view nor the proxy.
			if (action != KeyEvent.ACTION_DOWN) {

			} else {
				// Every focused child of the gamepad view is cast to Button. With nothing focused,
				// the key is consumed and ignored.
				Button focusedChild = (Button) gamepadView.getGamepadView()
						.getFocusedChild();
				if (focusedChild == null)
					return true;

				int replaceKey = focusedChild.getId();

				String keyName = KeyEventNames.getKeyName(keyCode);

				// 双击恢复原来的触点
				if (keyName.endsWith(focusedChild.getText().toString())) {
					// Example: if the focused button's text is the tail of this key's name, this
					// press stores the point centerX,centerY and shows those two numbers as the
					// button text.
					sendTouchPosition(replaceKey, GamepadOverlay.centerX,
							GamepadOverlay.centerY);
					focusedChild.setText(GamepadOverlay.centerX
							+ "," + GamepadOverlay.centerY);
				} else {
					sendKeyValue(replaceKey, keyCode);
					focusedChild.setText(keyName);
				}
			}
			return true;
		default:
			break;
		}

		// All other keys take the normal path through BaseAdaptActivity and its proxy.
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void finish() {

		super.finish();
		// The save comes after super.finish, so every exit through finish writes the bindings.
		deviceController.save(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gamepadView = new GamepadView(this);
		gamepadView.setBtnOnClickListener(buttonClickListener);
		setContentView(gamepadView);
		deviceController = KeyMapConfig.getInstance(this);
	}
}
