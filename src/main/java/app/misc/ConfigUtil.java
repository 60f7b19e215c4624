/*
 * Typed getters and setters over PrefUtils for editor, capture, export and stitching settings,
 * each pair sharing one short key, with the getter holding the default used until a value is
 * stored. Most are plain reads and writes. The stitching getters can be forced to fixed values by
 * FeatureFlags, and the scroll mode getter can rewrite its stored value. The export format and
 * quality fall back to a second, resource-named preference. The capture save setting switches to
 * the default SharedPreferences of the passed context when TheApplication.getAppContext() returns
 * null.
 */
package app.misc;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import app.screenshot.model.ExcludeMode;
import app.shake.Sensitivity;
import app.util.AppInfo;
import app.util.PrefUtils;
import app.util.SystemUtils;
import app.util.XLogger;

import app.editor.draw.DrawTool;

import pro.capture.screenshot.TheApplication;

public class ConfigUtil {

    public static int getTextAlpha() {
        return PrefUtils.getInt("t_a", 255);
    }

    public static void setCaptureEnableSound(boolean captureEnableSound) {
        PrefUtils.putBoolean("c_e_s", captureEnableSound);
    }

    public static int getTextBgAlpha() {
        return PrefUtils.getInt("t_bg_a", 255);
    }

    public static void setCaptureSensitivity(int captureSensitivity) {
        PrefUtils.putInt("c_s_sens", captureSensitivity);
    }

    public static int getTextBgColor() {
        return PrefUtils.getInt("t_bg_c", 0);
    }

    public static void setCaptureTextBorder(boolean captureTextBorder) {
        PrefUtils.putBoolean("c_s_t_b", captureTextBorder);
    }

    public static String getTextBorder() {
        return PrefUtils.getString("t_br", "");
    }

    public static void setStrokeAlpha(int strokeAlpha) {
        PrefUtils.putInt("s_alpha", strokeAlpha);
    }

    public static int getTextBorderColor() {
        // The text border, text and stroke color getters all use -65536 as their default.
        return PrefUtils.getInt("t_br_c", -65536);
    }

    public static void setStrokeColor(int strokeColor) {
        PrefUtils.putInt("s_c", strokeColor);
    }

    public static int getTextBorderSize() {
        return PrefUtils.getInt("t_br_s", 2);
    }

    public static void setStrokeSize(int strokeSize) {
        PrefUtils.putInt("s_s", strokeSize);
    }

    public static int getTextColor() {
        return PrefUtils.getInt("t_c", -65536);
    }

    public static void setCaptureScreenEffect(boolean captureScreenEffect) {
        PrefUtils.putBoolean("c_s_s_e", captureScreenEffect);
    }

    public static int getTextShadowAlpha() {
        return PrefUtils.getInt("t_sh_a", 0);
    }

    public static void setStrokeCornerDistance(int strokeCornerDistance) {
        PrefUtils.putInt("s_c_d", strokeCornerDistance);
    }

    public static int getTextShadowColor() {
        return PrefUtils.getInt("t_sh_c", 0);
    }

    public static void setShapeType(String style) {
        PrefUtils.putString("s_t", style);
    }

    public static int getTextShadowRadius() {
        return PrefUtils.getInt("t_sh_r", 1);
    }

    public static void setStitchDirection(int direction) {
        PrefUtils.putInt("stich_drc", direction);
    }

    public static int getTextSize() {
        return PrefUtils.getInt("t_s", 18);
    }

    public static void setStitchScrollEnable(boolean enable) {
        PrefUtils.putBoolean("stich_scr_enable", enable);
    }

    public static int getTextStrokeColor() {
        return PrefUtils.getInt("t_s_c", 0);
    }

    public static void setStitchScrollMode(int mode) {
        PrefUtils.putInt("stich_scr_mod", mode);
        // Keeps the enable flag in step with the mode: any mode above 0 enables scroll stitching,
        // while 0 or below disables it, after which getStitchScrollMode returns 0.
        setStitchScrollEnable(mode > 0);
    }

    public static float getTextStrokeWidth() {
        // Stored with putFloat by setTextStrokeWidth, unlike the int text settings around it.
        return PrefUtils.getFloat("t_s_w", 2);
    }

    public static void setCaptureNoSystemMenuPrompt(boolean captureNoSystemMenuPrompt) {
        PrefUtils.putBoolean("c_n_s_m_p", captureNoSystemMenuPrompt);
    }

