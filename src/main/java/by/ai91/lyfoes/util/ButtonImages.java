/*
 * Keeps button artwork in static tables keyed by view id. setup loads up to three drawables per
 * ImageButton (the base name, then _p, then _d, each optionally with a second image drawn over it)
 * and installs one listener. That listener swaps the first and second drawable on press and focus,
 * turns an in-bounds release into a click, and logs each click once before passing it to the
 * activity. refresh reloads the tables later, and startAnimation and stopAnimation add and remove
 * a rotating image behind a button.
 */
package by.ai91.lyfoes.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import by.ai91.lyfoes.analytics.Analytics;
import by.ai91.lyfoes.core.GameResources;

import java.util.LinkedList;
import java.util.List;

public class ButtonImages {

    /**
     * Base name for each registered id; the touch and click handlers ignore ids missing here, and
     * this name is the logged action.
     */
    private static SparseArray<String> labels = new SparseArray<String>();

    private static SparseArray<String> secondaryNames = new SparseArray<String>();

    /**
     * Drawables that loaded, in base, _p, _d order with failures skipped, so index 1 is the _p
     * image only if the base loaded. Index 0 is the resting image, and index 1 is the pressed,
     * focused or animated one.
     */
    private static SparseArray<List<Drawable>> drawables = new SparseArray<List<Drawable>>();

    public static void setup(Activity activity, int id, String base) {
        setup(activity, id, base, null);
    }

    /**
     * Setting up an id again replaces its label and drawables, but a secondary name from an
     * earlier call survives when this call passes null.
     */
    public static void setup(Activity activity, int id, String base, String secondary) {
        labels.put(id, base);
        if (secondary != null) {
            secondaryNames.put(id, secondary);
        }
        List<Drawable> states = new LinkedList<Drawable>();

        Drawable drawableA = loadDrawable(activity, base, secondary);
        if (drawableA != null) {
            states.add(drawableA);
        }

        Drawable drawableP = loadDrawable(activity, base + "_p", secondary);
        if (drawableP != null) {
            states.add(drawableP);
        }
        drawables.put(id, states);

        Drawable drawableD = loadDrawable(activity, base + "_d", secondary);
        if (drawableD != null) {
            states.add(drawableD);
        }
        drawables.put(id, states);

        ButtonListener listener = new ButtonListener(activity);
        // The id must name an ImageButton in the current layout, or the cast or the listener calls
        // fail; if no drawable loaded, the layout's own image stays.
        ImageButton button = (ImageButton) activity.findViewById(id);
        if (states.size() > 0) {
            button.setImageDrawable(states.get(0));
        }
        button.setOnTouchListener(listener);
        button.setOnFocusChangeListener(listener);
        button.setOnClickListener(listener);
    }

    public static void refresh(Context context) {
        for (int index = 0; index < labels.size(); index++) {
            Context current = context;
            int id = labels.keyAt(index);
            String base = labels.get(id);
            String secondary = secondaryNames.get(id);
            List<Drawable> states = drawables.get(id);

            // Entries are overwritten in place with set, so the list size never changes, and the
            // listeners, which read these same lists, see the new images.
            int position = 0;
            Drawable drawableA = loadDrawable(current, base, secondary);
            if (drawableA != null) {
                states.set(position++, drawableA);
            }
            Drawable drawableP = loadDrawable(current, base + "_p", secondary);
            if (drawableP != null) {
                states.set(position++, drawableP);
            }
            Drawable drawableD = loadDrawable(current, base + "_d", secondary);
            if (drawableD != null) {
                states.set(position, drawableD);
            }

            // Walk the wrapped contexts until an Activity is found
            Activity activity = null;
            while (current != null) {
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                }
                if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                } else {
                    current = null;
                }
            }

