/*
 * Draws a capture-selection overlay on top of a WebView page: a shade over everything above
 * capableTop, dashed lines at capableTop and at the bottom of the visible area, and two
 * drag-handle icons. markCapableTop records the current scroll position as the selection's top and
 * resetCapableTop clears it. getCapableContentRect reports the span from that mark to the viewport
 * bottom in content coordinates. drawWithoutOverlay renders the page with the overlay switched
 * off, so a capture drawn through it contains no marks or handles.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.glyph.table.GlyphCode;
import app.util.ScreenUtils;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

public class CapableWebView extends WebView {

    public final IconicsDrawable topHandle, bottomHandle;
    public final Paint shadePaint, linePaint;
    /**
     * Cleared only for the duration of drawWithoutOverlay; onDraw checks it to skip the whole
     * overlay.
     */
    public boolean overlayEnabled = true;
    /**
     * Content-coordinate Y of the selection top (a scroll offset), 0 meaning unmarked; onDraw
     * shades only when it is above 0.
     */
    public int capableTop;
    /**
     * Reused for both divider lines each frame and rewound before each, so no allocation happens
     * during drawing.
     */
    public final Path linePath = new Path();

    public CapableWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint.setColor(0xa0000000);
        linePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xffffc34c);
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(3.0F));
        linePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 20px drawn, then 10px gap, repeating along each divider.
        linePaint.setPathEffect(new DashPathEffect(new float[] {20, 10}, 0));
        topHandle = new IconicsDrawable(context, GlyphCode.GlyphKind.gmd_vertical_align_top);
        topHandle.color(IconicsColor.colorInt(0xffffffff));
        topHandle.backgroundColor(IconicsColor.colorInt(0xa0000000));
        topHandle.padding(IconicsSize.dp(8));
        topHandle.size(IconicsSize.dp(32));
        bottomHandle = new IconicsDrawable(context, GlyphCode.GlyphKind.gmd_vertical_align_bottom);
        bottomHandle.color(IconicsColor.colorInt(0xffffffff));
        bottomHandle.backgroundColor(IconicsColor.colorInt(0xa0000000));
        bottomHandle.padding(IconicsSize.dp(8));
        bottomHandle.size(IconicsSize.dp(32));
    }

    public void drawWithoutOverlay(Canvas canvas) {
        overlayEnabled = false;
        // draw runs onDraw synchronously, so the flag is false exactly for this one rendering
        // pass.
        draw(canvas);
        overlayEnabled = true;
    }

    public void resetCapableTop() {
        capableTop = 0;
        invalidate();
    }

    public void markCapableTop() {
        capableTop = getScrollY();
        // invalidate makes onDraw redraw the shade and top line at the new mark.
        invalidate();
    }

    /**
     * Example: capableTop 800, scrollY 1500, height 1000 gives top 800 and bottom 2500, spanning
     * the mark to the bottom of what is visible. The width uses the horizontal scroll range, so it
     * covers the full page width.
     */
    public Rect getCapableContentRect() {
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = computeHorizontalScrollRange();
        rect.top = capableTop;
        rect.bottom = getScrollY() + getHeight();
        return rect;
    }

    /**
     * Spans the whole scrollable page, independent of the mark and the current scroll.
     */
    public Rect getWholeContentRect() {
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = computeHorizontalScrollRange();
        rect.top = 0;
        rect.bottom = computeVerticalScrollRange();
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayEnabled) {
            int overlayRight = computeHorizontalScrollRange();
            // draw mask overlay for top part
            if (capableTop > 0) {
                canvas.drawRect(0, 0, overlayRight, capableTop, shadePaint);
            }
            // draw divider for top part
            int capableTopY = (int) (linePaint.getStrokeWidth() / 2);
            linePath.rewind();
            linePath.moveTo(0, capableTop + capableTopY);
            linePath.lineTo(overlayRight, capableTop + capableTopY);
            canvas.drawPath(linePath, linePaint);
            // draw divider for bottom part
            int capableBottomY = getScrollY() + getHeight() - (int) (linePaint.getStrokeWidth() / 2);
            linePath.rewind();
            linePath.moveTo(0, capableBottomY);
            linePath.lineTo(overlayRight, capableBottomY);
            canvas.drawPath(linePath, linePaint);
            // draw drag points
            int dragHandleMarginHor = topHandle.getIntrinsicWidth();
            int dragHandleMarginVer = topHandle.getIntrinsicHeight();
            canvas.save();
            // Example with a 96px handle: x is width minus 144, leaving half a handle of margin on
            // the right, and y is capableTop plus 48, just under the top line.
            canvas.translate(getWidth() - Math.round(1.5 * dragHandleMarginHor), capableTop + Math.round(0.5 * dragHandleMarginVer));
            topHandle.draw(canvas);
            canvas.restore();
            canvas.save();
            // The bottom handle is placed 1.5 handle heights above the viewport bottom, so it sits
            // above the bottom line.
            canvas.translate(getWidth() - Math.round(1.5 * dragHandleMarginHor), getScrollY() + getHeight() - Math.round(1.5 * dragHandleMarginVer));
            bottomHandle.draw(canvas);
            canvas.restore();
        }
    }
}
