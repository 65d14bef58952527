/*
 * Drives the game with a fake gamepad through the key-mapping layer under Robolectric. pad
 * registers an InputDevice with joystick axes, and press sends a down and an up from device 7,
 * then hands back whatever the layer injected. stick sends one joystick move, with Z and RZ as the
 * right stick. The @Before method resets every static singleton, cache and timer the layer keeps
 * and re-captures injection, so each test starts clean. The tests cover key-to-move mapping, the
 * on-screen pointer, the menu keys, Bluetooth connection, device matching and the binding editor.
 */
package com.torbeRel.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.view.KeyEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import by.ai91.lyfoes.AppStart;
import by.ai91.lyfoes.GameplayActivity;
import by.ai91.lyfoes.R;
import by.ai91.lyfoes.SelectLevelActivity;
import by.ai91.lyfoes.view.BoardView;

import com.torbeRel.adapt.activity.BaseActivityProxy;
import com.torbeRel.adapt.activity.CustomKeyEventActivity;
import com.torbeRel.adapt.activity.GameIntroActivity;
import com.torbeRel.event.EventDispatcher;
import com.torbeRel.gamepad.GamepadMatcher;
import com.torbeRel.keymap.KeyMapConfig;
import com.torbeRel.keymap.StandardKeyHelper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Gamepad events from a Robolectric input device, through the game's screens and the layer. */
@RunWith(RobolectricTestRunner.class)
public class GamepadTest {

    /** What the layer injects through Instrumentation; the test hands it back as the system would. */
    static final LinkedBlockingQueue<KeyEvent> injected = new LinkedBlockingQueue<KeyEvent>();

    /** The layer's singletons keep the first test's application; each test starts them afresh. */
    @Before
    public void fresh() {
        // Only the fields are cleared: no object is asked to shut down, apart from the timer
        // below.
        for (Class<?> c : new Class<?>[] { BaseActivityProxy.class, BluetoothMonitor.class, KeyMapConfig.class, StandardKeyHelper.class, EventDispatcher.class, ActivityStack.class }) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(ActivityStack.class, "stack", null);
        // The timer is cancelled before it is dropped, so its thread stops running tasks left from
        // an earlier test.
        Timer timer = ReflectionHelpers.getStaticField(BaseActivityProxy.class, "timer");
        if (timer != null) {
            timer.cancel();
        }
        ReflectionHelpers.setStaticField(BaseActivityProxy.class, "timer", null);
        // Without a new empty map, bindings an earlier test saved would still be served from this
        // cache.
        ReflectionHelpers.setStaticField(KeyMapConfig.class, "keyMapCache", new HashMap<Object, Object>());
        hostInjection();
    }

    /** Under Robolectric nothing delivers what Instrumentation injects: the host does. */
    public static void hostInjection() {
        injected.clear();
        // Swapping in this Instrumentation sends every synthetic key the layer makes into injected
        // instead of to the system.
        KeyInjector.getInstance().instrumentation = new Instrumentation() {
            @Override
            public void sendKeySync(KeyEvent event) {
                injected.add(event);
            }
        };
    }