    public static int getTextAlignStyle() {
        // Key t_a_s is separate from t_a_m, which setTextAlignMode writes and getTextAlignment
        // reads.
        return PrefUtils.getInt("t_a_s", 0);
    }

    public static void setTextAlignMode(int textAlignMode) {
        PrefUtils.putInt("t_a_m", textAlignMode);
    }

    public static int getTimeMode() {
        // -1 until setTimeMode stores a value.
        return PrefUtils.getInt("tme", -1);
    }

    public static void setTextAlpha(int textAlpha) {
        PrefUtils.putInt("t_a", textAlpha);
    }

    public static boolean getAutoBottom() {
        return PrefUtils.getBoolean("a_bt", false);
    }

    public static void setTextBgAlpha(int textBgAlpha) {
        PrefUtils.putInt("t_bg_a", textBgAlpha);
    }

    public static boolean getShowAlphaHint() {
        return PrefUtils.getBoolean("s_a_h_f_b", true);
    }

    public static void setTextBgColor(int textBgColor) {
        PrefUtils.putInt("t_bg_c", textBgColor);
    }

    public static boolean getAutoSave() {
        return PrefUtils.getBoolean("s_auto_s", true);
    }

    public static void setTextBorder(String textBorder) {
        PrefUtils.putString("t_br", textBorder);
    }

    public static boolean getCaptureEnableFlash() {
        return PrefUtils.getBoolean("c_e_f", true);
    }

    public static void setTextBorderColor(int textBorderColor) {
        PrefUtils.putInt("t_br_c", textBorderColor);
    }

    public static boolean getLandscape() {
        // The default follows SystemUtils.isLargeScreen at each read until setLandscape stores an
        // explicit value.
        return PrefUtils.getBoolean("landscape", SystemUtils.isLargeScreen());
    }

    public static void setTextBorderSize(int textBorderSize) {
        PrefUtils.putInt("t_br_s", textBorderSize);
    }

    public static boolean getShowLandscapeFade() {
        return PrefUtils.getBoolean("s_l_f_b", false);
    }

    public static void setTextColor(int textColor) {
        PrefUtils.putInt("t_c", textColor);
    }

    public static boolean getNoSystemSaveTip() {
        return PrefUtils.getBoolean("n_s_s_t", false);
    }

    public static void setTextShadowAlpha(int textShadowAlpha) {
        PrefUtils.putInt("t_sh_a", textShadowAlpha);
    }

    public static boolean getCaptureSaveSetting(Context context) {
        // With no app context, the same key is read from the default SharedPreferences of the
        // passed context, which must then be non-null.
        if (TheApplication.getAppContext() != null) {
            return PrefUtils.getBoolean("c_s_s", false);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("c_s_s", false);
        }
    }

    public static void setTextShadowColor(int textShadowColor) {
        PrefUtils.putInt("t_sh_c", textShadowColor);
    }

    public static boolean getCaptureEnableSound() {
        return PrefUtils.getBoolean("c_e_s", false);
    }

    public static void setTextShadowRadius(int textShadowRadius) {
        PrefUtils.putInt("t_sh_r", textShadowRadius);
    }

    public static boolean getCaptureTextBorder() {
        return PrefUtils.getBoolean("c_s_t_b", true);
    }

    public static void setTextSize(int textSize) {
        PrefUtils.putInt("t_s", textSize);
    }

    public static boolean getCaptureScreenEffect() {
        return PrefUtils.getBoolean("c_s_s_e", true);
    }

    public static void setTextStrokeColor(int textStrokeColor) {
        PrefUtils.putInt("t_s_c", textStrokeColor);
    }

    public static String getExportFormat() {
        // Two-level default: without a stored e_i_fmat, the value under formatPrefKey is used, and
        // without that, "JPG".
        return PrefUtils.getString("e_i_fmat", getDefaultFormat());
    }

    public static boolean getCaptureNoSystemMenuPrompt() {
        return PrefUtils.getBoolean("c_n_s_m_p", true);
    }

    public static void setTextStrokeWidth(float textStrokeWidth) {
        PrefUtils.putFloat("t_s_w", textStrokeWidth);
    }

    public static int getExportQuality() {
        // Same chain as the format, but the fallback preference holds a string parsed by
        // Integer.parseInt: with nothing stored the result is 90, and a non-numeric string throws
        // NumberFormatException.
        return PrefUtils.getInt("e_i_qaty", getDefaultQuality());
    }

