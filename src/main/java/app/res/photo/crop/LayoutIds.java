package app.res.photo.crop;

import pro.capture.screenshot.pay.R;

/**
 * Layouts of the photo crop module.
 */
public final class LayoutIds {
    public static final int activityImageCrop = R.layout.pcp_activity_image_crop;

    private LayoutIds() {
    }
}
