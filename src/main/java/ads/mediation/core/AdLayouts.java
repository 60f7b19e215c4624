package ads.mediation.core;

import pro.capture.screenshot.pay.R;

/**
 * Layouts the ad code inflates itself.
 */
public final class AdLayouts {

    /**
     * Full-screen loading overlay put over the foreground activity before a background ad shows.
     */
    public static final int LOADING = R.layout.ad_loading;

    private AdLayouts() {}
}
