package com.torbeRel.adapt.utils;

/**
 * Called by KeyDispatcher when the key combination it watches for is complete.
 */
public interface MatchCallback
{
    void onMatch();
}
