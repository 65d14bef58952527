/*
 * Handles touch, focus and click for buttons set up by ButtonHelper, reading the label and
 * drawables that ButtonHelper stored under the view id. A touch down shows the pressed image, and
 * an up or cancel restores the normal one. A release inside the bounds calls performClick, which
 * reaches onClick here. onClick logs analytics and forwards to the activity when the activity is
 * itself a click listener; otherwise onTouch logs the event and onClick does nothing.
 */
package by.ai91.lyfoes.support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import by.ai91.lyfoes.b.settings.Analytics;

import java.util.List;

/**
 * button listener for button clicks
 */
class ButtonListener implements View.OnClickListener, View.OnFocusChangeListener,
		View.OnTouchListener {

	/**
	 * Null unless the hosting activity implements View.OnClickListener.
	 */
	private View.OnClickListener clickDelegate;

	public ButtonListener(Activity delegate) {
		if (delegate instanceof View.OnClickListener) {
			clickDelegate = (View.OnClickListener) delegate;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String label = ButtonHelper.labels.get(v.getId());
		// Both maps are filled by ButtonHelper.setupButtonWithOverlay; views it never set up fall
		// through and are not consumed.
		List<Drawable> drawableList = ButtonHelper.drawables.get(v.getId());

		boolean consumed = false;
		if (label != null && drawableList != null && drawableList.size() > 0
				&& v instanceof ImageButton) {
			ImageButton imageButton = (ImageButton) v;
			if (imageButton.isEnabled()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (drawableList.size() > 1) {
						imageButton.setImageDrawable(drawableList.get(1));
					}
				} else if (MotionEvent.ACTION_UP == event.getAction()
						|| MotionEvent.ACTION_CANCEL == event.getAction()) {
					if (drawableList.size() > 1) {
						imageButton.setImageDrawable(drawableList.get(0));
					}
					// A cancelled touch, or a release outside the button, is no click.
					if (MotionEvent.ACTION_UP == event.getAction() && event.getX() >= 0 && event.getY() >= 0
							&& event.getX() < v.getWidth() && event.getY() < v.getHeight()) {
						// analytics; with an activity listener, onClick below tracks it
						if (clickDelegate == null) {
							Analytics.getInstance().trackEvent("e_action",
									"d_action", label);
						}

						// Touches are consumed, so the default press handling never runs, and this
						// call is the only way a touch produces a click.
						imageButton.performClick();
					}
				}

			}
			// Consumed even when the button is disabled, so a disabled button ignores taps without
			// passing them on.
			consumed = true;
		}

		return consumed;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		List<Drawable> drawableList = ButtonHelper.drawables.get(v.getId());

		if (drawableList != null && drawableList.size() > 0
				&& v instanceof ImageButton) {
			ImageButton imageButton = (ImageButton) v;

			// Focus uses the same swap as a press: pressed image when focused, normal image when
			// not.
			if (hasFocus) {
				if (drawableList.size() > 1) {
					imageButton.setImageDrawable(drawableList.get(1));
				}
			} else {
				if (drawableList.size() > 1) {
					imageButton.setImageDrawable(drawableList.get(0));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (clickDelegate != null) {
			String label = ButtonHelper.labels.get(v.getId());
			List<Drawable> drawableList = ButtonHelper.drawables.get(v.getId());

			if (label != null && drawableList != null
					&& drawableList.size() > 0 && v instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) v;
				if (imageButton.isEnabled()) {
					// Resets to the normal image so a click that did not come through touch does
					// not leave the pressed image showing.
					imageButton.setImageDrawable(drawableList.get(0));
					Analytics.getInstance().trackEvent("e_action",
							"d_action", label);
					clickDelegate.onClick(v);
				}
			}
		}
	}

}
