package com.torbeRel.adapt.utils;

/**
 * The layer hides its key-map file names and contents with a scheme that is not rebuilt here.
 * encode gives a one-way name (an MD5 of the plain one), so files written by this build can be
 * found again; decrypt has no scheme and fails, and a caller treats that as a missing map.
 */
public class KeyEventQueue
{

    public static String encode(String name)
    {
        return HashUtils.hash(name);
    }

    public static byte[] decrypt(byte[] data, byte[] key)
    {
        throw new UnsupportedOperationException("hidden key-map files are not read by this build");
    }
}
