/*
 * Turns ImageButtons into image-swapping buttons with an optional spinning highlight.
 * setupButtonWithOverlay stores each button's label and its normal and "_p" drawables in static
 * maps keyed by view id, then attaches a ButtonListener, which reads those maps on touch, focus
 * and click. startAnimation puts a rotating "btn_ani" image behind the button and shows the
 * pressed drawable. stopAnimation removes that image and restores the normal drawable.
 * setupButtonWithOverlay must run for an id before the other calls can swap its images.
 */
package by.ai91.lyfoes.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * helper
 */
public class ButtonHelper {

	/**
	 * Shared with ButtonListener; a later setup call with the same id replaces the earlier entry.
	 */
	static SparseArray<String> labels = new SparseArray<String>();
	/**
	 * Index 0 holds the normal image and index 1 the "_p" image, but a missing image is simply
	 * left out, so index 1 exists only when both were found.
	 */
	static SparseArray<List<Drawable>> drawables = new SparseArray<List<Drawable>>();

	/**
	 * sets up button by id
	 */
	public static void setupButton(Activity activity, int id, String label) {
		setupButtonWithOverlay(activity, id, label, null);
	}

	/**
	 * sets up button with overlay by id
	 */
	public static void setupButtonWithOverlay(Activity activity, int id,
			String label, String labelOverlay) {
		labels.put(id, label);
		List<Drawable> drawableList = new LinkedList<Drawable>();
		Drawable drawable = composeDrawable(activity, label, labelOverlay);
		if (drawable != null) {
			drawableList.add(drawable);
		}
		Drawable drawableP = composeDrawable(activity, label + "_p",
				labelOverlay);
		if (drawableP != null) {
			drawableList.add(drawableP);
		}
		drawables.put(id, drawableList);

		ButtonListener listener = new ButtonListener(activity);
		ImageButton imageButton = (ImageButton) activity.findViewById(id);
		// findViewById must return an ImageButton for this id, otherwise the cast or the listener
		// calls fail.
		if (drawableList.size() > 0) {
			imageButton.setImageDrawable(drawableList.get(0));
		}
		imageButton.setOnTouchListener(listener);
		imageButton.setOnFocusChangeListener(listener);
		imageButton.setOnClickListener(listener);
	}

	/**
	 * starts animation on button
	 */
	public static void startAnimation(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view != null && view.getVisibility() == View.VISIBLE) {
			ImageView animationView = null;
			// The spinner needs a RelativeLayout parent holding [spinner, button], so the spinner
			// is drawn behind the button.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent instanceof RelativeLayout) {
				// Two children means the layout was already built, and the old spinner at index 0
				// is reused. One child means only the button is there, so a new spinner is
				// inserted behind it. Any other count leaves animationView null and nothing
				// animates.
				if (parent.getChildCount() == 2) {
					View animationOld = parent.getChildAt(0);
					if (animationOld instanceof ImageView) {
						animationView = (ImageView) animationOld;
					}
				} else if (parent.getChildCount() == 1) {
					animationView = new ImageView(activity);
					parent.addView(animationView, 0);
				}
			} else {
				// Any other parent type has the button swapped, at its old index, for a new
				// RelativeLayout that holds a spinner and the button.
				int index = parent.indexOfChild(view);
				parent.removeView(view);
				RelativeLayout relativeLayout = new RelativeLayout(activity);
				animationView = new ImageView(activity);
				relativeLayout.addView(animationView);
				relativeLayout.addView(view);
				parent.addView(relativeLayout, index);
			}
			if (animationView != null) {
				animationView.setImageDrawable(GameAssets.getInstance(activity)
						.getDrawable("btn_ani"));
				animationView.setVisibility(View.VISIBLE);
				// One full turn about the image's centre every 3000 ms, repeated forever at
				// constant speed.
				RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				rotateAnimation.setDuration(3000);
				rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
				rotateAnimation.setFillEnabled(true);
				rotateAnimation.setFillAfter(true);
				animationView.startAnimation(rotateAnimation);

				// While spinning, the button shows its pressed image; stopAnimation puts back
				// index 0.
				List<Drawable> drawableList = drawables.get(id);
				if (drawableList != null && drawableList.size() > 1
						&& view instanceof ImageButton) {
					((ImageButton) view)
							.setImageDrawable(drawableList.get(1));
				}
			}
		}
	}

	/**
	 * stops animation on button
	 */
	public static void stopAnimation(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent instanceof RelativeLayout) {
				// Only the [spinner, button] layout built by startAnimation is undone; the
				// wrapping RelativeLayout itself stays in place.
				if (parent.getChildCount() == 2) {
					View animationOld = parent.getChildAt(0);
					if (animationOld instanceof ImageView) {
						animationOld.clearAnimation();
						parent.removeView(animationOld);
					}
				}
			}

			List<Drawable> drawableList = drawables.get(id);
			if (drawableList != null && drawableList.size() > 1
					&& view instanceof ImageButton) {
				((ImageButton) view).setImageDrawable(drawableList.get(0));
			}
		}
	}

	/**
	 * sets visible / invisible on button
	 */
	public static void setButtonVisible(Activity activity, int id, boolean value) {
		// Visibility changes always drop the spinner first, so a hidden button never keeps
		// animating.
		stopAnimation(activity, id);
		View view = activity.findViewById(id);
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent instanceof RelativeLayout) {
				if (parent.getChildCount() == 2) {
					if (parent.getChildAt(0)instanceof ImageView) {
						parent.setVisibility(value ? View.VISIBLE : View.GONE);
					}
				}
			}
			view.setVisibility(value ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * composes drawable from a base image and an optional overlay image
	 */
	private static Drawable composeDrawable(Context context, String label,
			String labelOverlay) {
		Drawable drawable = null;
		if (labelOverlay == null) {
			drawable = GameAssets.getInstance(context).getDrawable(label);
		} else {
			Drawable drawableBase = GameAssets.getInstance(context).getDrawable(
					label);
			Drawable drawableOverlay = GameAssets.getInstance(context)
					.getDrawable(labelOverlay);
			if (drawableBase != null && drawableOverlay != null) {
				// The canvas takes the base image's intrinsic size, so an overlay that is larger
				// is clipped at the right and bottom edges. The base must be a BitmapDrawable for
				// the cast, and its bitmap config is reused, with ARGB_8888 when that config is
				// null.
				Bitmap mutableBitmap = Bitmap.createBitmap(
						drawableBase.getIntrinsicWidth(),
						drawableBase.getIntrinsicHeight(),
						((BitmapDrawable) drawableBase).getBitmap().getConfig() != null ? ((BitmapDrawable) drawableBase)
								.getBitmap().getConfig() : Bitmap.Config.ARGB_8888);
				// Density 0 marks the bitmap as having no density, so it is not rescaled again
				// when drawn.
				mutableBitmap.setDensity(0);
				Canvas canvas = new Canvas(mutableBitmap);
				drawableBase.setBounds(0, 0, drawableBase.getIntrinsicWidth(),
						drawableBase.getIntrinsicHeight());
				drawableBase.draw(canvas);
				drawableOverlay.setBounds(0, 0,
						drawableOverlay.getIntrinsicWidth(),
						drawableOverlay.getIntrinsicHeight());
				drawableOverlay.draw(canvas);
				drawable = new BitmapDrawable(mutableBitmap);
			} else {
				// If either image is missing, the other is used as it stands, or null if both are
				// missing.
				if (drawableBase == null) {
					drawable = drawableOverlay;
				} else {
					drawable = drawableBase;
				}
			}
		}
		return drawable;
	}

}
