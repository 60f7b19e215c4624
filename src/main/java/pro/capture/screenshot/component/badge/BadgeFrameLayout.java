/*
 * The red dot is drawn after the children in dispatchDraw, inset from the padded top right corner.
 * Its radius is a fixed 4 dp, and it uses QBadgeView's badge colour.
 */
package pro.capture.screenshot.component.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A frame that draws a red dot on its top right corner, over its children, while the badge is on.
 */
public class BadgeFrameLayout extends FrameLayout {

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float dotRadius;
    public boolean showBadge;

    public BadgeFrameLayout(Context context) {
        this(context, null);
    }

    public BadgeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp is converted to pixels once; for example, at density 2.0 the radius is 8 px.
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        dotPaint.setColor(QBadgeView.BADGE_COLOR);
        setWillNotDraw(false);
    }

    public void setShowBadge(boolean showBadge) {
        // The view is redrawn only when the flag actually changes.
        if (this.showBadge != showBadge) {
            this.showBadge = showBadge;
            invalidate();
        }
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the dot sits on top of them.
        super.dispatchDraw(canvas);
        if (showBadge) {
            // The centre sits 1.5 radii in from the right and top padding. For example, with width
            // 200, no padding and an 8 px radius, the centre is at (188, 12), leaving a 4 px gap
            // to each edge.
            canvas.drawCircle(getWidth() - getPaddingRight() - dotRadius * 1.5f,
                    getPaddingTop() + dotRadius * 1.5f, dotRadius, dotPaint);
        }
    }
}
