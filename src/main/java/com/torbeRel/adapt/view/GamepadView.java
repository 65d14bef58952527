package com.torbeRel.adapt.view;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torbeRel.adapt.utils.KeyEventNames;
import com.torbeRel.keymap.KeyBinding;
import com.torbeRel.keymap.KeyMapConfig;

/**
 * The binding editor's screen: one button a gamepad key (its id is the key code, its label the
 * binding in KeyMapConfig: the key's own name while unbound, the bound key's name, or the point
 * "x,y"), and the stick calibration buttons: reset (19), left center (21) and radius (22), right
 * center (23) and radius (24). It scrolls, so that each of them can be reached on a small screen.
 * THUMBR (107) has none: the overlay keeps it for showing and hiding the pointer.
 */
public class GamepadView extends ScrollView {
    private static final int[] KEYS = { KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B,
            KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y, KeyEvent.KEYCODE_BUTTON_L1,
            KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R2,
            KeyEvent.KEYCODE_BUTTON_THUMBL };

    private final LinearLayout keys;
    private final Button[] controls = new Button[5];

    public GamepadView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 30, 50));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        keys = new LinearLayout(context);
        keys.setOrientation(LinearLayout.VERTICAL);
        for (int key : KEYS) {
            Button button = new Button(context);
            button.setId(key);
            keys.addView(button);
        }
        content.addView(keys);
        int[] ids = { 19, 21, 22, 23, 24 };
        for (int i = 0; i < ids.length; i++) {
            controls[i] = new Button(context);
            controls[i].setId(ids[i]);
            content.addView(controls[i]);
        }
        show();
    }

    public ViewGroup getGamepadView() {
        return keys;
    }

    public void setBtnOnClickListener(View.OnClickListener listener) {
        for (Button control : controls) {
            control.setOnClickListener(listener);
        }
    }

    /**
     * Called after KeyMapConfig.reset: back to the bundled bindings (keyprop) and no calibration.
     */
    public void reset() {
        KeyMapConfig.getInstance(getContext()).loadDefault();
        show();
    }

    private void show() {
        KeyMapConfig config = KeyMapConfig.getInstance(getContext());
        for (int i = 0; i < keys.getChildCount(); i++) {
            Button button = (Button) keys.getChildAt(i);
            KeyBinding binding = config.getReplaceKey(button.getId());
            button.setText(binding == null ? KeyEventNames.getKeyName(button.getId())
                    : binding.keyCode > 0 ? KeyEventNames.getKeyName(binding.keyCode) : binding.x + "," + binding.y);
        }
        controls[0].setText("Reset");
        setLeftCenterText(text(KeyMapConfig.leftStickerCenterX), text(KeyMapConfig.leftStickerCenterY));
        setLeftRadiusText(text(KeyMapConfig.leftStickerRadius));
        setRightCenterText(text(KeyMapConfig.rightStickerCenterX), text(KeyMapConfig.rightStickerCenterY));
        setRightRadiusText(text(KeyMapConfig.rightStickerRadius));
    }

    private static String text(int value) {
        return value == -1 ? "-" : String.valueOf(value);
    }

    public void setLeftCenterText(String x, String y) {
        controls[1].setText("Left center " + x + "," + y);
    }

    public void setLeftRadiusText(String radius) {
        controls[2].setText("Left radius " + radius);
    }

    public void setRightCenterText(String x, String y) {
        controls[3].setText("Right center " + x + "," + y);
    }

    public void setRightRadiusText(String radius) {
        controls[4].setText("Right radius " + radius);
    }
}
