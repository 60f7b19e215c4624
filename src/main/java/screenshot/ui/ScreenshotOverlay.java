/*
 * Plays a screenshot preview animation in a full-screen overlay window: a flash layer fades over
 * the captured bitmap while a shadow layer appears and the image shrinks from slightly over full
 * scale, then after a pause the image either slides up and to the left (confirmed and animated) or
 * fades in place. showScreenshot validates the bitmap, tells the Listener to prepare and calls
 * startShow, which re-adds the window, chains the enter and exit animators in one AnimatorSet and
 * posts their start. When the set ends, the listener gets onDismiss with the confirmed flag and
 * the window and bitmap are released.
 */
package screenshot.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.ViewCompat;

import image.loader.DrawableRes;
import app.util.OverlayUtils;
import app.util.ScreenUtils;
import app.util.XLogger;

public class ScreenshotOverlay {

  public interface Listener {

    void onPrepare();

    void onDismiss(boolean confirmed);
  }

  /**
   * Null unless the constructor was asked for an audible sound and the ringer was in normal mode;
   * startAnimations plays it only when non-null.
   */
  private MediaActionSound shutterSound;

  private ViewGroup container;
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  private AnimatorSet animatorSet;

  /**
   * Full-screen layer whose alpha the animators drive between 0 and 0.5.
   */
  private ImageView shadowImage;
  /**
   * Centered wrap-content view holding the bitmap; adjustViewBounds keeps its aspect ratio while
   * the animators scale, fade and move it.
   */
  private ImageView screenshotImage;
  private ImageView flashImage;
  /**
   * Replaced on each showScreenshot call and may be null, in which case notifications are skipped.
   */
  private Listener listener;

  private DisplayMetrics metrics;
  /**
   * Held from showScreenshot until the set ends, when it is cleared together with the image view's
   * bitmap.
   */
  private Bitmap bitmap;

  /**
   * Ten dp in pixels; marginRatio is that as a fraction of screen width, e.g. 30 px on a 1080 px
   * wide screen gives about 0.028, which is added to every scale the animators set.
   */
  private float marginPx;
  private float marginRatio;

  public ScreenshotOverlay(Context context, boolean closeSoundAudible) {
    container = new FrameLayout(context);
    container.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

    shadowImage = new AppCompatImageView(context);
    shadowImage.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

    screenshotImage = new AppCompatImageView(context);
    FrameLayout.LayoutParams screenshotParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    screenshotParams.gravity = Gravity.CENTER;
    screenshotImage.setLayoutParams(screenshotParams);
    screenshotImage.setAdjustViewBounds(true);
    screenshotImage.setBackgroundResource(DrawableRes.screenshotBackground);

    flashImage = new AppCompatImageView(context);
    flashImage.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

    shadowImage.setVisibility(View.GONE);
    screenshotImage.setVisibility(View.GONE);
    flashImage.setVisibility(View.GONE);

    // Views draw in the order added, so the flash layer sits above the screenshot and the shadow
    // below both.
    container.addView(shadowImage);
    container.addView(screenshotImage);
    container.addView(flashImage);
    container.setFocusable(true);
    //noinspection ClickableViewAccessibility
    container.setOnTouchListener((v, event) -> {
      return true;
    });

    int windowType = OverlayUtils.getAppLayerType();
    int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
    layoutParams = new WindowManager.LayoutParams(
        MATCH_PARENT,
        MATCH_PARENT,
        0,
        0,
        windowType,
        flags,
        PixelFormat.TRANSLUCENT);

    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay();
    metrics = new DisplayMetrics();
    ScreenUtils.fillDisplayMetrics(windowManager, metrics);

    marginPx = ScreenUtils.dpToPx(10);
    marginRatio = marginPx / metrics.widthPixels;

    // Silent or vibrate ringer modes keep shutterSound null; loading the click here means play
    // later does not have to load it first.
    if (closeSoundAudible) {
      AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (mgr != null && mgr.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
        shutterSound = new MediaActionSound();
        shutterSound.load(MediaActionSound.SHUTTER_CLICK);
      }
    }
  }

