/*
 * Identifies the device vendor and its custom ROM from Build fields and from system properties
 * read through reflection. Nothing is cached: every check reads its properties again. getRomName
 * and getRomVersion test the ROM checks in a fixed order, and the first match wins.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor and vendor ROM the device runs, from Build and the ROMs' system properties.
 */
public class RomInfo {

    /**
     * SystemProperties is not public API, so its get method is reached by reflection; any failure
     * gives an empty string, which every check reads as not this ROM.
     */
    private static String property(String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value != null ? value.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each name is compared case-insensitively with both MANUFACTURER and BRAND; for example BRAND
     * "Redmi" with MANUFACTURER "Xiaomi" makes isXiaomi true.
     */
    private static boolean manufacturer(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(property("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(property("ro.build.version.emui"));
    }

    /**
     * The ROM shows up only in the display build string, so a case-insensitive substring test is
     * used.
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isOppo() {
        // Either the brand or the ROM property alone is enough, so one of the listed brands counts
        // even when the property is absent.
        return manufacturer("oppo", "realme", "oneplus") || !TextUtils.isEmpty(property("ro.build.version.opporom"));
    }

    public static boolean isVivo() {
        return manufacturer("vivo") || !TextUtils.isEmpty(property("ro.vivo.os.version"));
    }

    public static boolean isXiaomi() {
        return manufacturer("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return manufacturer("huawei", "honor");
    }

    public static boolean isSamsung() {
        return manufacturer("samsung");
    }

    public static boolean isSony() {
        return manufacturer("sony");
    }

    public static boolean isZte() {
        return manufacturer("zte");
    }

    public static boolean isAsus() {
        return manufacturer("asus");
    }

    public static boolean isHtc() {
        return manufacturer("htc");
    }

    public static boolean isLenovo() {
        return manufacturer("lenovo");
    }

    public static boolean isMeizu() {
        return manufacturer("meizu") || isFlyme();
    }

    /**
     * The vendor ROMs that restrict background work and overlays.
     */
    public static boolean isSpecialRom() {
        // Each call runs every check until one matches, with a reflective property read for those
        // that need one.
        return isMiui() || isEmui() || isOppo() || isVivo() || isFlyme();
    }

    /**
     * The order decides ties; a device matching both isFlyme and isOppo is named "Flyme".
     */
    public static String getRomName() {
        if (isMiui()) return "MIUI";
        if (isEmui()) return "EMUI";
        if (isFlyme()) return "Flyme";
        if (isOppo()) return "ColorOS";
        if (isVivo()) return "FuntouchOS";
        return "Android";
    }

    /**
     * A Flyme device falls through to Build.DISPLAY, where isFlyme found it; an isOppo match by
     * brand alone without the property returns an empty string.
     */
    public static String getRomVersion() {
        if (isMiui()) return getMiuiVersion();
        if (isEmui()) return property("ro.build.version.emui");
        if (isOppo()) return property("ro.build.version.opporom");
        if (isVivo()) return property("ro.vivo.os.version");
        return Build.DISPLAY;
    }

    /**
     * For example "V14", empty outside MIUI.
     */
    public static String getMiuiVersion() {
        return property("ro.miui.ui.version.name");
    }
}
