/*
 * Maps Android key codes to their constant names for readable output. A static initializer builds
 * one SparseArray from code to name when the class loads, and getKeyName only reads from it,
 * falling back to the decimal code. The class extends KeyEvent so the inherited KEYCODE_ constants
 * can be used without qualification. Its protected constructor exists only because KeyEvent has no
 * no-argument constructor.
 */
package com.torbeRel.adapt.utils;

import android.util.SparseArray;
import android.view.KeyEvent;

public class KeyEventNames extends KeyEvent
{
    /**
     * Raw SparseArray from key code to name, filled once in the static block; because of the raw
     * type, getKeyName casts each value to String.
     */
    private static final SparseArray keyNames;

    /**
     * Never called in this class; super(0, 0) satisfies KeyEvent's constructor with action 0 and
     * key code 0, and the protected access keeps outside callers from creating instances.
     */
    protected KeyEventNames()
    {
    	super(0, 0);
    }

    /**
     * Returns the stored name, or the decimal code when there is none, so the result is never
     * null. KEYCODE_BACK yields "KEYCODE_BACK"; a code absent from the table, such as 9999, yields
     * "9999", and a negative code comes back as its signed number.
     */
    public static String getKeyName(int keyCode)
    {
        String name = (String)keyNames.get(keyCode);

        return name == null ? Integer.toString(keyCode) : name;
    }

