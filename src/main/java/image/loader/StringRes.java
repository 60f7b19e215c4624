package image.loader;

/**
 * Resource ids whose constant names repeat their own integer values.
 */
public final class StringRes {
  public static final int string_7f12008b = 0x7f12008b;
  public static final int string_7f12008c = 0x7f12008c;
  public static final int string_7f12008d = 0x7f12008d;
  public static final int string_7f12008e = 0x7f12008e;
}
