package com.torbeRel.adapt.utils;

import android.util.SparseArray;
import android.view.KeyEvent;

/**
 * Maps Android key codes 0 through 219 to the names of the matching KeyEvent constants. It extends
 * KeyEvent, but all the lookup state is static.
 */
public class KeyEventNames extends KeyEvent
{
    /**
     * Raw SparseArray: values go in as Strings and getKeyName casts them back, so any other value
     * type put here would fail on lookup.
     */
    private static final SparseArray keyNames;

    /**
     * KeyEvent has no no-argument constructor, so a subclass must pass an action and a code; 0 and
     * 0 are used.
     */
    protected KeyEventNames()
    {
    	super(0, 0);
    }

    /**
     * Returns the constant name, or the code in decimal when the table has none: 4 gives
     * "KEYCODE_BACK", 220 gives "220", and -1 gives "-1".
     */
    public static String getKeyName(int keyCode)
    {
        String name = (String)keyNames.get(keyCode);

        return name == null ? Integer.toString(keyCode) : name;
    }

    /**
     * Keys are appended in strictly rising order, which keeps each append at the end of the arrays
     * without a search. An out-of-order key still works but falls back to put. A repeated key
     * replaces the earlier name.
     */
    private static void initNames()
    {
        // Each name matches the KeyEvent constant of the same value, so a log line can be compared
        // directly with the framework field.
        keyNames.append(0, "KEYCODE_UNKNOWN");
        keyNames.append(1, "KEYCODE_SOFT_LEFT");
        keyNames.append(2, "KEYCODE_SOFT_RIGHT");
        keyNames.append(3, "KEYCODE_HOME");
        keyNames.append(4, "KEYCODE_BACK");
        keyNames.append(5, "KEYCODE_CALL");
        keyNames.append(6, "KEYCODE_ENDCALL");
        keyNames.append(7, "KEYCODE_0");
        keyNames.append(8, "KEYCODE_1");
        keyNames.append(9, "KEYCODE_2");
        keyNames.append(10,"KEYCODE_3");
        keyNames.append(11,"KEYCODE_4");
        keyNames.append(12,"KEYCODE_5");
        keyNames.append(13,"KEYCODE_6");
        keyNames.append(14,"KEYCODE_7");
        keyNames.append(15,"KEYCODE_8");
        keyNames.append(16,"KEYCODE_9");
        keyNames.append(17,"KEYCODE_STAR");
        keyNames.append(18,"KEYCODE_POUND");
        keyNames.append(19,"KEYCODE_DPAD_UP");
        keyNames.append(20,"KEYCODE_DPAD_DOWN");
        keyNames.append(21,"KEYCODE_DPAD_LEFT");
        keyNames.append(22,"KEYCODE_DPAD_RIGHT");
        keyNames.append(23,"KEYCODE_DPAD_CENTER");
        keyNames.append(24,"KEYCODE_VOLUME_UP");
        keyNames.append(25,"KEYCODE_VOLUME_DOWN");
        keyNames.append(26,"KEYCODE_POWER");
        keyNames.append(27,"KEYCODE_CAMERA");
        keyNames.append(28,"KEYCODE_CLEAR");
        keyNames.append(29,"KEYCODE_A");
        keyNames.append(30,"KEYCODE_B");
        keyNames.append(31,"KEYCODE_C");
        keyNames.append(32,"KEYCODE_D");
        keyNames.append(33,"KEYCODE_E");
        keyNames.append(34,"KEYCODE_F");
        keyNames.append(35,"KEYCODE_G");
        keyNames.append(36,"KEYCODE_H");
        keyNames.append(37,"KEYCODE_I");
        keyNames.append(38,"KEYCODE_J");
        keyNames.append(39,"KEYCODE_K");
        keyNames.append(40,"KEYCODE_L");
        keyNames.append(41,"KEYCODE_M");
        keyNames.append(42,"KEYCODE_N");
        keyNames.append(43,"KEYCODE_O");
        keyNames.append(44,"KEYCODE_P");
        keyNames.append(45,"KEYCODE_Q");
        keyNames.append(46,"KEYCODE_R");
        keyNames.append(47,"KEYCODE_S");
        keyNames.append(48,"KEYCODE_T");
        keyNames.append(49,"KEYCODE_U");
        keyNames.append(50,"KEYCODE_V");
        keyNames.append(51,"KEYCODE_W");
        keyNames.append(52,"KEYCODE_X");
        keyNames.append(53,"KEYCODE_Y");
        keyNames.append(54,"KEYCODE_Z");
        keyNames.append(55,"KEYCODE_COMMA");
        keyNames.append(56,"KEYCODE_PERIOD");
        keyNames.append(57,"KEYCODE_ALT_LEFT");
        keyNames.append(58,"KEYCODE_ALT_RIGHT");
        keyNames.append(59,"KEYCODE_SHIFT_LEFT");
        keyNames.append(60,"KEYCODE_SHIFT_RIGHT");
        keyNames.append(61,"KEYCODE_TAB");
        keyNames.append(62,"KEYCODE_SPACE");
        keyNames.append(63,"KEYCODE_SYM");
        keyNames.append(64,"KEYCODE_EXPLORER");
        keyNames.append(65,"KEYCODE_ENVELOPE");
        keyNames.append(66,"KEYCODE_ENTER");
        keyNames.append(67,"KEYCODE_DEL");
        keyNames.append(68,"KEYCODE_GRAVE");
        keyNames.append(69,"KEYCODE_MINUS");
        keyNames.append(70,"KEYCODE_EQUALS");
        keyNames.append(71,"KEYCODE_LEFT_BRACKET");
        keyNames.append(72,"KEYCODE_RIGHT_BRACKET");
        keyNames.append(73,"KEYCODE_BACKSLASH");
        keyNames.append(74,"KEYCODE_SEMICOLON");
        keyNames.append(75,"KEYCODE_APOSTROPHE");
        keyNames.append(76,"KEYCODE_SLASH");
        keyNames.append(77,"KEYCODE_AT");
        keyNames.append(78,"KEYCODE_NUM");
        keyNames.append(79,"KEYCODE_HEADSETHOOK");
        keyNames.append(80,"KEYCODE_FOCUS");
        keyNames.append(81,"KEYCODE_PLUS");
        keyNames.append(82,"KEYCODE_MENU");
        keyNames.append(83,"KEYCODE_NOTIFICATION");
        keyNames.append(84,"KEYCODE_SEARCH");

        // Media keys, 85 to 91. There are no gaps between groups; the blank lines only separate
        // them.
        keyNames.append(85,"KEYCODE_MEDIA_PLAY_PAUSE");
        keyNames.append(86,"KEYCODE_MEDIA_STOP");
        keyNames.append(87,"KEYCODE_MEDIA_NEXT");
        keyNames.append(88,"KEYCODE_MEDIA_PREVIOUS");
        keyNames.append(89,"KEYCODE_MEDIA_REWIND");
        keyNames.append(90,"KEYCODE_MEDIA_FAST_FORWARD");
        keyNames.append(91,"KEYCODE_MUTE");

        // Page keys and the gamepad buttons, 92 to 110.
        keyNames.append(92,"KEYCODE_PAGE_UP");
        keyNames.append(93,"KEYCODE_PAGE_DOWN");
        keyNames.append(94,"KEYCODE_PICTSYMBOLS");
        keyNames.append(95,"KEYCODE_SWITCH_CHARSET");
        keyNames.append(96,"KEYCODE_BUTTON_A");
        keyNames.append(97,"KEYCODE_BUTTON_B");
        keyNames.append(98,"KEYCODE_BUTTON_C");
        keyNames.append(99,"KEYCODE_BUTTON_X");
        keyNames.append(100,"KEYCODE_BUTTON_Y");
        keyNames.append(101,"KEYCODE_BUTTON_Z");
        keyNames.append(102,"KEYCODE_BUTTON_L1");
        keyNames.append(103,"KEYCODE_BUTTON_R1");
        keyNames.append(104,"KEYCODE_BUTTON_L2");
        keyNames.append(105,"KEYCODE_BUTTON_R2");
        keyNames.append(106,"KEYCODE_BUTTON_THUMBL");
        keyNames.append(107,"KEYCODE_BUTTON_THUMBR");
        keyNames.append(108,"KEYCODE_BUTTON_START");
        keyNames.append(109,"KEYCODE_BUTTON_SELECT");
        keyNames.append(110,"KEYCODE_BUTTON_MODE");


        // Desktop keyboard keys, from escape through F12 and num lock, 111 to 143.
        keyNames.append(111,"KEYCODE_ESCAPE");
        keyNames.append(112,"KEYCODE_FORWARD_DEL");
        keyNames.append(113,"KEYCODE_CTRL_LEFT");
        keyNames.append(114,"KEYCODE_CTRL_RIGHT");
        keyNames.append(115,"KEYCODE_CAPS_LOCK");
        keyNames.append(116,"KEYCODE_SCROLL_LOCK");
        keyNames.append(117,"KEYCODE_META_LEFT");
        keyNames.append(118,"KEYCODE_META_RIGHT");
        keyNames.append(119,"KEYCODE_FUNCTION");
        keyNames.append(120,"KEYCODE_SYSRQ");
        keyNames.append(121,"KEYCODE_BREAK");
        keyNames.append(122,"KEYCODE_MOVE_HOME");
        keyNames.append(123,"KEYCODE_MOVE_END");
        keyNames.append(124,"KEYCODE_INSERT");
        keyNames.append(125,"KEYCODE_FORWARD");
        keyNames.append(126,"KEYCODE_MEDIA_PLAY");
        keyNames.append(127,"KEYCODE_MEDIA_PAUSE");
        keyNames.append(128,"KEYCODE_MEDIA_CLOSE");
        keyNames.append(129,"KEYCODE_MEDIA_EJECT");
        keyNames.append(130,"KEYCODE_MEDIA_RECORD");
        keyNames.append(131,"KEYCODE_F1");
        keyNames.append(132,"KEYCODE_F2");
        keyNames.append(133,"KEYCODE_F3");
        keyNames.append(134,"KEYCODE_F4");
        keyNames.append(135,"KEYCODE_F5");
        keyNames.append(136,"KEYCODE_F6");
        keyNames.append(137,"KEYCODE_F7");
        keyNames.append(138,"KEYCODE_F8");
        keyNames.append(139,"KEYCODE_F9");
        keyNames.append(140,"KEYCODE_F10");
        keyNames.append(141,"KEYCODE_F11");
        keyNames.append(142,"KEYCODE_F12");
        keyNames.append(143,"KEYCODE_NUM_LOCK");


        // Numeric keypad keys, 144 to 163; these are distinct from the top-row digit codes 7 to
        // 16.
        keyNames.append(144,"KEYCODE_NUMPAD_0");
        keyNames.append(145,"KEYCODE_NUMPAD_1");
        keyNames.append(146,"KEYCODE_NUMPAD_2");
        keyNames.append(147,"KEYCODE_NUMPAD_3");
        keyNames.append(148,"KEYCODE_NUMPAD_4");
        keyNames.append(149,"KEYCODE_NUMPAD_5");
        keyNames.append(150,"KEYCODE_NUMPAD_6");
        keyNames.append(151,"KEYCODE_NUMPAD_7");
        keyNames.append(152,"KEYCODE_NUMPAD_8");
        keyNames.append(153,"KEYCODE_NUMPAD_9");
        keyNames.append(154,"KEYCODE_NUMPAD_DIVIDE");
        keyNames.append(155,"KEYCODE_NUMPAD_MULTIPLY");
        keyNames.append(156,"KEYCODE_NUMPAD_SUBTRACT");
        keyNames.append(157,"KEYCODE_NUMPAD_ADD");
        keyNames.append(158,"KEYCODE_NUMPAD_DOT");
        keyNames.append(159,"KEYCODE_NUMPAD_COMMA");
        keyNames.append(160,"KEYCODE_NUMPAD_ENTER");
        keyNames.append(161,"KEYCODE_NUMPAD_EQUALS");
        keyNames.append(162,"KEYCODE_NUMPAD_LEFT_PAREN");
        keyNames.append(163,"KEYCODE_NUMPAD_RIGHT_PAREN");

        // TV, set-top and generic button keys, 164 to 219. 219 is the last code named, so anything
        // higher comes back as a number.
        keyNames.append(164,"KEYCODE_VOLUME_MUTE");
        keyNames.append(165,"KEYCODE_INFO");
        keyNames.append(166,"KEYCODE_CHANNEL_UP");
        keyNames.append(167,"KEYCODE_CHANNEL_DOWN");
        keyNames.append(168,"KEYCODE_ZOOM_IN");
        keyNames.append(169,"KEYCODE_ZOOM_OUT");
        keyNames.append(170,"KEYCODE_TV");
        keyNames.append(171,"KEYCODE_WINDOW");
        keyNames.append(172,"KEYCODE_GUIDE");
        keyNames.append(173,"KEYCODE_DVR");
        keyNames.append(174,"KEYCODE_BOOKMARK");
        keyNames.append(175,"KEYCODE_CAPTIONS");
        keyNames.append(176,"KEYCODE_SETTINGS");
        keyNames.append(177,"KEYCODE_TV_POWER");
        keyNames.append(178,"KEYCODE_TV_INPUT");
        keyNames.append(179,"KEYCODE_STB_POWER");
        keyNames.append(180,"KEYCODE_STB_INPUT");
        keyNames.append(181,"KEYCODE_AVR_POWER");
        keyNames.append(182,"KEYCODE_AVR_INPUT");
        keyNames.append(183,"KEYCODE_PROG_RED");
        keyNames.append(184,"KEYCODE_PROG_GREEN");
        keyNames.append(185,"KEYCODE_PROG_YELLOW");
        keyNames.append(186,"KEYCODE_PROG_BLUE");
        keyNames.append(187,"KEYCODE_APP_SWITCH");
        // KEYCODE_BUTTON_1 to 16 take codes 188 to 203, one per button: button n is 187 + n, so
        // button 5 is 192.
        keyNames.append(188,"KEYCODE_BUTTON_1");
        keyNames.append(189,"KEYCODE_BUTTON_2");
        keyNames.append(190,"KEYCODE_BUTTON_3");
        keyNames.append(191,"KEYCODE_BUTTON_4");
        keyNames.append(192,"KEYCODE_BUTTON_5");
        keyNames.append(193,"KEYCODE_BUTTON_6");
        keyNames.append(194,"KEYCODE_BUTTON_7");
        keyNames.append(195,"KEYCODE_BUTTON_8");
        keyNames.append(196,"KEYCODE_BUTTON_9");
        keyNames.append(197,"KEYCODE_BUTTON_10");
        keyNames.append(198,"KEYCODE_BUTTON_11");
        keyNames.append(199,"KEYCODE_BUTTON_12");
        keyNames.append(200,"KEYCODE_BUTTON_13");
        keyNames.append(201,"KEYCODE_BUTTON_14");
        keyNames.append(202,"KEYCODE_BUTTON_15");
        keyNames.append(203,"KEYCODE_BUTTON_16");
        keyNames.append(204,"KEYCODE_LANGUAGE_SWITCH");
        keyNames.append(205,"KEYCODE_MANNER_MODE");
        keyNames.append(206,"KEYCODE_3D_MODE");
        keyNames.append(207,"KEYCODE_CONTACTS");
        keyNames.append(208,"KEYCODE_CALENDAR");
        keyNames.append(209,"KEYCODE_MUSIC");
        keyNames.append(210,"KEYCODE_CALCULATOR");
        keyNames.append(211,"KEYCODE_ZENKAKU_HANKAKU");
        keyNames.append(212,"KEYCODE_EISU");
        keyNames.append(213,"KEYCODE_MUHENKAN");
        keyNames.append(214,"KEYCODE_HENKAN");
        keyNames.append(215,"KEYCODE_KATAKANA_HIRAGANA");
        keyNames.append(216,"KEYCODE_YEN");
        keyNames.append(217,"KEYCODE_RO");
        keyNames.append(218,"KEYCODE_KANA");
        keyNames.append(219,"KEYCODE_ASSIST");
    }

    /**
     * Runs once at class load. The array must exist before initNames fills it, and both happen
     * before getKeyName can be called.
     */
    static
    {
        keyNames = new SparseArray();

        initNames();
    }
}