    /**
     * Adds one entry per listed constant, and each name is the constant's own identifier text.
     * SparseArray.append is cheapest when a key is larger than every key already stored. A key out
     * of that order is still stored correctly because append then falls back to put, and a
     * repeated key replaces the earlier name. Constants not listed are left to getKeyName's
     * numeric fallback.
     */
    private static void initNames()
    {
        // The KEYCODE_ values are compile-time int constants inherited from KeyEvent, so they are
        // copied into this class at compile time and no KeyEvent field is read at runtime; the set
        // available is fixed by the SDK the code is built against.
        keyNames.append(KEYCODE_UNKNOWN, "KEYCODE_UNKNOWN");
        keyNames.append(KEYCODE_SOFT_LEFT, "KEYCODE_SOFT_LEFT");
        keyNames.append(KEYCODE_SOFT_RIGHT, "KEYCODE_SOFT_RIGHT");
        keyNames.append(KEYCODE_HOME, "KEYCODE_HOME");
        keyNames.append(KEYCODE_BACK, "KEYCODE_BACK");
        keyNames.append(KEYCODE_CALL, "KEYCODE_CALL");
        keyNames.append(KEYCODE_ENDCALL, "KEYCODE_ENDCALL");
        keyNames.append(KEYCODE_0, "KEYCODE_0");
        keyNames.append(KEYCODE_1, "KEYCODE_1");
        keyNames.append(KEYCODE_2, "KEYCODE_2");
        keyNames.append(KEYCODE_3, "KEYCODE_3");
        keyNames.append(KEYCODE_4, "KEYCODE_4");
        keyNames.append(KEYCODE_5, "KEYCODE_5");
        keyNames.append(KEYCODE_6, "KEYCODE_6");
        keyNames.append(KEYCODE_7, "KEYCODE_7");
        keyNames.append(KEYCODE_8, "KEYCODE_8");
        keyNames.append(KEYCODE_9, "KEYCODE_9");
        keyNames.append(KEYCODE_STAR, "KEYCODE_STAR");
        keyNames.append(KEYCODE_POUND, "KEYCODE_POUND");
        keyNames.append(KEYCODE_DPAD_UP, "KEYCODE_DPAD_UP");
        keyNames.append(KEYCODE_DPAD_DOWN, "KEYCODE_DPAD_DOWN");
        keyNames.append(KEYCODE_DPAD_LEFT, "KEYCODE_DPAD_LEFT");
        keyNames.append(KEYCODE_DPAD_RIGHT, "KEYCODE_DPAD_RIGHT");
        keyNames.append(KEYCODE_DPAD_CENTER, "KEYCODE_DPAD_CENTER");
        keyNames.append(KEYCODE_VOLUME_UP, "KEYCODE_VOLUME_UP");
        keyNames.append(KEYCODE_VOLUME_DOWN, "KEYCODE_VOLUME_DOWN");
        keyNames.append(KEYCODE_POWER, "KEYCODE_POWER");
        keyNames.append(KEYCODE_CAMERA, "KEYCODE_CAMERA");
        keyNames.append(KEYCODE_CLEAR, "KEYCODE_CLEAR");
        keyNames.append(KEYCODE_A, "KEYCODE_A");
        keyNames.append(KEYCODE_B, "KEYCODE_B");
        keyNames.append(KEYCODE_C, "KEYCODE_C");
        keyNames.append(KEYCODE_D, "KEYCODE_D");
        keyNames.append(KEYCODE_E, "KEYCODE_E");
        keyNames.append(KEYCODE_F, "KEYCODE_F");
        keyNames.append(KEYCODE_G, "KEYCODE_G");
        keyNames.append(KEYCODE_H, "KEYCODE_H");
        keyNames.append(KEYCODE_I, "KEYCODE_I");
        keyNames.append(KEYCODE_J, "KEYCODE_J");
        keyNames.append(KEYCODE_K, "KEYCODE_K");
        keyNames.append(KEYCODE_L, "KEYCODE_L");
        keyNames.append(KEYCODE_M, "KEYCODE_M");
        keyNames.append(KEYCODE_N, "KEYCODE_N");
        keyNames.append(KEYCODE_O, "KEYCODE_O");
        keyNames.append(KEYCODE_P, "KEYCODE_P");
        keyNames.append(KEYCODE_Q, "KEYCODE_Q");
        keyNames.append(KEYCODE_R, "KEYCODE_R");
        keyNames.append(KEYCODE_S, "KEYCODE_S");
        keyNames.append(KEYCODE_T, "KEYCODE_T");
        keyNames.append(KEYCODE_U, "KEYCODE_U");
        keyNames.append(KEYCODE_V, "KEYCODE_V");
        keyNames.append(KEYCODE_W, "KEYCODE_W");
        keyNames.append(KEYCODE_X, "KEYCODE_X");
        keyNames.append(KEYCODE_Y, "KEYCODE_Y");
        keyNames.append(KEYCODE_Z, "KEYCODE_Z");
        keyNames.append(KEYCODE_COMMA, "KEYCODE_COMMA");
        keyNames.append(KEYCODE_PERIOD, "KEYCODE_PERIOD");
        keyNames.append(KEYCODE_ALT_LEFT, "KEYCODE_ALT_LEFT");
        keyNames.append(KEYCODE_ALT_RIGHT, "KEYCODE_ALT_RIGHT");
        keyNames.append(KEYCODE_SHIFT_LEFT, "KEYCODE_SHIFT_LEFT");
        keyNames.append(KEYCODE_SHIFT_RIGHT, "KEYCODE_SHIFT_RIGHT");
        keyNames.append(KEYCODE_TAB, "KEYCODE_TAB");
        keyNames.append(KEYCODE_SPACE, "KEYCODE_SPACE");
        keyNames.append(KEYCODE_SYM, "KEYCODE_SYM");
        keyNames.append(KEYCODE_EXPLORER, "KEYCODE_EXPLORER");
        keyNames.append(KEYCODE_ENVELOPE, "KEYCODE_ENVELOPE");
        keyNames.append(KEYCODE_ENTER, "KEYCODE_ENTER");
        keyNames.append(KEYCODE_DEL, "KEYCODE_DEL");
        keyNames.append(KEYCODE_GRAVE, "KEYCODE_GRAVE");
        keyNames.append(KEYCODE_MINUS, "KEYCODE_MINUS");
        keyNames.append(KEYCODE_EQUALS, "KEYCODE_EQUALS");
        keyNames.append(KEYCODE_LEFT_BRACKET, "KEYCODE_LEFT_BRACKET");
        keyNames.append(KEYCODE_RIGHT_BRACKET, "KEYCODE_RIGHT_BRACKET");
        keyNames.append(KEYCODE_BACKSLASH, "KEYCODE_BACKSLASH");
        keyNames.append(KEYCODE_SEMICOLON, "KEYCODE_SEMICOLON");
        keyNames.append(KEYCODE_APOSTROPHE, "KEYCODE_APOSTROPHE");
        keyNames.append(KEYCODE_SLASH, "KEYCODE_SLASH");
        keyNames.append(KEYCODE_AT, "KEYCODE_AT");
        keyNames.append(KEYCODE_NUM, "KEYCODE_NUM");
        keyNames.append(KEYCODE_HEADSETHOOK, "KEYCODE_HEADSETHOOK");
        keyNames.append(KEYCODE_FOCUS, "KEYCODE_FOCUS");
        keyNames.append(KEYCODE_PLUS, "KEYCODE_PLUS");
        keyNames.append(KEYCODE_MENU, "KEYCODE_MENU");
        keyNames.append(KEYCODE_NOTIFICATION, "KEYCODE_NOTIFICATION");
        keyNames.append(KEYCODE_SEARCH, "KEYCODE_SEARCH");

        keyNames.append(KEYCODE_MEDIA_PLAY_PAUSE, "KEYCODE_MEDIA_PLAY_PAUSE");
        keyNames.append(KEYCODE_MEDIA_STOP, "KEYCODE_MEDIA_STOP");
        keyNames.append(KEYCODE_MEDIA_NEXT, "KEYCODE_MEDIA_NEXT");
        keyNames.append(KEYCODE_MEDIA_PREVIOUS, "KEYCODE_MEDIA_PREVIOUS");
        keyNames.append(KEYCODE_MEDIA_REWIND, "KEYCODE_MEDIA_REWIND");
        keyNames.append(KEYCODE_MEDIA_FAST_FORWARD, "KEYCODE_MEDIA_FAST_FORWARD");
        keyNames.append(KEYCODE_MUTE, "KEYCODE_MUTE");

        keyNames.append(KEYCODE_PAGE_UP, "KEYCODE_PAGE_UP");
        keyNames.append(KEYCODE_PAGE_DOWN, "KEYCODE_PAGE_DOWN");
        keyNames.append(KEYCODE_PICTSYMBOLS, "KEYCODE_PICTSYMBOLS");
        keyNames.append(KEYCODE_SWITCH_CHARSET, "KEYCODE_SWITCH_CHARSET");
        // Gamepad button names; any controller code not in this group or in the numbered
        // KEYCODE_BUTTON_1 to KEYCODE_BUTTON_16 entries comes back as its number.
        keyNames.append(KEYCODE_BUTTON_A, "KEYCODE_BUTTON_A");
        keyNames.append(KEYCODE_BUTTON_B, "KEYCODE_BUTTON_B");
        keyNames.append(KEYCODE_BUTTON_C, "KEYCODE_BUTTON_C");
        keyNames.append(KEYCODE_BUTTON_X, "KEYCODE_BUTTON_X");
        keyNames.append(KEYCODE_BUTTON_Y, "KEYCODE_BUTTON_Y");
        keyNames.append(KEYCODE_BUTTON_Z, "KEYCODE_BUTTON_Z");
        keyNames.append(KEYCODE_BUTTON_L1, "KEYCODE_BUTTON_L1");
        keyNames.append(KEYCODE_BUTTON_R1, "KEYCODE_BUTTON_R1");
        keyNames.append(KEYCODE_BUTTON_L2, "KEYCODE_BUTTON_L2");
        keyNames.append(KEYCODE_BUTTON_R2, "KEYCODE_BUTTON_R2");
        keyNames.append(KEYCODE_BUTTON_THUMBL, "KEYCODE_BUTTON_THUMBL");
        keyNames.append(KEYCODE_BUTTON_THUMBR, "KEYCODE_BUTTON_THUMBR");
        keyNames.append(KEYCODE_BUTTON_START, "KEYCODE_BUTTON_START");
        keyNames.append(KEYCODE_BUTTON_SELECT, "KEYCODE_BUTTON_SELECT");
        keyNames.append(KEYCODE_BUTTON_MODE, "KEYCODE_BUTTON_MODE");


        keyNames.append(KEYCODE_ESCAPE, "KEYCODE_ESCAPE");
        keyNames.append(KEYCODE_FORWARD_DEL, "KEYCODE_FORWARD_DEL");
        keyNames.append(KEYCODE_CTRL_LEFT, "KEYCODE_CTRL_LEFT");
        keyNames.append(KEYCODE_CTRL_RIGHT, "KEYCODE_CTRL_RIGHT");
        keyNames.append(KEYCODE_CAPS_LOCK, "KEYCODE_CAPS_LOCK");
        keyNames.append(KEYCODE_SCROLL_LOCK, "KEYCODE_SCROLL_LOCK");
        keyNames.append(KEYCODE_META_LEFT, "KEYCODE_META_LEFT");
        keyNames.append(KEYCODE_META_RIGHT, "KEYCODE_META_RIGHT");
        keyNames.append(KEYCODE_FUNCTION, "KEYCODE_FUNCTION");
        keyNames.append(KEYCODE_SYSRQ, "KEYCODE_SYSRQ");
        keyNames.append(KEYCODE_BREAK, "KEYCODE_BREAK");
        keyNames.append(KEYCODE_MOVE_HOME, "KEYCODE_MOVE_HOME");
        keyNames.append(KEYCODE_MOVE_END, "KEYCODE_MOVE_END");
        keyNames.append(KEYCODE_INSERT, "KEYCODE_INSERT");
        keyNames.append(KEYCODE_FORWARD, "KEYCODE_FORWARD");
        keyNames.append(KEYCODE_MEDIA_PLAY, "KEYCODE_MEDIA_PLAY");
        keyNames.append(KEYCODE_MEDIA_PAUSE, "KEYCODE_MEDIA_PAUSE");
        keyNames.append(KEYCODE_MEDIA_CLOSE, "KEYCODE_MEDIA_CLOSE");
        keyNames.append(KEYCODE_MEDIA_EJECT, "KEYCODE_MEDIA_EJECT");
        keyNames.append(KEYCODE_MEDIA_RECORD, "KEYCODE_MEDIA_RECORD");
        keyNames.append(KEYCODE_F1, "KEYCODE_F1");
        keyNames.append(KEYCODE_F2, "KEYCODE_F2");
        keyNames.append(KEYCODE_F3, "KEYCODE_F3");
        keyNames.append(KEYCODE_F4, "KEYCODE_F4");
        keyNames.append(KEYCODE_F5, "KEYCODE_F5");
        keyNames.append(KEYCODE_F6, "KEYCODE_F6");
        keyNames.append(KEYCODE_F7, "KEYCODE_F7");
        keyNames.append(KEYCODE_F8, "KEYCODE_F8");
        keyNames.append(KEYCODE_F9, "KEYCODE_F9");
        keyNames.append(KEYCODE_F10, "KEYCODE_F10");
        keyNames.append(KEYCODE_F11, "KEYCODE_F11");
        keyNames.append(KEYCODE_F12, "KEYCODE_F12");
        keyNames.append(KEYCODE_NUM_LOCK, "KEYCODE_NUM_LOCK");


        // Numeric keypad keys have their own names, so output can tell them apart from the top-row
        // digit keys.
        keyNames.append(KEYCODE_NUMPAD_0, "KEYCODE_NUMPAD_0");
        keyNames.append(KEYCODE_NUMPAD_1, "KEYCODE_NUMPAD_1");
        keyNames.append(KEYCODE_NUMPAD_2, "KEYCODE_NUMPAD_2");
        keyNames.append(KEYCODE_NUMPAD_3, "KEYCODE_NUMPAD_3");
        keyNames.append(KEYCODE_NUMPAD_4, "KEYCODE_NUMPAD_4");
        keyNames.append(KEYCODE_NUMPAD_5, "KEYCODE_NUMPAD_5");
        keyNames.append(KEYCODE_NUMPAD_6, "KEYCODE_NUMPAD_6");
        keyNames.append(KEYCODE_NUMPAD_7, "KEYCODE_NUMPAD_7");
        keyNames.append(KEYCODE_NUMPAD_8, "KEYCODE_NUMPAD_8");
        keyNames.append(KEYCODE_NUMPAD_9, "KEYCODE_NUMPAD_9");
        keyNames.append(KEYCODE_NUMPAD_DIVIDE, "KEYCODE_NUMPAD_DIVIDE");
        keyNames.append(KEYCODE_NUMPAD_MULTIPLY, "KEYCODE_NUMPAD_MULTIPLY");
        keyNames.append(KEYCODE_NUMPAD_SUBTRACT, "KEYCODE_NUMPAD_SUBTRACT");
        keyNames.append(KEYCODE_NUMPAD_ADD, "KEYCODE_NUMPAD_ADD");
        keyNames.append(KEYCODE_NUMPAD_DOT, "KEYCODE_NUMPAD_DOT");
        keyNames.append(KEYCODE_NUMPAD_COMMA, "KEYCODE_NUMPAD_COMMA");
        keyNames.append(KEYCODE_NUMPAD_ENTER, "KEYCODE_NUMPAD_ENTER");
        keyNames.append(KEYCODE_NUMPAD_EQUALS, "KEYCODE_NUMPAD_EQUALS");
        keyNames.append(KEYCODE_NUMPAD_LEFT_PAREN, "KEYCODE_NUMPAD_LEFT_PAREN");
        keyNames.append(KEYCODE_NUMPAD_RIGHT_PAREN, "KEYCODE_NUMPAD_RIGHT_PAREN");

        keyNames.append(KEYCODE_VOLUME_MUTE, "KEYCODE_VOLUME_MUTE");
        keyNames.append(KEYCODE_INFO, "KEYCODE_INFO");
        keyNames.append(KEYCODE_CHANNEL_UP, "KEYCODE_CHANNEL_UP");
        keyNames.append(KEYCODE_CHANNEL_DOWN, "KEYCODE_CHANNEL_DOWN");
        keyNames.append(KEYCODE_ZOOM_IN, "KEYCODE_ZOOM_IN");
        keyNames.append(KEYCODE_ZOOM_OUT, "KEYCODE_ZOOM_OUT");
        keyNames.append(KEYCODE_TV, "KEYCODE_TV");
        keyNames.append(KEYCODE_WINDOW, "KEYCODE_WINDOW");
        keyNames.append(KEYCODE_GUIDE, "KEYCODE_GUIDE");
        keyNames.append(KEYCODE_DVR, "KEYCODE_DVR");
        keyNames.append(KEYCODE_BOOKMARK, "KEYCODE_BOOKMARK");
        keyNames.append(KEYCODE_CAPTIONS, "KEYCODE_CAPTIONS");
        keyNames.append(KEYCODE_SETTINGS, "KEYCODE_SETTINGS");
        keyNames.append(KEYCODE_TV_POWER, "KEYCODE_TV_POWER");
        keyNames.append(KEYCODE_TV_INPUT, "KEYCODE_TV_INPUT");
        keyNames.append(KEYCODE_STB_POWER, "KEYCODE_STB_POWER");
        keyNames.append(KEYCODE_STB_INPUT, "KEYCODE_STB_INPUT");
        keyNames.append(KEYCODE_AVR_POWER, "KEYCODE_AVR_POWER");
        keyNames.append(KEYCODE_AVR_INPUT, "KEYCODE_AVR_INPUT");
        keyNames.append(KEYCODE_PROG_RED, "KEYCODE_PROG_RED");
        keyNames.append(KEYCODE_PROG_GREEN, "KEYCODE_PROG_GREEN");
        keyNames.append(KEYCODE_PROG_YELLOW, "KEYCODE_PROG_YELLOW");
        keyNames.append(KEYCODE_PROG_BLUE, "KEYCODE_PROG_BLUE");
        keyNames.append(KEYCODE_APP_SWITCH, "KEYCODE_APP_SWITCH");
        keyNames.append(KEYCODE_BUTTON_1, "KEYCODE_BUTTON_1");
        keyNames.append(KEYCODE_BUTTON_2, "KEYCODE_BUTTON_2");
        keyNames.append(KEYCODE_BUTTON_3, "KEYCODE_BUTTON_3");
        keyNames.append(KEYCODE_BUTTON_4, "KEYCODE_BUTTON_4");
        keyNames.append(KEYCODE_BUTTON_5, "KEYCODE_BUTTON_5");
        keyNames.append(KEYCODE_BUTTON_6, "KEYCODE_BUTTON_6");
        keyNames.append(KEYCODE_BUTTON_7, "KEYCODE_BUTTON_7");
        keyNames.append(KEYCODE_BUTTON_8, "KEYCODE_BUTTON_8");
        keyNames.append(KEYCODE_BUTTON_9, "KEYCODE_BUTTON_9");
        keyNames.append(KEYCODE_BUTTON_10, "KEYCODE_BUTTON_10");
        keyNames.append(KEYCODE_BUTTON_11, "KEYCODE_BUTTON_11");
        keyNames.append(KEYCODE_BUTTON_12, "KEYCODE_BUTTON_12");
        keyNames.append(KEYCODE_BUTTON_13, "KEYCODE_BUTTON_13");
        keyNames.append(KEYCODE_BUTTON_14, "KEYCODE_BUTTON_14");
        keyNames.append(KEYCODE_BUTTON_15, "KEYCODE_BUTTON_15");
        keyNames.append(KEYCODE_BUTTON_16, "KEYCODE_BUTTON_16");
        keyNames.append(KEYCODE_LANGUAGE_SWITCH, "KEYCODE_LANGUAGE_SWITCH");
        keyNames.append(KEYCODE_MANNER_MODE, "KEYCODE_MANNER_MODE");
        keyNames.append(KEYCODE_3D_MODE, "KEYCODE_3D_MODE");
        keyNames.append(KEYCODE_CONTACTS, "KEYCODE_CONTACTS");
        keyNames.append(KEYCODE_CALENDAR, "KEYCODE_CALENDAR");
        keyNames.append(KEYCODE_MUSIC, "KEYCODE_MUSIC");
        keyNames.append(KEYCODE_CALCULATOR, "KEYCODE_CALCULATOR");
        keyNames.append(KEYCODE_ZENKAKU_HANKAKU, "KEYCODE_ZENKAKU_HANKAKU");
        keyNames.append(KEYCODE_EISU, "KEYCODE_EISU");
        keyNames.append(KEYCODE_MUHENKAN, "KEYCODE_MUHENKAN");
        keyNames.append(KEYCODE_HENKAN, "KEYCODE_HENKAN");
        keyNames.append(KEYCODE_KATAKANA_HIRAGANA, "KEYCODE_KATAKANA_HIRAGANA");
        keyNames.append(KEYCODE_YEN, "KEYCODE_YEN");
        keyNames.append(KEYCODE_RO, "KEYCODE_RO");
        keyNames.append(KEYCODE_KANA, "KEYCODE_KANA");
        // To add a name, add one append line; placing it in ascending key-code order keeps append
        // on its fast path, and a code left out only changes the output to a number.
        keyNames.append(KEYCODE_ASSIST, "KEYCODE_ASSIST");
    }

    /**
     * The field is assigned before initNames runs because initNames appends to it; in the other
     * order class loading fails with a NullPointerException wrapped in an
     * ExceptionInInitializerError. The JVM finishes class initialization before any thread can
     * call getKeyName, so lookups see the complete table, and nothing writes to it afterwards.
     */
    static
    {
        keyNames = new SparseArray();

        initNames();
    }
}
