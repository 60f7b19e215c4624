package base.app.ui.crop.shape;

import pro.capture.screenshot.pay.R;

/**
 * The shapes the crop panel offers, each with the id of the panel button that picks it.
 */
public enum CropShape {
    RECTANGLE(R.id.gc),
    OVAL(R.id.ga),
    TRIANGLE(R.id.ge),
    HEART(R.id.gb),
    STAR(R.id.gd);

    private final int viewId;

    CropShape(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }
}