    public static InputDevice pad(int id, String name) {
        // The descriptor is built from the id, so each pad is distinct; pad(7, ...) gets "pad7".
        InputDevice.Builder builder = new InputDevice.Builder().setId(id).setName(name).setDescriptor("pad" + id)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK);
        // Each of X, Y, Z and RZ gets the range -1 to 1 with a flat of 0.1, which gives the layer
        // two sticks to read.
        for (int axis : new int[] { MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ }) {
            builder.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1, 1, 0.1f, 0, 0);
        }
        InputDevice device = builder.build();
        // Once registered with the shadow InputManager, InputDevice.getDevice(id) returns this
        // device, which press and stick rely on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class)).addInputDevice(device);
        return device;
    }

    /** Presses and releases a key of the pad; an injected key comes back to the screen. */
    public static boolean press(Activity activity, int code) throws InterruptedException {
        boolean consumed = false;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
            // Device id 7 is the pad that play registers, so press works only after pad(7, ...)
            // has been called.
            KeyEvent event = new KeyEvent(now, now, action, code, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD);
            shadowOf(event).setDevice(InputDevice.getDevice(7));
            consumed |= activity.dispatchKeyEvent(event);
            // consumed builds up over down and up, so once the down is consumed the up also waits
            // up to 500 ms for an injected key. A key nobody consumed polls without waiting, so an
            // unmapped press costs no time.
            KeyEvent back = injected.poll(consumed ? 500 : 0, TimeUnit.MILLISECONDS);
            if (back != null) {
                activity.dispatchKeyEvent(back);
            }
        }
        // True if either the down or the up was consumed.
        return consumed;
    }

    static GameplayActivity level() {
        return play().setup().get();
    }

    /**
     * Each call registers pad 7 again and opens level 1 of pack lp_baby; play returns the
     * controller so a test can drive the lifecycle itself.
     */
    static ActivityController<GameplayActivity> play() {
        pad(7, "Pad 7");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, GameplayActivity.class).putExtra(SelectLevelActivity.EXTRA_PACK, "lp_baby").putExtra(SelectLevelActivity.EXTRA_LEVEL, 1);
        return Robolectric.buildActivity(GameplayActivity.class, intent);
    }

    @Test
    public void padButtonsMoveACell() throws InterruptedException {
        GameplayActivity activity = level();
        BoardView board = activity.findViewById(R.id.board);
        // [0,1] [1,0] []: A picks tube 0, L2 (DPAD_LEFT in keyprop) goes round to tube 2, A moves.
        press(activity, KEYCODE_BUTTON_A);
        assertTrue(press(activity, KEYCODE_BUTTON_L2));
        press(activity, KEYCODE_BUTTON_A);
        // Tube 2 started empty, so one cell there shows that the move went from tube 0 to tube 2.
        assertEquals(1, board.getGroup(2).size());
    }

    /** Tube 1's centre in the window. */
    static int[] tube(BoardView board) {
        // centre gives tube 1's centre relative to the board; adding the board's window origin
        // turns it into window coordinates, which is where the overlay pointer lives.
        int[] at = AppStart.centre(board, 1), origin = new int[2];
        board.getLocationInWindow(origin);
        return new int[] { origin[0] + at[0], origin[1] + at[1] };
    }

    public static void stick(Activity activity, float x, float y) {
        MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties() };
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
        // The right stick is Z and RZ; X and Y stay at 0.
        coords[0].setAxisValue(MotionEvent.AXIS_Z, x);
        coords[0].setAxisValue(MotionEvent.AXIS_RZ, y);
        long now = SystemClock.uptimeMillis();
        // One pointer, from device 7, with joystick source and action MOVE.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1, 1, 7, 0, InputDevice.SOURCE_JOYSTICK, 0);
        shadowOf(event).setDevice(InputDevice.getDevice(7));
        activity.dispatchGenericMotionEvent(event);
    }

    @Test
    public void rightStickMovesThePointerAndR1TapsThere() throws InterruptedException {
        GameplayActivity activity = level();
        BoardView board = activity.findViewById(R.id.board);
        int[] at = tube(board);
        int x = at[0], y = at[1];
        // Each step pushes the stick one unit toward the tube on each axis and lets one 17 ms
        // frame pass. It stops when the pointer is within 9 px on both axes, or after 200 steps.
        // For example, with the pointer at x 100 and the tube at 300, signum gives +1 until the
        // gap is 9 or less.
        for (int i = 0; i < 200 && (Math.abs(GamepadOverlay.centerX - x) > 9 || Math.abs(GamepadOverlay.centerY - y) > 9); i++) {
            stick(activity, Math.signum(x - GamepadOverlay.centerX), Math.signum(y - GamepadOverlay.centerY));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
        // A centred stick stops the pointer before R1 taps at its position.
        stick(activity, 0, 0);
        assertTrue(press(activity, KEYCODE_BUTTON_R1));
        assertEquals(board.getGroup(1), board.getSelected());
    }

    @Test
    public void aStickFlickedAndLetGoLiftsItsTouch() {
        GameplayActivity activity = level();
        // These statics outlive the test, so finally puts all three back to -1 whatever happens in
        // between.
        KeyMapConfig.rightStickerCenterX = 960;
        KeyMapConfig.rightStickerCenterY = 540;
        KeyMapConfig.rightStickerRadius = 200;
        try {
            stick(activity, 1, 0);
            stick(activity, 0, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        } finally {
            KeyMapConfig.rightStickerCenterX = KeyMapConfig.rightStickerCenterY = KeyMapConfig.rightStickerRadius = -1;
        }
        Object overlay = ReflectionHelpers.getField(BaseActivityProxy.getInstance(activity), "overlayHandler");
        assertEquals(1, (int) ReflectionHelpers.getField(overlay, "rightMode"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-mdpi")
    public void theReferenceScreenScalesToALandscapeScreen() {
        // The layer scales from a 1920 by 1080 reference. On a 1280 by 720 dp screen at mdpi, one
        // px per dp, both axes scale by 2/3, so 1920 becomes 1280 and 1080 becomes 720.
        BaseActivityProxy.loadScreenMetrics(RuntimeEnvironment.getApplication());
        assertEquals(1280, BaseActivityProxy.toPixelsX(1920));
        assertEquals(720, BaseActivityProxy.toPixelsY(1080));
    }

    @Test
    public void startOpensTheMenuAndSelectGoesBack() throws InterruptedException {
        GameplayActivity activity = level();
        press(activity, KEYCODE_BUTTON_START);
        // START opens GameIntroActivity as the menu, and SELECT then finishes the game screen.
        assertEquals(GameIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        press(activity, KEYCODE_BUTTON_SELECT);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothGamepadReachesTheMatcher() {
        // The app's last screen closes, then the app starts again in the same process.
        play().setup().destroy();
        // A new game screen is opened in the same process after the first one was destroyed, and
        // the checks below run against it.
        level();
        InputDevice device = pad(8, "Pad 8");
        // Only the name links the Bluetooth device to the input device: both are "Pad 8".
        BluetoothDevice bt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(bt).setName("Pad 8");
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, bt));
        shadowOf(Looper.getMainLooper()).idle();
        // After ACL_CONNECTED, the pad's device key must be waiting as pending in EventDispatcher.
        assertTrue(EventDispatcher.getInstance(context).isPending(StandardKeyHelper.deviceKey(device)));
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, bt));
        shadowOf(Looper.getMainLooper()).idle();
        // Disconnecting shows a toast that starts with the pad's name.
        assertEquals("Pad 8 手柄已断开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListedGamepadsKeysAreMappedOthersPassThrough() {
        Context context = RuntimeEnvironment.getApplication();
        // Ids 9 and 10: only the pad named Listed Pad is matched, so its BUTTON_1 maps to
        // BUTTON_A, while the other pad's key passes through unchanged.
        for (int id = 9; id < 11; id++) {
            InputDevice device = pad(id, id == 9 ? "Listed Pad" : "Other Pad");
            GamepadMatcher.getInstance(context).onDeviceConnected(device.getName());
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_BUTTON_1);
            shadowOf(event).setDevice(device);
            assertEquals(id == 9 ? KEYCODE_BUTTON_A : KEYCODE_BUTTON_1, StandardKeyHelper.getInstance(context).mapKeyCode(event));
        }
    }

    @Test
    public void aBindingSetInTheEditorIsSavedReadBackAndUsed() throws InterruptedException {
        // The pointer is on tube 1.
        int[] at = tube(level().findViewById(R.id.board));
        GamepadOverlay.centerX = at[0];
        GamepadOverlay.centerY = at[1];
        CustomKeyEventActivity editor = Robolectric.buildActivity(CustomKeyEventActivity.class).setup().get();
        // The editor's view ids are key codes, so focusing the view with id KEYCODE_BUTTON_X
        // chooses the binding to edit.
        assertTrue(editor.findViewById(KEYCODE_BUTTON_X).requestFocus());
        // X's own key places X at the pointer.
        press(editor, KEYCODE_BUTTON_X);
        editor.finish();
        // fresh clears every singleton and the key-map cache, so the next level has to read the
        // binding back from storage rather than from memory.
        fresh();
        GameplayActivity next = level();
        press(next, KEYCODE_BUTTON_X);
        BoardView board = next.findViewById(R.id.board);
        // X now taps at tube 1's centre, which selects tube 1.
        assertEquals(board.getGroup(1), board.getSelected());
    }

    @Test
    public void resetRestoresTheDefault() throws InterruptedException {
        pad(7, "Pad 7");
        CustomKeyEventActivity editor = Robolectric.buildActivity(CustomKeyEventActivity.class).setup().get();
        Button b = editor.findViewById(KEYCODE_BUTTON_B);
        // B's default binding is shown as KEYCODE_BACK.
        assertEquals("KEYCODE_BACK", b.getText().toString());
        b.requestFocus();
        // With B focused, pressing Y rebinds B to Y, and the config reflects it at once.
        press(editor, KEYCODE_BUTTON_Y);
        assertEquals(KEYCODE_BUTTON_Y, KeyMapConfig.getInstance(editor).getReplaceKey(KEYCODE_BUTTON_B).keyCode);
        // Clicking these two views in this order resets the bindings: B goes back to BACK and the
        // left-stick centre to -1.
        editor.findViewById(21).performClick();
        editor.findViewById(19).performClick();
        assertEquals("KEYCODE_BACK", b.getText().toString());
        assertEquals(KEYCODE_BACK, KeyMapConfig.getInstance(editor).getReplaceKey(KEYCODE_BUTTON_B).keyCode);
        assertEquals(-1, KeyMapConfig.leftStickerCenterX);
    }
}
