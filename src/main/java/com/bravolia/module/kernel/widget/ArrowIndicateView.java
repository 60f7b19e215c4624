/*
 * Custom view drawing a filled circle on the left, the indicate text centred in it, and a
 * horizontal arrow from just past the circle to the right edge. The constructor reads styled
 * attributes into two paints and sizes. onMeasure makes the height at least the text width plus
 * arrowHeight, and onDraw derives every position from the measured height: the circle's radius is
 * half of it and the arrow runs along its middle. computeArrowPoints fills the reused arrowPoints
 * array with the head triangle and the shaft's end, which onDraw then strokes and fills with
 * strokePaint.
 */
package com.bravolia.module.kernel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import pro.capture.screenshot.pay.R;

import app.util.ScreenUtils;
import app.util.VersionUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 左侧圆点内显示指示文字，右侧绘制水平箭头的指示视图。
 */
public final class ArrowIndicateView extends View {

    /**
     * Half-angle of the head: each side is turned 30 degrees from the shaft direction.
     */
    public static final double HEAD_ANGLE = Math.toRadians(30);

    /**
     * Shared by the circle, shaft and head; FILL style fills the circle and head, while drawLine
     * still uses the stroke width for the shaft.
     */
    public final Paint strokePaint;
    public final Paint textPaint;

    public String indicateText = "";
    public int textColor = Color.WHITE;
    public int textSize;
    /**
     * Extra height added to the text width in onMeasure.
     */
    public int arrowHeight;

    /**
     * 设置指示文字并重绘。
     *
     * @param text 显示的文字。
     */
    public final void setIndicateText(@NotNull String text) {
        // Only redraws; the measured height, which follows the text width, changes at the next
        // layout pass.
        this.indicateText = text;
        invalidate();
    }

