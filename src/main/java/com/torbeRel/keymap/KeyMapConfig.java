/*
 * Keeps the per-game mapping from key codes to replacement key codes or screen touch positions,
 * plus centre and radius values for a left and a right stick. The singleton is built on the first
 * getInstance call. It loads a Properties file named after the package and falls back to the
 * bundled keyprop asset when that load leaves props null. parseProperties turns every entry into a
 * KeyBinding held in a static cache. Callers edit the cache with putReplaceKey and edit the static
 * stick fields, then save writes both back and reloads. A CLICK_FILE event triggers load again.
 */
package com.torbeRel.keymap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torbeRel.adapt.activity.BaseActivityProxy;
import com.torbeRel.adapt.utils.DeviceUtils;
import com.torbeRel.adapt.utils.KeyEventQueue;
import com.torbeRel.adapt.utils.Logger;
import com.torbeRel.adapt.utils.PathUtils;
import com.torbeRel.device.ConfigFlags;
import com.torbeRel.event.EventCallback;
import com.torbeRel.event.EventDispatcher;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class KeyMapConfig {
    /**
     * Set by the first getInstance call and then returned to every caller, together with the
     * context it was first given.
     */
    private static KeyMapConfig instance = null;
    /**
     * Maps each property key to its KeyBinding. For key entries that key is the decimal key code,
     * as getReplaceKey and putReplaceKey use it, but parseProperties stores every property here,
     * the stick and package entries included.
     */
    private static HashMap keyMapCache = new HashMap();
    /**
     * -1 means no value. reset sets all six stick fields back to -1, and parseProperties
     * overwrites only those whose property is present and non-empty.
     */
    public static int leftStickerCenterX = -1;
    public static int leftStickerCenterY = -1;
    public static int leftStickerRadius = -1;
    public static int rightStickerCenterX = -1;
    public static int rightStickerCenterY = -1;
    public static int rightStickerRadius = -1;
    /**
     * May be null after load, which the context constructor checks for. It is created empty by
     * save if still null.
     */
    private Properties props;
    private EventCallback listener;
    private Context context;

    private KeyMapConfig() {
        this.listener = new ClickFileListener(this);
    }

    /**
     * Keeps the application context and registers for CLICK_FILE before the first load. The
     * bundled defaults are read only when the saved file leaves props null.
     */
    private KeyMapConfig(Context context) {
        this.listener = new ClickFileListener(this);
        this.context = context.getApplicationContext();
        EventDispatcher.getInstance(context).register(this.listener);
        load();
        if (this.props == null) {
            loadDefault();
        }
    }

    /**
     * The context matters only on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public static KeyMapConfig getInstance(Context context) {
        if (instance == null) {
            instance = new KeyMapConfig(context);
        }
        return instance;
    }

    /**
     * Builds the value that isPair recognises as a touch position, e.g. ("120", "80") gives
     * "120,80".
     */
    public static String joinPair(String str, String str2) {
        return str + "," + str2;
    }

    /**
     * Any comma at all marks a pair, which parseProperties then splits on commas.
     */
    private static boolean isPair(String str) {
        return str.contains(",");
    }

    private void putLeftStickerRadius() {
        this.props.put("KEY_FOR_LEFT_STICKER_RADIUS", String.valueOf(leftStickerRadius));
    }

    private void putRightStickerCenter() {
        this.props.put("KEY_FOR_RIGHT_STICKER_CENTER_X", String.valueOf(rightStickerCenterX));
        // This key name must stay the same as the one parseProperties reads for
        // rightStickerCenterY, or the saved value is never read back.
        this.props.put("KEY_FOR_RIGHT_TICKER_CENTER_Y", String.valueOf(rightStickerCenterY));
    }

    private void putLeftStickerCenter() {
        this.props.put("KEY_FOR_LEFT_STICKER_CENTER_X", String.valueOf(leftStickerCenterX));
        this.props.put("KEY_FOR_LEFT_STICKER_CENTER_Y", String.valueOf(leftStickerCenterY));
    }

    /**
     * In proxy mode, or with scaling disabled, the file is stored in the external directory under
     * the package name with dots turned to underscores. Otherwise that same name, e.g. com_a_b for
     * com.a.b, goes through KeyEventQueue.encode and the file is stored in the internal directory.
     */
    private static String getConfigFileName(Context context) {
        return (ConfigFlags.isProxyMode() || ConfigFlags.isScaleDisabled()) ? PathUtils.externalDir() + context.getPackageName().replaceAll("\\.", "_") : PathUtils.internalDir(context) + KeyEventQueue.encode(context.getPackageName().replaceAll("\\.", "_"));
    }

    private void putRightStickerRadius() {
        this.props.put("KEY_FOR_RIGHT_STICKER_RADIUS", String.valueOf(rightStickerRadius));
    }

    /**
     * Returns null when nothing is cached under that key code.
     */
    public KeyBinding getReplaceKey(int i) {
        return (KeyBinding) keyMapCache.get(String.valueOf(i));
    }

    /**
     * The cache is not cleared first, so parsed entries overwrite cached entries under the same
     * keys and cached keys absent from the file remain.
     */
    public void load() {
        this.props = DeviceUtils.loadProperties(this.context, getConfigFileName(this.context));
        parseProperties();
    }

    public void putReplaceKey(int i, KeyBinding keysBinding) {
        keyMapCache.put(String.valueOf(i), keysBinding);
    }

    /**
     * The props object is emptied but kept, so a later save writes into the same instance.
     * Deleting the file also means the next load finds nothing to read.
     */
    public void reset() {
        File file = new File(getConfigFileName(this.context));
        if (file.exists()) {
            file.delete();
        }
        leftStickerCenterX = -1;
        leftStickerCenterY = -1;
        leftStickerRadius = -1;
        rightStickerCenterX = -1;
        rightStickerCenterY = -1;
        rightStickerRadius = -1;
        if (this.props != null) {
            this.props.clear();
        }
        keyMapCache.clear();
    }

    /**
     * parseProperties runs even if the asset gives no properties, and in that case it does
     * nothing.
     */
    public void loadDefault() {
        this.props = DeviceUtils.loadPropertiesFromAssets(this.context, "keyprop");
        parseProperties();
    }

    /**
     * The cache is merged into props rather than replacing it, so props keys missing from the
     * cache are still saved.
     */
    public void save(Context context) {
        if (this.props == null) {
            this.props = new Properties();
        }
        for (Map.Entry entry : (Set<Map.Entry>) keyMapCache.entrySet()) {
            KeyBinding keysBinding = (KeyBinding) entry.getValue();
            // A positive keyCode is stored as that number, e.g. "96". Any other binding stores its
            // x and y converted to dp as an "x,y" pair.
            if (keysBinding.keyCode > 0) {
                this.props.put(entry.getKey(), String.valueOf(keysBinding.keyCode));
            } else {
                this.props.put(entry.getKey(), joinPair(String.valueOf(BaseActivityProxy.toDpX(keysBinding.x)), String.valueOf(BaseActivityProxy.toDpY(keysBinding.y))));
            }
        }
        this.props.put("KEY_FOR_PACKAGE_NAME", context.getPackageName());
        // The stick fields are written after the cache, so their values override cache entries
        // under the same keys.
        putLeftStickerCenter();
        putLeftStickerRadius();
        putRightStickerCenter();
        putRightStickerRadius();
        // If the package is not found, the error is logged, the version code is left out and the
        // save still goes ahead.
        try {
            this.props.put("KEY_FOR_VERSION_CODE", String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("KeysTransTouchMapHelper", "saveKeysConfig e = " + e.getMessage());
        }
        DeviceUtils.saveProperties(context, getConfigFileName(context), this.props);
        // Reloading parses the saved file again, so cached positions are rebuilt from the dp
        // values just written.
        load();
    }

    /**
     * Each string key becomes a KeyBinding, and a plain value that is not a number is logged and
     * leaves that binding's fields as constructed. A pair whose parts are not integers throws out
     * of this method. The six stick properties are read again for every entry with the same result
     * each time, so with no entries they are never read.
     */
    public void parseProperties() {
        KeyBinding keysBinding;
        if (this.props != null) {
            Enumeration keys = this.props.keys();
            while (keys.hasMoreElements()) {
                Object nextElement = keys.nextElement();
                if (nextElement instanceof String) {
                    String str = (String) this.props.get((String) nextElement);
                    keysBinding = new KeyBinding();
                    // "x,y" values are screen positions, plain numbers are key codes
                    if (isPair(str)) {
                        String[] split = str.split(",");
                        // The stored values are in dp, as written by toDpX and toDpY in save, and
                        // are turned back into pixels here.
                        keysBinding.x = BaseActivityProxy.toPixelsX(Integer.valueOf(split[0]).intValue());
                        keysBinding.y = BaseActivityProxy.toPixelsY(Integer.valueOf(split[1]).intValue());
                    } else {
                        try {
                            keysBinding.keyCode = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            Logger.error("KeysTransTouchMapHelper", "loadReplaceKeys() e = " + e.getMessage());
                        }
                    }
                    String str2 = (String) this.props.get("KEY_FOR_LEFT_STICKER_CENTER_X");
                    if (!TextUtils.isEmpty(str2)) {
                        leftStickerCenterX = Integer.valueOf(str2).intValue();
                    }
                    str2 = (String) this.props.get("KEY_FOR_LEFT_STICKER_CENTER_Y");
                    if (!TextUtils.isEmpty(str2)) {
                        leftStickerCenterY = Integer.valueOf(str2).intValue();
                    }
                    str2 = (String) this.props.get("KEY_FOR_LEFT_STICKER_RADIUS");
                    if (!TextUtils.isEmpty(str2)) {
                        leftStickerRadius = Integer.valueOf(str2).intValue();
                    }
                    str2 = (String) this.props.get("KEY_FOR_RIGHT_STICKER_CENTER_X");
                    if (!TextUtils.isEmpty(str2)) {
                        rightStickerCenterX = Integer.valueOf(str2).intValue();
                    }
                    str2 = (String) this.props.get("KEY_FOR_RIGHT_TICKER_CENTER_Y");
                    if (!TextUtils.isEmpty(str2)) {
                        rightStickerCenterY = Integer.valueOf(str2).intValue();
                    }
                    str2 = (String) this.props.get("KEY_FOR_RIGHT_STICKER_RADIUS");
                    if (!TextUtils.isEmpty(str2)) {
                        rightStickerRadius = Integer.valueOf(str2).intValue();
                    }
                    // Every property gets a cache entry under its own key, non-key entries
                    // included.
                    keyMapCache.put((String) nextElement, keysBinding);
                }
            }
        }
    }

    /**
     * Returns the string form of props for logging, or a fixed message when props is null.
     */
    public String dump() {
        return this.props == null ? "touch adapt is null" : this.props.toString();
    }
}
