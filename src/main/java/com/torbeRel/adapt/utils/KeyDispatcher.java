package com.torbeRel.adapt.utils;

import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches for a key combination: the four shoulder buttons L1, L2, R1 and R2 held down together.
 * The callback runs once per completed combination, when the last of them goes down.
 */
public class KeyDispatcher
{
    /**
     * 0 accepts keys from any input source.
     */
    public static final int DEFAULT_SOURCE = 0;
    /**
     * The source that KeyEvents must come from; DEFAULT_SOURCE accepts all.
     */
    public static int mode = DEFAULT_SOURCE;

    private static final int[] COMBINATION = { KeyEvent.KEYCODE_BUTTON_L1,
            KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R1,
            KeyEvent.KEYCODE_BUTTON_R2 };

    private Set<Integer> held = new HashSet<Integer>();

    public void dispatch(KeyEvent event, int source, MatchCallback callback)
    {
        if (source != DEFAULT_SOURCE && (event.getSource() & source) != source)
        {
            return;
        }
        dispatch(event.getKeyCode(), event.getAction(), source, callback);
    }

    public void dispatch(int key, int action, int source, MatchCallback callback)
    {
        if (action == KeyEvent.ACTION_UP)
        {
            held.remove(key);
            return;
        }
        if (action != KeyEvent.ACTION_DOWN || !held.add(key))
        {
            return;
        }
        for (int k : COMBINATION)
        {
            if (!held.contains(k))
            {
                return;
            }
        }
        callback.onMatch();
    }
}