    public ArrowIndicateView(@NotNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public ArrowIndicateView(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        @SuppressLint("CustomViewStyleable") TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ArrowIndicateView);

        String defaultIndicate = styledAttributes.getString(R.styleable.ArrowIndicateView_indicateText);
        // A missing indicateText attribute becomes the empty string, which onDraw treats as no
        // text.
        indicateText = defaultIndicate != null ? defaultIndicate : "";
        textColor = styledAttributes.getColor(R.styleable.ArrowIndicateView_textColor, Color.WHITE);
        // Inside the layout editor, fixed pixel defaults replace the dp conversions through
        // ScreenUtils.
        textSize = styledAttributes.getDimensionPixelSize(R.styleable.ArrowIndicateView_textSize,
                isInEditMode() ? 36 : ScreenUtils.dpToPx(12));
        arrowHeight = styledAttributes.getDimensionPixelSize(R.styleable.ArrowIndicateView_arrowHeight,
                isInEditMode() ? 12 : ScreenUtils.dpToPx(4));
        int arrowWidth = styledAttributes.getDimensionPixelSize(R.styleable.ArrowIndicateView_strokeWidth,
                isInEditMode() ? 6 : ScreenUtils.dpToPx(2));
        int arrowColor = styledAttributes.getColor(R.styleable.ArrowIndicateView_strokeColor, Color.RED);

        // Recycled once all values are read; the TypedArray is not used after this.
        styledAttributes.recycle();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setColor(arrowColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(arrowWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        // setTextAlignment exists from API 17; onDraw centres the text itself in both cases.
        if (VersionUtils.isAtLeast(17)) {
            this.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
    }

    /**
     * Reused by every onDraw call: indices 0-1 and 4-5 are the head's side corners, 2-3 the tip,
     * 6-7 the shaft's end.
     */
    public final float[] arrowPoints = new float[8];
    public final Path arrowPath = new Path();

    /**
     * 计算箭头三角指向。
     *
     * @param startX  起点
     * @param startY
     * @param endX    终点
     * @param endY
     * @param headOffset 线宽，箭头两边长为其两倍。
     * @param arrowPoints 8个坐标点。
     */
    public final void computeArrowPoints(float startX, float startY, float endX, float endY, float headOffset, @NonNull float[] arrowPoints) {
        // compute direction
        double headAngle = HEAD_ANGLE; // 30度。箭头三角指向的角度。
        // Shaft direction in radians from atan2; onDraw's horizontal arrow gives 0.
        double angleDegrees = Math.atan2(endY - startY, endX - startX);

        arrowPoints[2] = endX;
        arrowPoints[3] = endY;

        double rotation = angleDegrees - headAngle;

        /*
         * 上侧顶点
         */
        arrowPoints[0] = (float) (endX - 2 * headOffset * Math.cos(rotation));
        // Each side corner lies 2 * headOffset back from the tip. Example: tip (100, 20),
        // headOffset 4, angle 0 puts this corner at (100 - 8 cos(-30°), 20 - 8 sin(-30°)), about
        // (93.07, 24).
        arrowPoints[1] = (float) (endY - 2 * headOffset * Math.sin(rotation));

        rotation = angleDegrees + headAngle;

        /*
         * 下侧顶点
         */
        arrowPoints[4] = (float) (endX - 2 * headOffset * Math.cos(rotation));
        // Same example: about (93.07, 16).
        arrowPoints[5] = (float) (endY - 2 * headOffset * Math.sin(rotation));

        /*
         * 内侧顶点
         */
        float middleHeadX = arrowPoints[4] + (arrowPoints[0] - arrowPoints[4]) / 2;
        // Midpoint of the two corners, the centre of the head's base: (93.07, 20) in the example.
        float middleHeadY = arrowPoints[5] + (arrowPoints[1] - arrowPoints[5]) / 2;
        arrowPoints[6] = middleHeadX;
        arrowPoints[7] = middleHeadY;

        /*
         * 设置为被箭头三角形覆盖
         */
        float length = ScreenUtils.vectorLength(arrowPoints[6] - startX, arrowPoints[7] - startY);
        // Pulls the shaft end back toward the start by headOffset / 2 - 1. Example: from start
        // (50, 20) the length 43.07 becomes 42.07, so the end is (92.07, 20).
        length -= headOffset / 2 - 1;

        rotation = Math.atan2(arrowPoints[7] - startY, arrowPoints[6] - startX);
        arrowPoints[6] = (float) (startX + Math.cos(rotation) * length);
        arrowPoints[7] = (float) (startY + Math.sin(rotation) * length);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        int right = this.getMeasuredWidth();
        float bottom = this.getMeasuredHeight();
        // Vertical centre; it is also the circle's centre x and radius, so the circle touches the
        // top, bottom and left edges.
        float startY = bottom / 2;
        canvas.save();
        canvas.drawCircle(startY, startY, startY, strokePaint);
        if (!indicateText.isEmpty()) {
            // Half of |ascent + descent| below the centre is the baseline, which centres the text
            // vertically, and subtracting half the text width centres it horizontally.
            float height = Math.abs(textPaint.ascent() + textPaint.descent());
            canvas.drawText(indicateText,
                    startY - textPaint.measureText(indicateText) / 2,
                    startY + height / 2, //方案：垂直居中
                    textPaint);
        }

        float headOffset = strokePaint.getStrokeWidth();
        // Shaft start is the height plus a quarter of it. Example: height 40 gives radius 20 and
        // start x 50, a 10 px gap after the circle's right edge at 40.
        float chanel = bottom + startY / 2;

        computeArrowPoints(
                chanel, startY,
                right, startY,
                headOffset, arrowPoints);

        // The shaft ends headOffset past the pulled-back point, inside the head triangle, so no
        // gap shows between line and head: 92.07 + 4 = 96.07 in the example.
        canvas.drawLine(chanel, startY, arrowPoints[6] + headOffset, arrowPoints[7], strokePaint);

        /*
         * 箭头路线，封闭区域，实心填充。
         */
        arrowPath.rewind();
        // Closed tip-and-corners triangle, filled through strokePaint's FILL style; the rewind
        // above clears the reused path from the previous draw.
        arrowPath.moveTo(arrowPoints[0], arrowPoints[1]);
        arrowPath.lineTo(arrowPoints[2], arrowPoints[3]);
        arrowPath.lineTo(arrowPoints[4], arrowPoints[5]);
        arrowPath.close();

        /*
         * 实心箭头三角形
         */
        canvas.drawPath(arrowPath, strokePaint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float textWidth = (float) Math.ceil(textPaint.measureText(indicateText));

        // Height follows the text width so the circle, whose diameter is the height, fits the
        // text. Example: text 23.4 px wide rounds up to 24, and with arrowHeight 8 the height is
        // at least 32.
        int desiredHeight = (int) textWidth + arrowHeight;
        int width = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        // Width comes from the parent's spec alone; height takes the larger of desiredHeight and
        // the spec's default, even under an EXACTLY spec.
        int height = Math.max(desiredHeight, getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

}
