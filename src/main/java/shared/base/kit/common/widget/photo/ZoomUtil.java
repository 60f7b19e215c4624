package shared.base.kit.common.widget.photo;

/**
 * Checks of the zoom levels a zoomable view is given.
 */
public final class ZoomUtil {

    private ZoomUtil() {
    }

    /**
     * The levels must rise strictly: min &lt; mid &lt; max.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom");
        }
    }
}
