/*
 * Declares three static native methods that take CaptureRegion arguments, and loads libds when the
 * class initializes. All three are static synchronized, so calls to them run one at a time on the
 * class lock.
 */
package pro.capture.screenshot.s.t;

/** 内容：原生方法，由 libds 库实现 */
public class a {

  static {
    System.loadLibrary("libds");
  }

  public static synchronized native void a(CaptureRegion currCaptureRegion,
                                           CaptureRegion prevCaptureRegion,
                                           int regionType);

  public static synchronized native int b(CaptureRegion captureRegion, int rectY);
  public static synchronized native boolean c(CaptureRegion captureRegion);
}
