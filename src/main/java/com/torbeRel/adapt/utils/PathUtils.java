package com.torbeRel.adapt.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Directories of the layer's files; each ends with a separator, so a file name can follow.
 */
public class PathUtils
{

    public static String externalDir()
    {
        return Environment.getExternalStorageDirectory() + File.separator + "torbeRel" + File.separator;
    }

    public static String internalDir(Context context)
    {
        return context.getFilesDir() + File.separator;
    }

    /**
     * Per-gamepad key maps.
     */
    public static String dataDir(Context context)
    {
        return context.getFilesDir() + File.separator + "keymaps" + File.separator;
    }
}
