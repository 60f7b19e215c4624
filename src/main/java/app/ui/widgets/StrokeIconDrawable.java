/*
 * A Drawable that asks an IconSource to render along a horizontal line through the vertical middle
 * of its bounds, scaled up 20% around the center. It uses one Paint whose color setTint can
 * change, after which it redraws.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.sticker.shape.IconSource;

public class StrokeIconDrawable extends Drawable {

  public final IconSource renderer;
  public final Paint paint;
  public final float[] coords;

  /**
   * fillColor picks a filled style with square caps; otherwise a stroked style with round caps is
   * used. The width is 5px in both cases.
   */
  public StrokeIconDrawable(IconSource renderer, int color, boolean fillColor) {
    this.renderer = renderer;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.paint.setColor(color);
    this.paint.setStrokeWidth(5f);
    if (fillColor) {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeCap(Paint.Cap.SQUARE);
    } else {
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
    }
    // Reused on every draw as start x, start y, end x and end y.
    this.coords = new float[4];
  }

  @Override public void draw(Canvas canvas) {
    Rect b = getBounds();
    int pt = b.left;
    int pb = b.height();
    int pr = b.right;
    // Example: bounds with top 10 and bottom 50 give a height of 40 and a middle y of 30.
    int pm = b.top + pb / 2;
    this.coords[0] = pt;
    this.coords[1] = pm;
    this.coords[2] = pr;
    this.coords[3] = pm;
    canvas.save();
    // save and restore keep the scale from leaking into later drawing on the same canvas.
    canvas.scale(1.2f, 1.2f, b.exactCenterX(), b.exactCenterY());
    this.renderer.draw(canvas, this.coords, null, null, null, this.paint);
    canvas.restore();
  }

  @Override public void setAlpha(int i) {
    // Does nothing
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    // Does nothing
  }

  @Override public void setTint(int color) {
    this.paint.setColor(color);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