    public static boolean getTextAllUpper() {
        return PrefUtils.getBoolean("t_a_u", false);
    }

    public static void setTextAlignStyle(int textAlignStyle) {
        PrefUtils.putInt("t_a_s", textAlignStyle);
    }

    public static int getExportSize() {
        // 0 until setExportSize stores a value.
        return PrefUtils.getInt("e_s_size", 0);
    }

    public static void setAutoBottom(boolean autoBottom) {
        PrefUtils.putBoolean("a_bt", autoBottom);
    }

    public static void setTextAllUpper(boolean textAllUpper) {
        PrefUtils.putBoolean("t_a_u", textAllUpper);
    }

    public static int getExportBarMode() {
        // Stored as an ExcludeMode ordinal, so reordering that enum changes what saved values
        // mean.
        return PrefUtils.getInt("e_s_bar", ExcludeMode.FULLSCREEN.ordinal());
    }

    public static void setShowAlphaHint(boolean showAlphaHint) {
        PrefUtils.putBoolean("s_a_h_f_b", showAlphaHint);
    }

    public static void setTimeMode(int timeMode) {
        PrefUtils.putInt("tme", timeMode);
    }

    public static int getFillAlpha() {
        return PrefUtils.getInt("f_a", 170);
    }

    public static void setAutoSave(boolean autoSave) {
        PrefUtils.putBoolean("s_auto_s", autoSave);
    }

    public static int getFillColor() {
        return PrefUtils.getInt("f_c", -16777216);
    }

    public static void setExportFormat(String exportIntFmat) {
        PrefUtils.putString("e_i_fmat", exportIntFmat);
    }

    public static int getFrameSize() {
        return PrefUtils.getInt("f_s", 48);
    }

    public static void setExportQuality(int exportQaty) {
        PrefUtils.putInt("e_i_qaty", exportQaty);
    }

    public static String getDefaultFormat() {
        // The key comes from a string resource through AppConstants and is shared with
        // setFormatPref.
        return PrefUtils.getString(AppConstants.formatPrefKey.getValue(), "JPG");
    }

    public static void setExportSize(int exportSizet) {
        PrefUtils.putInt("e_s_size", exportSizet);
    }

    public static int getDefaultQuality() {
        return Integer.parseInt(PrefUtils.getString(AppConstants.qualityPrefKey.getValue(), "90"));
    }

    public static void setExportBarMode(int exportSbar) {
        PrefUtils.putInt("e_s_bar", exportSbar);
    }

    public static String getLanguage() {
        return PrefUtils.getString("language", "");
    }

    public static void setFillAlpha(int fillAlpha) {
        PrefUtils.putInt("f_a", fillAlpha);
    }

    public static int getMosaicDepth() {
        // m_t and m_t_19 are separate keys for depth and type despite the shared prefix.
        return PrefUtils.getInt("m_t", 1);
    }

    public static void setFillColor(int fillColor) {
        PrefUtils.putInt("f_c", fillColor);
    }

    public static String getMosaicShape() {
        return PrefUtils.getString("m_sh", "m_s_pi");
    }

    public static void setCaptureEnableFlash(boolean captureEnableFlash) {
        PrefUtils.putBoolean("c_e_f", captureEnableFlash);
    }

    public static int getMosaicSize() {
        return PrefUtils.getInt("m_s", 15);
    }

    public static void setFrameSize(int frameSize) {
        PrefUtils.putInt("f_s", frameSize);
    }

    public static String getMosaicType() {
        return PrefUtils.getString("m_t_19", "m_t_p");
    }

    public static void setFormatPref(String formatPref) {
        PrefUtils.putString(AppConstants.formatPrefKey.getValue(), formatPref);
    }

    public static String getUserName() {
        return PrefUtils.getString("s_u", null);
    }

    public static void setQualityPref(String qualityPref) {
        PrefUtils.putString(AppConstants.qualityPrefKey.getValue(), qualityPref);
    }

    public static String getSavePrefix() {
        // Falls back to AppConstants.defaultFolder until a prefix is stored.
        return PrefUtils.getString("s_pre", AppConstants.defaultFolder);
    }

    public static void setLandscape(boolean landscape) {
        PrefUtils.putBoolean("landscape", landscape);
    }

