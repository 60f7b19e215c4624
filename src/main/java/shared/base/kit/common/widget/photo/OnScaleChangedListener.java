package shared.base.kit.common.widget.photo;

/**
 * Told of each pinch step before it is applied.
 */
public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
