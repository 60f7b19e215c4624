package app.screenshot.transform;

import android.graphics.Rect;

/**
 * Picks the part of a captured screen that is kept.
 */
public interface CropRegionProvider {

    /**
     * @param rect     the whole captured screen
     * @param rotation the display rotation (Surface.ROTATION_*) at capture time
     * @return the kept area as (left, top, width, height): right and bottom hold the width and the
     * height
     */
    Rect transformRect(Rect rect, int rotation);
}
