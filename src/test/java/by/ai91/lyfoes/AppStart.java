package by.ai91.lyfoes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import by.ai91.lyfoes.view.BoardView;

import com.torbeRel.device.GamepadTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the README's start: opens the launcher's activity as a launcher would, then
 * carries out the steps in -Dsteps (comma-separated), printing each screen's texts and controls
 * and writing a PNG of it under target/. A step is a view's id name, content description or text
 * to click; "key:NAME" presses KEYCODE_NAME on the focused view; "tap:N" taps tube N of the
 * board; "drag:N:M" drags tube N onto tube M; "back" presses back. A gamepad is attached:
 * "pad:NAME" presses its KEYCODE_BUTTON_NAME (or KEYCODE_NAME) through the screen, as the layer
 * sees it; "stick:X:Y:MS" holds its right stick at X,Y (-1..1) for MS ms, then lets it go.
 * "open:CLASS" starts an activity of the app; "focus:NAME" focuses a control.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int screens;
    private int toasts;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GamepadTest.pad(7, "Gamepad");
        GamepadTest.hostInjection();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(launch);
        // The splash (MainView) lasts 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Intent game = shadowOf(activity).getNextStartedActivity();
        if (game != null) {
            // The launcher's splash (the TV layer's InjectActivity) hands on to the game.
            stack.pop().pause().stop().destroy();
            activity = open(game);
        }
        String steps = System.getProperty("steps", "");

        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            System.out.println("> " + step);
            perform(activity, step.trim());
            settle();
            offline();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("(started " + next.getAction() + ")");
                show(activity);
            } else if (next != null) {
                stack.peek().pause().stop();
                activity = open(next);
            } else if (activity.isFinishing()) {
                System.out.println("(" + activity.getClass().getSimpleName() + " closed)");
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) {
                    return;
                }
                activity = stack.peek().restart().resume().get();
                settle();
                show(activity);
            } else {
                show(activity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        Activity activity = stack.peek().get();
        settle();
        show(activity);
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private void perform(Activity activity, String step) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("key:")) {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4));
            View focus = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : root;
            focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else if (step.startsWith("pad:")) {
            int code = KeyEvent.keyCodeFromString("KEYCODE_BUTTON_" + step.substring(4));
            GamepadTest.press(activity, code != KeyEvent.KEYCODE_UNKNOWN ? code : KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4)));
        } else if (step.startsWith("open:")) {
            activity.startActivity(new Intent().setClassName(activity, step.substring(5)));
        } else if (step.startsWith("focus:")) {
            // As on a TV, which has no touch mode.
            View view = byName(activity, root, step.substring(6));
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else if (step.startsWith("stick:")) {
            String[] parts = step.split(":");
            GamepadTest.stick(activity, Float.parseFloat(parts[1]), Float.parseFloat(parts[2]));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(parts[3])));
            GamepadTest.stick(activity, 0, 0);
        } else if (step.startsWith("tap:") || step.startsWith("drag:")) {
            String[] parts = step.split(":");
            BoardView board = find(root, BoardView.class);
            int[] from = centre(board, Integer.parseInt(parts[1]));
            int[] to = centre(board, Integer.parseInt(parts[parts.length - 1]));
            touch(board, MotionEvent.ACTION_DOWN, from);
            touch(board, MotionEvent.ACTION_UP, to);
        } else {
            View view = byName(activity, root, step);
            if (view == null) {
                throw new IllegalArgumentException("No control " + step);
            }
            view.performClick();
        }
    }

    /** There is no network: a web page that a dialog opens fails to load, as on a device that is offline. */
    private static void offline() throws InterruptedException {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            WebView web = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), WebView.class) : null;
            if (web != null && shadowOf(web).getWebViewClient() != null) {
                String url = shadowOf(web).getLastLoadedUrl();
                System.out.println("   (" + dialog.getClass().getSimpleName() + " opens " + url + ": no network)");
                shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no network", url);
                settle();
            }
        }
    }

    private static void touch(View view, int action, int[] at) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }

    /** A point inside tube n of the board. */
    public static int[] centre(BoardView board, int n) {
        for (int y = 0; y < board.getHeight(); y += 4) {
            for (int x = 0; x < board.getWidth(); x += 4) {
                if (board.getGroupAt(x, y) == board.getGroup(n)) {
                    return new int[] { x + 6, y + 12 };
                }
            }
        }
        throw new IllegalArgumentException("No tube " + n);
    }

    private static View byName(Activity activity, View view, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id != 0 && activity.findViewById(id) != null) {
            return activity.findViewById(id);
        }
        if (name.contentEquals(String.valueOf(view.getContentDescription()))
                || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byName(activity, ((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   (toast) " + ShadowToast.getTextOfLatestToast());
        }
        print(activity.getWindow().getDecorView(), activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (screenshot " + file + "; gamepad pointer at " + com.torbeRel.device.GamepadOverlay.centerX + "," + com.torbeRel.device.GamepadOverlay.centerY + ")");
    }

    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() < 0x7f000000 + 0x00ffffff && (view.getId() >>> 24) == 0x7f
                ? activity.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof BoardView) {
            BoardView board = (BoardView) view;
            StringBuilder tubes = new StringBuilder();
            for (int i = 0; i < board.getGroupCount(); i++) {
                tubes.append(' ').append(i).append(board.getGroup(i) == board.getSelected() ? "*" : "").append(board.getGroup(i));
            }
            System.out.println("   [board]" + tubes + (board.isPointerShown() ? "  (pointer shown)" : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            System.out.println("   " + (view.isFocused() ? "*" : "") + (view.isClickable() ? "[" + (id != null ? id : "button") + " " + at[0] + "," + at[1] + "] " : "") + ((TextView) view).getText().toString().replace('\n', ' ')
                    + (view.isEnabled() ? "" : " (disabled)"));
        } else if (id != null && !(view instanceof ViewGroup)) {
            System.out.println("   (" + id + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
