package pro.capture.screenshot.s.t;

/**
 * The image operations of the native library libds, each forwarding to a native method of
 * {@link a}.
 */
public final class NativeImageOps {

  private NativeImageOps() {
  }

  /**
   * Stitch auto-align of two consecutive images. Finds where the second continues the first and
   * rewrites both rects in place, so that the first ends where the second begins: only the first
   * rect's bottom (right) and the second rect's top (left) change. regionType 1 stacks the images
   * top to bottom, any other value left to right. Both rects stay as they are when the images do
   * not overlap.
   */
  public static void alignRegions(CaptureRegion first, CaptureRegion second, int regionType) {
    a.a(second, first, regionType);
  }

  /**
   * True when the region (its rect, or the whole bitmap when the rect is null) holds more than
   * one colour; false for a one-colour or missing bitmap.
   */
  public static boolean hasContent(CaptureRegion region) {
    return a.c(region);
  }

  /** Returns 0 and changes nothing; CaptureOnPassFunc calls it with an empty region. */
  public static int execute(CaptureRegion region, int rectY) {
    return a.b(region, rectY);
  }
}
