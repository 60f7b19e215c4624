/*
 * Names which system bars to cut from a capture, maps a list index to a mode, and supplies
 * localized labels. Whether the navigation-bar options are offered depends on whether the device
 * has a navigation bar, which is checked once and cached.
 */
package app.screenshot.model;

import app.util.ResUtils;
import app.util.ScreenUtils;
import image.loader.StringRes;

import kotlin.Lazy;
import kotlin.LazyKt;

public enum ExcludeMode {

    FULLSCREEN,

    EXCLUDE_STATUS_BAR, // 剔除状态栏

    EXCLUDE_NAV_BAR, // 剔除导航栏

    EXCLUDE_STATUS_NAV_BAR; // 剔除状态栏和导航栏

    /**
     * Evaluated on first use and cached afterwards, so later changes in navigation-bar presence
     * are not seen.
     */
    public static final Lazy<Boolean> extraLabelsEnabled = LazyKt.lazy(ScreenUtils::hasNavigationBar);

    /**
     * Clamps the index to the options on offer: with a navigation bar, index 5 becomes 3
     * (EXCLUDE_STATUS_NAV_BAR); without one, index 2 becomes 1 (EXCLUDE_STATUS_BAR). A negative
     * index throws.
     */
    public static ExcludeMode fromIndex(int which) {
        if (extraLabelsEnabled.getValue()) {
            return values()[Math.min(which, 3)];
        } else {
            return values()[Math.min(which, 1)];
        }
    }

    public String getLabel() {
        switch (this) {
            case EXCLUDE_STATUS_BAR:
                return ResUtils.getString(StringRes.excludeStatusBar);
            case EXCLUDE_NAV_BAR:
                return ResUtils.getString(StringRes.excludeNavBar);
            case EXCLUDE_STATUS_NAV_BAR:
                return ResUtils.getString(StringRes.excludeStatusNavBar);
            default:
                return ResUtils.getString(StringRes.fullscreen);
        }
    }

    /**
     * Follows declaration order, so a label's position is the index that fromIndex expects for
     * that mode.
     */
    public static String[] getLabels() {
        if (extraLabelsEnabled.getValue()) {
            return new String[]{ResUtils.getString(StringRes.fullscreen),
                    ResUtils.getString(StringRes.excludeStatusBar),
                    ResUtils.getString(StringRes.excludeNavBar),
                    ResUtils.getString(StringRes.excludeStatusNavBar),
            };
        } else {
            return new String[]{ResUtils.getString(StringRes.fullscreen), ResUtils.getString(StringRes.excludeStatusBar)};
        }
    }

    public static boolean isStatusBarExcluded(ExcludeMode mode) {
        return mode == EXCLUDE_STATUS_BAR || mode == EXCLUDE_STATUS_NAV_BAR;
    }

    public static boolean isNavBarExcluded(ExcludeMode mode) {
        return mode == EXCLUDE_NAV_BAR || mode == EXCLUDE_STATUS_NAV_BAR;
    }
}
