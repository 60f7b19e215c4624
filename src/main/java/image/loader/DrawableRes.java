/*
 * Holds the fixed drawable id that ScreenshotOverlay sets as the screenshot image's background.
 */
package image.loader;

public final class DrawableRes {
  public static final int screenshotBackground = 0x7f0801d9;
}
