package image.loader;

/**
 * The capture area labels, by their fixed resource ids (see res/values/public.xml).
 */
public final class StringRes {
  public static final int fullscreen = 0x7f12008b;
  public static final int excludeStatusBar = 0x7f12008c;
  public static final int excludeNavBar = 0x7f12008d;
  public static final int excludeStatusNavBar = 0x7f12008e;
}
