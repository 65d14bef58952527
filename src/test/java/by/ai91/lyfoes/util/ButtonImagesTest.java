/*
 * Checks that once ButtonImages.setup has wired an ImageButton, the screen's click handler runs
 * only for a press released inside the button. Screen builds a single button with id 1 and counts
 * clicks, and touch sends raw motion events straight to that view.
 */
package by.ai91.lyfoes.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonImagesTest {

    /**
     * Nothing here registers Screen as the button's listener, so a non-zero clicks count shows
     * that ButtonImages.setup attached it.
     */
    public static class Screen extends Activity implements View.OnClickListener {
        int clicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImageButton button = new ImageButton(this);
            button.setId(1);
            setContentView(button);
        }

        @Override
        public void onClick(View view) {
            clicks++;
        }
    }

    /**
     * Down time and event time are both now, and x and y both take at, so at = -20 lands above and
     * to the left of the button's bounds.
     */
    private static void touch(View view, int action, float at) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at, at, 0));
    }

    @Test
    public void onlyAReleaseOnTheButtonClicks() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ButtonImages.setup(screen, 1, "g_beaker_big");
        View button = screen.findViewById(1);

        // A cancelled press, and a press released at (-20, -20) outside the view, must both leave
        // the count at zero.
        touch(button, MotionEvent.ACTION_DOWN, 2);
        touch(button, MotionEvent.ACTION_CANCEL, 2);
        touch(button, MotionEvent.ACTION_DOWN, 2);
        touch(button, MotionEvent.ACTION_UP, -20);
        assertEquals(0, screen.clicks);

        touch(button, MotionEvent.ACTION_DOWN, 2);
        touch(button, MotionEvent.ACTION_UP, 2);
        assertEquals(1, screen.clicks);
    }
}
