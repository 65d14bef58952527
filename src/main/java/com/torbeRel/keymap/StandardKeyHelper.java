/*
 * Translates key codes sent by attached gamepads into standard key codes through a per-device
 * StandardKeyMap. onDeviceAttached builds a device key from the device name and, on newer APIs,
 * its descriptor. It loads that device's map once, trying a stored JSON file first, then the
 * bundled asset list matched on TV factory, model and gamepad name, and finally a request through
 * EventDispatcher. An ADAPTER_FIEL event later reloads the stored file for that key through
 * removeMap. Maps are kept in a static list searched by name, where mapKeyCode finds the map for
 * each KeyEvent's device.
 */
package com.torbeRel.keymap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.torbeRel.adapt.utils.DeviceInfo;
import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.adapt.utils.HexUtils;
import com.torbeRel.adapt.utils.KeyEventQueue;
import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.utils.PathUtils;
import com.torbeRel.event.EventCallback;
import com.torbeRel.event.EventDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardKeyHelper {
    /**
     * Created by the first getInstance call with the context given then.
     */
    private static StandardKeyHelper instance = null;
    /**
     * Holds one StandardKeyMap per parse. findMap returns the first map with a given name, so an
     * earlier entry hides any later one with the same name.
     */
    private static List loadedMaps = new ArrayList();
    /**
     * Device keys already taken up by onDeviceAttached. A key here is tried again only while the
     * dispatcher still reports it pending.
     */
    private static List pendingDevices = new ArrayList();
    /**
     * JSON text of the most recently parsed map, returned by getAdaptKey.
     */
    private String adaptKey;
    private EventCallback listener;
    private Context context;

    private StandardKeyHelper() {
        this.listener = new AdaptEventListener(this);
        this.adaptKey = null;
    }

    /**
     * Keeps the context exactly as passed and registers for ADAPTER_FIEL events.
     */
    private StandardKeyHelper(Context context) {
        this.listener = new AdaptEventListener(this);
        this.adaptKey = null;
        this.context = context;
        EventDispatcher.getInstance(context).register(this.listener);
    }

    /**
     * Linear search by exact name; returns null when no map has that name.
     */
    public static StandardKeyMap findMap(String str) {
        Iterator iterator = loadedMaps.iterator();
        while (iterator.hasNext()) {
            StandardKeyMap standardKeyMap = (StandardKeyMap) iterator.next();
            if (standardKeyMap.name.equals(str)) {
                return standardKeyMap;
            }
        }
        return null;
    }

    public static StandardKeyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StandardKeyHelper(context);
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public static String deviceKey(InputDevice inputDevice) {
        if (inputDevice == null) {
            return "";
        }
        if (DeviceUtils.isNewApi()) {
            return getDeviceName(inputDevice) + "_" + inputDevice.getDescriptor();
        }
        return getDeviceName(inputDevice);
    }

    private void parseStandardKeyMap(JSONObject jSONObject, String str) {
        if (jSONObject != null) {
            // adaptKey is replaced before any field is checked, so it changes even when the parse
            // then fails.
            this.adaptKey = jSONObject.toString();
            JSONObject standardKeys = null;
            String axisX = null;
            String axisY = null;
            String axisRX = null;
            String axisRY;
            // STANDARD_KEYS and the four axis keys are required and the axis values must be JSON
            // strings. A missing one is logged and leaves it and every later one null, and the
            // parseInt calls below then throw out of this method, so no map is added.
            try {
                standardKeys = (JSONObject) jSONObject.get("STANDARD_KEYS");
                axisX = (String) jSONObject.get("AXIS_X_KEY");
                axisY = (String) jSONObject.get("AXIS_Y_KEY");
                axisRX = (String) jSONObject.get("AXIS_RX_KEY");
                axisRY = (String) jSONObject.get("AXIS_RY_KEY");
            } catch (JSONException e) {
                Logger.error("TransStandardKeyHelper", "parseStandardKeyMapFromJson e = " + e.getMessage());
                axisRY = null;
            }
            // The offsets are optional. A missing one logs a warning, and it keeps the map's 0.0
            // default, as does an empty value or the text "null".
            String axisXOffset;
            try {
                axisXOffset = (String) jSONObject.get("AXIS_X_OFFSET");
            } catch (JSONException e) {
                Logger.warn("TransStandardKeyHelper", "parseStandardKeyMapFromJson e = " + e.getMessage());
                axisXOffset = null;
            }
            String axisYOffset;
            try {
                axisYOffset = (String) jSONObject.get("AXIS_Y_OFFSET");
            } catch (JSONException e) {
                Logger.warn("TransStandardKeyHelper", "parseStandardKeyMapFromJson e = " + e.getMessage());
                axisYOffset = null;
            }
            String axisRXOffset;
            try {
                axisRXOffset = (String) jSONObject.get("AXIS_RX_OFFSET");
            } catch (JSONException e) {
                Logger.warn("TransStandardKeyHelper", "parseStandardKeyMapFromJson e = " + e.getMessage());
                axisRXOffset = null;
            }
            String axisRYOffset;
            try {
                axisRYOffset = (String) jSONObject.get("AXIS_RY_OFFSET");
            } catch (JSONException e) {
                Logger.warn("TransStandardKeyHelper", "parseStandardKeyMapFromJson e = " + e.getMessage());
                axisRYOffset = null;
            }
            StandardKeyMap standardKeyMap = new StandardKeyMap(this);
            standardKeyMap.name = str;
            standardKeyMap.axisX = Integer.parseInt(axisX);
            standardKeyMap.axisY = Integer.parseInt(axisY);
            standardKeyMap.axisRX = Integer.parseInt(axisRX);
            standardKeyMap.axisRY = Integer.parseInt(axisRY);
            if (!TextUtils.isEmpty(axisXOffset) && !axisXOffset.equals("null")) {
                standardKeyMap.axisXOffset = Double.parseDouble(axisXOffset);
            }
            if (!TextUtils.isEmpty(axisYOffset) && !axisYOffset.equals("null")) {
                standardKeyMap.axisYOffset = Double.parseDouble(axisYOffset);
            }
            if (!TextUtils.isEmpty(axisRXOffset) && !axisRXOffset.equals("null")) {
                standardKeyMap.axisRXOffset = Double.parseDouble(axisRXOffset);
            }
            if (!TextUtils.isEmpty(axisRYOffset) && !axisRYOffset.equals("null")) {
                standardKeyMap.axisRYOffset = Double.parseDouble(axisRYOffset);
            }
            // STANDARD_KEYS maps a standard key code to the device's own key code
            Iterator<String> keys = standardKeys.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // The pair is stored the other way round, device code to standard code,
                    // because mapKeyCode looks up the code the device sent. For example
                    // {"96":"188"} makes an event with code 188 come out as 96. A non-numeric
                    // entry is logged and skipped, and when two entries share a device code the
                    // one iterated last wins.
                    standardKeyMap.keyMap.put(Integer.valueOf((String) standardKeys.get(key)), Integer.valueOf(key));
                } catch (NumberFormatException e) {
                    Logger.error("TransStandardKeyHelper", "e = " + e.getMessage());
                } catch (JSONException e) {
                    Logger.error("TransStandardKeyHelper", "e = " + e.getMessage());
                }
            }
            // The map is added even if some key entries were skipped, and no older map with the
            // same name is removed here.
            loadedMaps.add(standardKeyMap);
        }
    }

    private String getDeviceDescriptor(InputDevice inputDevice) {
        if (DeviceUtils.isNewApi()) {
            return inputDevice.getDescriptor();
        }
        return "";
    }

    private boolean hasKeyFile(String str) {
        return new File(getFilePath(str)).exists();
    }

    /**
     * Lines are joined without their line breaks before decoding. Any IO, JSON or other failure,
     * decryption included, is logged and gives null, which parseStandardKeyMap ignores.
     */
    private JSONObject readJsonFile(String str) {
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(str));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            bufferedReader.close();
            String stringBuffer2 = stringBuffer.toString();
            // The stored text is hex encoded and encrypted with the device key
            if (!com.torbeRel.device.ConfigFlags.isScaleDisabled()) {
                byte[] toBytes = HexUtils.toBytes(new String(stringBuffer2.getBytes()).toCharArray());
                stringBuffer2 = new String(KeyEventQueue.decrypt(toBytes, DeviceUtils.getKey(this.context)));
            }
            return new JSONObject(stringBuffer2);
        } catch (IOException e) {
            Logger.error("TransStandardKeyHelper", "readJsonFromSD IOException e = " + e.getMessage());
            return null;
        } catch (JSONException e2) {
            Logger.error("TransStandardKeyHelper", "readJsonFromSD JSONException e = " + e2.getMessage());
            return null;
        } catch (Exception e3) {
            Logger.error("TransStandardKeyHelper", "readJsonFromSD Exception e = " + e3.getMessage());
            return null;
        }
    }

    private boolean isLoaded(String str) {
        if (findMap(str) != null) {
            return true;
        }
        return false;
    }

    /**
     * A null result from readJsonFile adds no map.
     */
    private void loadFromFile(String str) {
        parseStandardKeyMap(readJsonFile(getFilePath(str)), str);
    }

    private static String getDeviceName(InputDevice inputDevice) {
        return inputDevice.getName().replaceAll(" ", "_");
    }

    /**
     * When no map has this name, remove(null) leaves the list unchanged. The stored file is then
     * read again, so a map appears only if that file now parses.
     */
    void removeMap(String str) {
        loadedMaps.remove(findMap(str));
        loadFromFile(str);
    }

    /**
     * Uses the device key as the file name unless scaling is enabled, in which case it is passed
     * through KeyEventQueue.encode first, the same rule KeyMapConfig uses for its config file.
     */
    private String getFilePath(String str) {
        if (com.torbeRel.device.ConfigFlags.isScaleDisabled()) {
            return PathUtils.dataDir(this.context) + str;
        }
        return PathUtils.dataDir(this.context) + KeyEventQueue.encode(str);
    }

    /**
     * The first entry whose factory, model and gamepad name all match is used. On newer APIs its
     * descriptor must match as well, and a mismatch returns false at once without trying later
     * entries. A missing asset, or an entry lacking one of the four fields, gives false.
     */
    private boolean loadFromAssets(InputDevice inputDevice) {
        String readAssetText = DeviceUtils.readAssetText(this.context, "assets_standard_keymap");
        if (readAssetText == null) {
            return false;
        }
        try {
            JSONArray jSONArray = new JSONArray(readAssetText);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                String factory = jSONObject.getString("KEY_FOR_TV_FACTRURER");
                String model = jSONObject.getString("KEY_FOR_TV_MD");
                String gamepadName = jSONObject.getString("GAMEPAD_NAME");
                String descriptor = jSONObject.getString("GAMEPAD_DESCRIPTOR");
                if (factory.equals(DeviceInfo.getFactory()) && model.equals(DeviceInfo.getModel()) && gamepadName.equals(getDeviceName(inputDevice))) {
                    if (DeviceUtils.isNewApi()) {
                        if (!descriptor.equals(inputDevice.getDescriptor())) {
                            return false;
                        }
                        parseStandardKeyMap(jSONObject, deviceKey(inputDevice));
                    } else {
                        parseStandardKeyMap(jSONObject, deviceKey(inputDevice));
                    }
                    return true;
                }
            }
        } catch (JSONException e) {
            Logger.error("TransStandardKeyHelper", "loadStandardKeyFromAssetes e =" + e.getMessage());
        }
        return false;
    }

    /**
     * Without a loaded map for the event's device, or without an entry for this code, the code is
     * returned unchanged. With an entry 188 → 96, an event with code 188 returns 96.
     */
    public int mapKeyCode(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        StandardKeyMap map = findMap(deviceKey(keyEvent.getDevice()));
        if (map == null || !map.keyMap.containsKey(Integer.valueOf(keyCode))) {
            return keyCode;
        }
        return ((Integer) map.keyMap.get(Integer.valueOf(keyCode))).intValue();
    }

    /**
     * Returns a fixed message until a map has been parsed.
     */
    public String getAdaptKey() {
        if (this.adaptKey == null) {
            return "adaptKey is null";
        }
        return this.adaptKey;
    }

    public void onDeviceAttached(InputDevice inputDevice) {
        String deviceKey = deviceKey(inputDevice);
        // A device whose map is already loaded is left alone.
        if (!isLoaded(deviceKey)) {
            EventDispatcher dispatcher = EventDispatcher.getInstance(this.context);
            // A key the dispatcher still marks pending is dropped from pendingDevices so that this
            // call handles it again.
            if (dispatcher.isPending(deviceKey)) {
                pendingDevices.remove(deviceKey);
            }
            if (!pendingDevices.contains(deviceKey)) {
                pendingDevices.add(deviceKey);
                dispatcher.markPending(deviceKey);
                // Sources are tried in order: the stored file, then the bundled asset list, and
                // only if neither applies is the map requested from the dispatcher with the device
                // name and descriptor.
                if (hasKeyFile(deviceKey)) {
                    loadFromFile(deviceKey);
                } else if (!loadFromAssets(inputDevice)) {
                    dispatcher.request(deviceKey, getDeviceName(inputDevice), getDeviceDescriptor(inputDevice));
                }
            }
        }
    }
}
