/*
 * Pairs a bitmap with a rectangle, and class a's native methods take it as a single argument.
 */
package pro.capture.screenshot.s.t;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class CaptureRegion {
  public Bitmap bitmap;
  public Rect rect;
}
