/*
 * Reads drawables, text and Properties from the package assets or from files, writes Properties to
 * a path, and tells gamepads by their input sources. Every read helper reports a missing or
 * unreadable source as null instead of throwing, and closes its stream in a finally block.
 */
package com.torbeRel.adapt.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.InputDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Device checks and the asset and file access of the layer.
 */
public class DeviceUtils
{

    /**
     * Returns null when the asset is missing.
     */
    public static Drawable loadDrawable(Context context, String asset)
    {
        try
        {
            InputStream in = context.getAssets().open(asset);
            try
            {
                // The stream is closed in finally only after createFromStream has read it, whether
                // decoding succeeds or throws.
                return Drawable.createFromStream(in, asset);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // Only IOException is caught; the message is logged and the caller gets null.
            Logger.error("DeviceUtils", "loadDrawable " + asset + " e = " + e.getMessage());
            return null;
        }
    }

    /**
     * InputDevice sources and descriptors exist from API 16 on.
     */
    public static boolean isNewApi()
    {
        // JELLY_BEAN is API level 16.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isGamepadSupported()
    {
        return isNewApi();
    }

    public static boolean isGamepadDevice(InputDevice device)
    {
        if (device == null)
        {
            return false;
        }
        int sources = device.getSources();
        // Each constant carries its class bit as well, so the full match is needed: a keyboard's
        // sources share the button class bit with SOURCE_GAMEPAD but lack the gamepad bit, and
        // fail the test.
        return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /**
     * Returns null when the file is missing or unreadable.
     */
    public static Properties loadProperties(Context context, String path)
    {
        try
        {
            // A missing file throws FileNotFoundException, which is an IOException and so lands in
            // the catch.
            return readProperties(new FileInputStream(path));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public static Properties loadPropertiesFromAssets(Context context, String asset)
    {
        try
        {
            return readProperties(context.getAssets().open(asset));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * The stream is closed whether load succeeds or throws; the IOException goes on to the caller,
     * which turns it into null.
     */
    private static Properties readProperties(InputStream in) throws IOException
    {
        try
        {
            Properties props = new Properties();
            props.load(in);
            return props;
        }
        finally
        {
            in.close();
        }
    }

    public static void saveProperties(Context context, String path, Properties props)
    {
        try
        {
            // Creating the parent directories first keeps FileOutputStream from failing on a path
            // whose directory does not exist yet.
            new File(path).getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(path);
            try
            {
                // With a null comment, store writes only its date comment line before the entries.
                props.store(out, null);
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Logger.error("DeviceUtils", "saveProperties e = " + e.getMessage());
        }
    }

    /**
     * Returns null when the asset is missing.
     */
    public static String readAssetText(Context context, String asset)
    {
        try
        {
            InputStream in = context.getAssets().open(asset);
            try
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // All bytes are collected before decoding, so a UTF-8 character split across two
                // 4096-byte reads still decodes whole.
                for (int n; (n = in.read(buf)) > 0;)
                {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * The key of the layer's hidden key-map files. It is not rebuilt (see KeyEventQueue), so
     * there is none.
     */
    public static byte[] getKey(Context context)
    {
        return null;
    }
}