            // Without an Activity in the wrapper chain, only the stored lists change; buttons on
            // screen with two or more drawables pick up the new images at their next press or
            // focus change.
            if (activity != null) {
                ImageButton button = (ImageButton) activity.findViewById(id);
                if (button != null && states.size() > 0) {
                    button.setImageDrawable(states.get(0));
                }
            }
        }
    }

    public static void tick(Activity activity, int id, long time) {
    }

    /**
     * Needs a visible view. The rotating image must be the first child of a RelativeLayout that
     * holds just it and the button, so that it draws beneath the button.
     */
    public static void startAnimation(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            ImageView animation = null;
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof RelativeLayout) {
                // Two children with an ImageView first is a holder from an earlier call, and its
                // image is reused. One child is a holder emptied by stopAnimation, so a new image
                // goes in at index 0. Any other child count animates nothing.
                if (parent.getChildCount() == 2) {
                    View child = parent.getChildAt(0);
                    if (child instanceof ImageView) {
                        animation = (ImageView) child;
                    }
                } else if (parent.getChildCount() == 1) {
                    animation = new ImageView(activity);
                    parent.addView(animation, 0);
                }
            } else {
                // Wrap the button in a RelativeLayout so an image can rotate behind it
                ViewGroup.LayoutParams layout = view.getLayoutParams();
                // The holder takes the button's index and layout params, so it fills the button's
                // old place.
                int index = parent.indexOfChild(view);
                RelativeLayout holder = new RelativeLayout(activity);
                parent.removeView(view);
                animation = new ImageView(activity);
                animation.setScaleType(ImageView.ScaleType.CENTER);
                holder.addView(animation);
                holder.addView(view);
                parent.addView(holder, index, layout);
            }
            if (animation != null) {
                animation.setImageDrawable(GameResources.getInstance(activity).getDrawable("btn_ani"));
                animation.setVisibility(View.VISIBLE);

                // Turns from 0 to 359 degrees about the image's own centre every 3000 ms at
                // constant speed, repeating until stopAnimation clears it.
                RotateAnimation animAngle = new RotateAnimation(0, 359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                animAngle.setInterpolator(new LinearInterpolator());
                animAngle.setDuration(3000);
                animAngle.setRepeatCount(RotateAnimation.INFINITE);
                animAngle.setFillEnabled(true);
                animAngle.setFillAfter(true);
                animation.startAnimation(animAngle);

                // While animating, the button shows its second drawable, if it has one.
                List<Drawable> states = drawables.get(id);
                if (states != null && states.size() > 1 && view instanceof ImageButton) {
                    ((ImageButton) view).setImageDrawable(states.get(1));
                }
            }
        }
    }

    /**
     * Removes only the rotating image and leaves the holder with just the button, so the next
     * startAnimation takes the one-child branch. The first drawable is restored even if nothing
     * was animating.
     */
    public static void stopAnimation(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof RelativeLayout && parent.getChildCount() == 2) {
                View child = parent.getChildAt(0);
                if (child instanceof ImageView) {
                    child.clearAnimation();
                    parent.removeView(child);
                }
            }
            List<Drawable> states = drawables.get(id);
            if (states != null && states.size() > 1 && view instanceof ImageButton) {
                ((ImageButton) view).setImageDrawable(states.get(0));
            }
        }
    }

    public static void setVisible(Activity activity, int id, boolean visible) {
        // Stopping first removes the rotating image so it does not keep turning while hidden; GONE
        // also frees the button's layout space.
        stopAnimation(activity, id);
        View view = activity.findViewById(id);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof RelativeLayout && parent.getChildCount() == 2 && parent.getChildAt(0) instanceof ImageView) {
                parent.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void reset(Activity activity, int id) {
    }

    /**
     * With a secondary name, returns the base with the secondary drawn over it, or whichever of
     * the two loaded on its own, or null; callers skip null.
     */
    private static Drawable loadDrawable(Context context, String base, String secondary) {
        Drawable drawable;
        if (secondary != null) {
            Drawable background = GameResources.getInstance(context).getDrawable(base);
            Drawable shape = GameResources.getInstance(context).getDrawable(secondary);
            if (background == null || shape == null) {
                if (background != null) {
                    drawable = background;
                } else {
                    drawable = shape;
                }
            } else {
                // Draw the secondary image on top of the base image
                Bitmap.Config type = ((BitmapDrawable) background).getBitmap().getConfig();
                // The base must be a BitmapDrawable; its bitmap config is reused, and ARGB_8888 is
                // used when that config is null.
                if (type == null) {
                    type = Bitmap.Config.ARGB_8888;
                }
                Bitmap image = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), type);
                image.setDensity(0);
                Canvas combiner = new Canvas(image);
                background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
                background.draw(combiner);
                // Both images are drawn from the top-left at their intrinsic size on a canvas the
                // size of the base, so a larger secondary is cropped, not scaled.
                shape.setBounds(0, 0, shape.getIntrinsicWidth(), shape.getIntrinsicHeight());
                shape.draw(combiner);
                drawable = new BitmapDrawable(image);
            }
        } else {
            drawable = GameResources.getInstance(context).getDrawable(base);
        }
        return drawable;
    }

    private static class ButtonListener implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

        private View.OnClickListener delegate;

        public ButtonListener(Activity activity) {
            if (activity instanceof View.OnClickListener) {
                delegate = (View.OnClickListener) activity;
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            String base = labels.get(view.getId());
            List<Drawable> drawables = ButtonImages.drawables.get(view.getId());
            // Registered ImageButtons with drawables always consume the event, even when disabled,
            // so the view's own touch handling never runs and clicks come only from performClick
            // below. Other views return false and keep their normal handling.
            if (base != null && drawables != null && drawables.size() > 0 && view instanceof ImageButton) {
                ImageButton button = (ImageButton) view;
                if (button.isEnabled()) {
                    // Move events change nothing, so a finger dragged off the button keeps the
                    // pressed image until release or cancel.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (drawables.size() > 1) {
                            button.setImageDrawable(drawables.get(1));
                        }
                    } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                        if (drawables.size() > 1) {
                            button.setImageDrawable(drawables.get(0));
                        }
                        // A cancelled touch, or a release outside the button, is no click.
                        if (MotionEvent.ACTION_UP == event.getAction() && event.getX() >= 0 && event.getY() >= 0
                                && event.getX() < view.getWidth() && event.getY() < view.getHeight()) {
                            // With an activity listener, onClick below tracks the action.
                            if (delegate == null) {
                                // Without a delegate, onClick does nothing, so the click is logged
                                // only here.
                                Analytics.getTracker().logEvent("e_action", "d_action", base);
                            }
                            // This runs the listener's own onClick, set in setup, which forwards
                            // to the delegate.
                            button.performClick();
                        }
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Gaining focus mirrors a press and losing focus mirrors a release; a button with a single
         * drawable is never swapped.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            List<Drawable> drawables = ButtonImages.drawables.get(view.getId());
            if (drawables != null && drawables.size() > 0 && view instanceof ImageButton) {
                ImageButton button = (ImageButton) view;
                if (hasFocus) {
                    if (drawables.size() > 1) {
                        button.setImageDrawable(drawables.get(1));
                    }
                } else {
                    if (drawables.size() > 1) {
                        button.setImageDrawable(drawables.get(0));
                    }
                }
            }
        }

        /**
         * Also reached directly by clicks that skip onTouch, such as a key press on a focused
         * button, so delegated clicks are logged here rather than in onTouch.
         */
        @Override
        public void onClick(View view) {
            if (this.delegate != null) {
                String base = labels.get(view.getId());
                List<Drawable> drawables = ButtonImages.drawables.get(view.getId());
                if (base != null && drawables != null && drawables.size() > 0 && view instanceof ImageButton) {
                    ImageButton button = (ImageButton) view;
                    if (button.isEnabled()) {
                        // The first drawable is set before forwarding, so a button that is still
                        // focused after its click shows the resting image.
                        button.setImageDrawable(drawables.get(0));
                        Analytics.getTracker().logEvent("e_action", "d_action", base);
                        this.delegate.onClick(view);
                    }
                }
            }
        }
    }
}