    public static int getCaptureSensitivity() {
        // The default comes from Sensitivity.getDefault() at each read.
        return PrefUtils.getInt("c_s_sens", Sensitivity.getDefault());
    }

    public static void setLanguage(String language) {
        PrefUtils.putString("language", language);
    }

    public static int getStrokeAlpha() {
        return PrefUtils.getInt("s_alpha", 255);
    }

    public static void setShowLandscapeFade(boolean showLandscapeFade) {
        PrefUtils.putBoolean("s_l_f_b", showLandscapeFade);
    }

    public static int getStrokeColor() {
        return PrefUtils.getInt("s_c", -65536);
    }

    public static void setMosaicDepth(int menuType) {
        PrefUtils.putInt("m_t", menuType);
    }

    public static int getStrokeSize() {
        return PrefUtils.getInt("s_s", 5);
    }

    public static void setMosaicShape(String menuStyle) {
        PrefUtils.putString("m_sh", menuStyle);
    }

    public static int getStrokeCornerDistance() {
        return PrefUtils.getInt("s_c_d", 208);
    }

    public static void setMosaicSize(int menuSize) {
        PrefUtils.putInt("m_s", menuSize);
    }

    public static String getShapeType() {
        // Stored by enum name; the default is the name of DrawTool.RECTANGLE.
        return PrefUtils.getString("s_t", DrawTool.RECTANGLE.name());
    }

    public static void setMosaicType(String menuTypeV19) {
        PrefUtils.putString("m_t_19", menuTypeV19);
    }

    public static int getStitchDirection() {
        // With auto-scroll stitching disabled by flag, the direction is fixed at 1 and any stored
        // value is ignored.
        if (FeatureFlags.isAutoScrollStitchEnabled()) {
            return PrefUtils.getInt("stich_drc", 1);
        }
        return 1;
    }

    public static void setNoSystemSaveTip(boolean noTip) {
        PrefUtils.putBoolean("n_s_s_t", noTip);
    }

    /**
     * How dark the spotlight tool dims the rest of the image, in percent.
     */
    public static int getSpotlightDepth() {
        return PrefUtils.getInt("s_l_d", 60);
    }

    public static void setSpotlightDepth(int depth) {
        PrefUtils.putInt("s_l_d", depth);
    }


    public static boolean getStitchScrollEnable() {
        // False whenever the feature flag is off, whatever is stored.
        if (FeatureFlags.isAutoScrollStitchEnabled()) {
            return PrefUtils.getBoolean("stich_scr_enable", false);
        }
        return false;
    }

    public static void setUserName(String userName) {
        // Empty or null removes the key instead of storing "", so getUserName returns its null
        // default.
        if (TextUtils.isEmpty(userName)) {
            PrefUtils.remove("s_u");
        } else {
            PrefUtils.putString("s_u", userName);
        }
    }

    public static int getStitchScrollMode() {
        // Returns 0 when scroll stitching is off or disabled by flag; otherwise the stored mode,
        // which defaults to 1.
        if (getStitchScrollEnable()) {
            int result = PrefUtils.getInt("stich_scr_mod", 1);
            // mode 2 is only kept for pro users
            if (result == 2 && !AppInfo.isPro()) {
                // Persists the downgrade, and setStitchScrollMode keeps the enable flag true, so
                // later reads by non-pro users skip this branch.
                setStitchScrollMode(1);
                result = 1;
                XLogger.infoAndReport("ConfigUtil", "status changed, reset scroll mode");
            }
            return result;
        }
        return 0;
    }

    public static void setSavePrefix(String savePrefix) {
        PrefUtils.putString("s_pre", savePrefix);
    }

    public static Layout.Alignment getTextAlignment() {
        // The stored int indexes Layout.Alignment.values(): 0 gives ALIGN_NORMAL, and a value
        // outside the array throws ArrayIndexOutOfBoundsException.
        return Layout.Alignment.values()[PrefUtils.getInt("t_a_m", 0)];
    }

    public static void setCaptureSaveSetting(Context context, boolean value) {
        if (TheApplication.getAppContext() != null) {
            PrefUtils.putBoolean("c_s_s", value);
        } else {
            // apply() writes asynchronously; this mirrors the read fallback in
            // getCaptureSaveSetting, so a value written here is read back there under the same
            // condition.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("c_s_s", value).apply();
        }
    }
}
