package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import com.mikepenz.iconics.IconicsDrawable;

/**
 * An icon with a small number in a circle on its top right corner.
 */
public class IconBadgeDrawable extends DrawableWrapperCompat {

    public static final int BADGE_COLOR = 0xFFE84E40;

    public final IconicsDrawable icon;
    public final String number;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float minRadius;

    public IconBadgeDrawable(Context context, int number, IconicsDrawable icon) {
        super(icon);
        this.icon = icon;
        this.number = String.valueOf(number);
        minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                context.getResources().getDisplayMetrics());
        circlePaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public IconicsDrawable getIcon() {
        return icon;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // The badge takes about a third of the icon.
        float radius = Math.max(minRadius, Math.min(bounds.width(), bounds.height()) / 6f);
        float cx = bounds.right - radius;
        float cy = bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        textPaint.setTextSize(radius * 1.4f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(number, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