  private ValueAnimator createEnterAnimator() {
    // Half sine over the first 10/23 of the 230 ms enter run: the flash peaks at about 50 ms and
    // is fully transparent from 100 ms on.
    final Interpolator flashInterpolator = new Interpolator() {
      @Override public float getInterpolation(float input) {
        final float inflection = 0.4347826f; // 10/23
        if (input <= inflection) return (float) Math.sin((input / inflection) * Math.PI);
        else return 0f;
      }
    };

    // Stays 0 until half the inflection and reaches 1 at the end; e.g. input 0.7 gives (0.7 -
    // 0.4348) / 0.5652 ≈ 0.47.
    final Interpolator sizeInterpolator = new Interpolator() {
      @Override public float getInterpolation(float input) {
        final float inflection = 0.4347826f; // 10/23
        final float delay = inflection / 2;
        if (input < delay) return 0;
        else {
          return ((input - inflection) / (1f - inflection));
        }
      }
    };

    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(230);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Every animated property is reset so the views start from the enter pose, screenshot at 1
        // + marginRatio scale, not from where an earlier run left them.
        shadowImage.setAlpha(0f);
        shadowImage.setVisibility(View.VISIBLE);

        screenshotImage.setAlpha(0f);
        screenshotImage.setTranslationX(0f);
        screenshotImage.setTranslationY(0f);
        screenshotImage.setScaleX(1f + marginRatio);
        screenshotImage.setScaleY(1f + marginRatio);
        screenshotImage.setVisibility(View.VISIBLE);

        flashImage.setAlpha(0f);
        flashImage.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Only the flash is hidden here; shadow and screenshot stay visible for the exit animator.
        flashImage.setVisibility(View.GONE);
      }
    });
    animator.addUpdateListener(animation -> updateEnterFrame(sizeInterpolator, flashInterpolator, animation));
    return animator;
  }

  private void updateEnterFrame(Interpolator sizeInterpolator, Interpolator flashInterpolator, ValueAnimator animation) {
    final float progress = (float) animation.getAnimatedValue();
    // At progress 1 the interpolator returns 1, so the scale ends at 1 + marginRatio - 0.275 ≈
    // 0.725 + marginRatio, the value both exit paths start from.
    final float size = 1f + marginRatio - 0.27499998f * sizeInterpolator.getInterpolation(progress);

    shadowImage.setAlpha(0.50f * sizeInterpolator.getInterpolation(progress));
    // Screenshot opacity follows raw progress, fading in linearly while the flash above it rises
    // and falls.
    screenshotImage.setAlpha(progress);
    screenshotImage.setScaleX(size);
    screenshotImage.setScaleY(size);
    flashImage.setAlpha(flashInterpolator.getInterpolation(progress));
  }

  private ValueAnimator createExitAnimator(int actualWidth, int actualHeight, boolean confirmed,
      boolean animated) {
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    // Holds the shrunken preview still for 300 ms after the enter run before the exit motion
    // begins.
    animator.setStartDelay(300);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        shadowImage.setVisibility(View.GONE);
        screenshotImage.setVisibility(View.GONE);
        // Drops the hardware layer built in startAnimations once the image is hidden.
        screenshotImage.setLayerType(View.LAYER_TYPE_NONE, null);
      }
    });
    // Only a confirmed, animated show slides away over 230 ms; every other combination fades in
    // place over 120 ms.
    if (confirmed && animated) {
      final Interpolator slideInterpolator = new Interpolator() {
        @Override public float getInterpolation(float input) {
          final float inflection = 0.73913044f; // 170/230
          // Quadratic ease-out over the first 170 ms of 230, holding at 1 after; at input about
          // 0.37, halfway to the inflection, it returns 1 - 0.5² = 0.75.
          if (input < inflection) return (float) (1.0d - Math.pow(1f - (input / inflection), 2));
          else return 1f;
        }
      };

      // tX and tY are half the screen size less one margin on each side, and the image shifts by
      // 55% of that; e.g. width 1080 with a 30 px margin gives tX 510 and an x shift of -280.5 px.
      float tX = ((actualWidth - marginPx * 2) / 2f);
      float tY = ((actualHeight - marginPx * 2) / 2f);

      final PointF direction = new PointF(-tX + tX * 0.45f, -tY + tY * 0.45f);

      animator.setDuration(230);

      animator.addUpdateListener(animation -> updateSlideFrame(slideInterpolator, direction, animation));
    } else {
      animator.setDuration(120);

      animator.addUpdateListener(animation -> updateExitFrame(animation));
    }
    return animator;
  }

  private void updateExitFrame(ValueAnimator animation) {
    final float progress = (float) animation.getAnimatedValue();
    // Continues from the enter pose: scale goes from 0.725 + marginRatio to 0.6 + marginRatio
    // while image and shadow fade to transparent.
    final float size = 0.725f + marginRatio - 0.125f * progress;

    shadowImage.setAlpha(0.50f * (1f - progress));
    screenshotImage.setAlpha(1f - progress);
    screenshotImage.setScaleX(size);
    screenshotImage.setScaleY(size);
  }

  private void updateSlideFrame(Interpolator slideInterpolator, PointF direction,
      ValueAnimator animation) {
    final float progress = (float) animation.getAnimatedValue();
    // Scale ends at 0.45 + marginRatio once the interpolator reaches 1 at 170 ms, while the
    // translation follows raw progress and keeps moving until 230 ms.
    final float size = 0.725f + marginRatio - 0.27500004f * slideInterpolator.getInterpolation(progress);

    shadowImage.setAlpha(0.50f * (1f - progress));

    // The image fades on the eased curve and is transparent by 170 ms, while the shadow fades
    // linearly over the whole run.
    screenshotImage.setAlpha(1f - slideInterpolator.getInterpolation(progress));
    screenshotImage.setScaleX(size);
    screenshotImage.setScaleY(size);
    screenshotImage.setTranslationX(direction.x * progress);
    screenshotImage.setTranslationY(direction.y * progress);
  }

  private void notifyCancelled() {
    if (listener != null) listener.onDismiss(false);
  }

  private void notifyConfirmed() {
    if (listener != null) listener.onDismiss(true);
  }

  private void startShow(int actualWidth, int actualHeight, boolean confirmed, boolean animated) {
    screenshotImage.setImageBitmap(bitmap);

    container.requestFocus();

    // Ends any earlier set, then drops its listeners so that set cannot call back during this run.
    if (animatorSet != null) {
      animatorSet.end();
      animatorSet.removeAllListeners();
    }

    // Detaches a container left attached by an earlier run so addView does not fail; the failure
    // when nothing is attached is ignored.
    try {
      windowManager.removeViewImmediate(container);
    } catch (Exception e) {
      // no-op
    }
    // If the window cannot be added the method returns without any onDismiss, after onPrepare has
    // already been sent.
    try {
      windowManager.addView(container, layoutParams);
    } catch (Exception e) {
      XLogger.error(e, "add ScreenshotLayout failed");
      return;
    }

    ValueAnimator enterAnimator = createEnterAnimator();
    ValueAnimator exitAnimator = createExitAnimator(actualWidth, actualHeight, confirmed, animated);

    animatorSet = new AnimatorSet();
    // The exit animator starts only when enter ends, and its own 300 ms delay then applies.
    animatorSet.playSequentially(enterAnimator, exitAnimator);

    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // onDismiss(confirmed) is sent when the set ends, before the window is removed.
        if (confirmed) notifyConfirmed();
        else notifyCancelled();
        try {
          windowManager.removeViewImmediate(container);
        } catch (Exception e) {
          XLogger.error(e, "remove ScreenshotLayout failed");
        }
        // Clearing both fields drops every reference to the bitmap until the next showScreenshot.
        bitmap = null;
        screenshotImage.setImageBitmap(null);
      }
    });

    // Posted so the start runs from the container's queue after this method returns.
    container.post(() -> startAnimations());
  }

  private void startAnimations() {
    // The shutter plays even when ViewCompat.isAttachedToWindow(container) is false and the
    // animation does not start.
    if (shutterSound != null) {
      shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }
    if (ViewCompat.isAttachedToWindow(container)) {
      // Building a hardware layer up front lets scale, alpha and translation changes redraw from
      // the cached layer during the run.
      screenshotImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      screenshotImage.buildLayer();
      animatorSet.start();
    }
  }

  public void showScreenshot(final Bitmap bitmap, final Listener listener, boolean confirmed,
      boolean animated) {
    // Rejected bitmaps and a show already attached return with no listener call; onPrepare is sent
    // only once both checks pass.
    if (bitmap == null || bitmap.isRecycled()) return;
    if (ViewCompat.isAttachedToWindow(container)) return;
    this.bitmap = bitmap;
    this.listener = listener;
    if (this.listener != null) {
      this.listener.onPrepare();
    }
    // If the field is null after onPrepare returns, the listener gets onDismiss(false) and nothing
    // is shown.
    if (this.bitmap == null) {
      XLogger.error("bitmap recycled");
      notifyCancelled();
      return;
    }
    // Screen metrics from the constructor set the slide distance in createExitAnimator.
    startShow(metrics.widthPixels, metrics.heightPixels, confirmed, animated);
  }
}
