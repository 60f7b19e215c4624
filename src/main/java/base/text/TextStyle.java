package base.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

/**
 * The text and paint settings of one text sticker, built into a StaticLayout. color is the RGB of
 * the text and textColor its alpha (0..255). A fit (fitToSize) lowers the size used by build until
 * the text fits a box; clearFit goes back to the set size.
 */
public class TextStyle {

    private final TextPaint paint = new TextPaint();
    private String text;
    private float textSize;
    private float fittedSize = -1;
    private int color;
    private int textColor = 255;
    private int width = -1;
    private int maxLines;
    private boolean bold;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public TextStyle() {
        paint.setAntiAlias(true);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int alpha) {
        this.textColor = alpha;
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public Paint.Style getStyle() {
        return paint.getStyle();
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public float getStrokeWidth() {
        return paint.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * 0 or less: no limit.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * radius blurs the shadow, dx and dy move it.
     */
    public void setShadow(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(Math.max(radius, 0.1f), dx, dy, color);
    }

    public void clearShadow() {
        paint.clearShadowLayer();
    }

    /**
     * The narrowest width a layout may take: one wide character.
     */
    public int getMinWidth() {
        applyPaint(textSize);
        return (int) Math.ceil(paint.measureText("W"));
    }

    public int measureLineHeight(String text) {
        applyPaint(textSize);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Lowers the size used by build, from maxSize down in 1 px steps (not below 1 sp), until the
     * text laid out width px wide is at most height px high.
     */
    public void fitToSize(int width, int height, float maxSize, DisplayMetrics metrics) {
        this.width = Math.max(width, 1);
        float minSize = metrics != null ? metrics.scaledDensity : 1;
        float size = maxSize;
        while (size > minSize && buildWithSize(size).getHeight() > height) {
            size -= 1;
        }
        fittedSize = size;
    }

    public void clearFit() {
        fittedSize = -1;
    }

    public Layout build() {
        return buildWithSize(fittedSize > 0 ? fittedSize : textSize);
    }

    private void applyPaint(float size) {
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setAlpha(textColor);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private Layout buildWithSize(float size) {
        applyPaint(size);
        CharSequence source = text != null ? text : "";
        int layoutWidth = width > 0 ? width : Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(source, paint)));
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), new TextPaint(paint), layoutWidth)
                .setAlignment(alignment != null ? alignment : Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false);
        if (maxLines > 0) {
            builder.setMaxLines(maxLines);
        }
        return builder.build();
    }
}
