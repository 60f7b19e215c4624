/*
 * Shows a brief full-screen flash in an overlay window that swallows touches while it is attached.
 * flash() checks its bitmap argument and that no flash is already attached, then show() re-adds
 * the container window, builds a one-animator set and posts its start; the set's end listener
 * removes the window again. The container, window parameters and animator set live in fields and
 * are reused across calls, so each new show first ends the previous set.
 */
package screenshot.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.ViewCompat;

import app.util.OverlayUtils;
import app.util.VersionUtils;
import app.util.XLogger;

public class ScreenshotFlash {

  private ViewGroup container;
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;
  /**
   * The set from the most recent show; it is ended and stripped of listeners before a new one
   * replaces it.
   */
  private AnimatorSet animatorSet;

  private ImageView imageView;

  private DisplayMetrics metrics;
  private Bitmap bitmap;

  /**
   * Builds the view tree and window parameters once; the white image starts GONE and only the fade
   * animator's start callback makes it visible.
   */
  public ScreenshotFlash(Context context) {
    container = new FrameLayout(context);
    container.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

    imageView = new AppCompatImageView(context);
    imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
    imageView.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    imageView.setVisibility(View.GONE);
    container.addView(imageView);
    container.setFocusable(true);
    // Consumes every touch so input does not reach what lies under the overlay while it is
    // attached.
    container.setOnTouchListener((v, event) -> {
      return true;
    });

    int windowType = OverlayUtils.getAppLayerType();
    // These flags let the window cover the whole display, including over the lock screen.
    int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
    // Placed at 0,0 at full size; TRANSLUCENT lets the partly faded white image show what lies
    // beneath.
    layoutParams = new WindowManager.LayoutParams(
        MATCH_PARENT,
        MATCH_PARENT,
        0,
        0,
        windowType,
        flags,
        PixelFormat.TRANSLUCENT);

    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    metrics = new DisplayMetrics();
    // getRealMetrics includes the system bar areas; older releases fall back to getMetrics, which
    // may leave them out.
    if (VersionUtils.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
      display.getRealMetrics(metrics);
    } else {
      display.getMetrics(metrics);
    }
  }

  private ValueAnimator createFadeAnimator() {
    // Rises and falls as one half sine wave over the first 26/43 of the run: with the 430 ms
    // duration the white peaks at full opacity near 130 ms and is gone by 260 ms, staying
    // transparent for the rest.
    final Interpolator enterInterpolator = new Interpolator() {
      @Override public float getInterpolation(float input) {
        final float inflection = 0.60465115f; // 26/43
        if (input <= inflection) return (float) Math.sin((input / inflection) * Math.PI);
        else return 0f;
      }
    };
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(430);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Alpha is reset before the view becomes visible so no fully white frame shows ahead of
        // the first update.
        imageView.setAlpha(0f);
        imageView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        imageView.setVisibility(View.GONE);
      }
    });
    animator.addUpdateListener(animation -> updateAlpha(enterInterpolator, animation));
    return animator;
  }

  private void updateAlpha(Interpolator enterInterpolator, ValueAnimator animation) {
    // Maps the linear 0..1 value through the sine curve; e.g. progress 0.3 gives sin(0.3 / 0.605 ×
    // π) ≈ 1.0, the peak.
    final float progress = (float) animation.getAnimatedValue();
    final float alpha = enterInterpolator.getInterpolation(progress);
    imageView.setAlpha(alpha);
  }

  private void show(int width, int height) {
    container.requestFocus();

    // Ending an earlier set lets its end listener remove its window, then its listeners are
    // dropped so it cannot call back during this run.
    if (animatorSet != null) {
      animatorSet.end();
      animatorSet.removeAllListeners();
    }

    // Detaches a container still attached from an earlier run so addView does not fail on an
    // already-added view; the failure when nothing is attached is ignored.
    try {
      windowManager.removeViewImmediate(container);
    } catch (Exception e) {
      // no-op
    }
    // If adding the window fails, the error is logged and no new set is built, so the old one
    // stays in the field.
    try {
      windowManager.addView(container, layoutParams);
    } catch (Exception e) {
      XLogger.error(e, "add ScreenshotLayout failed");
      return;
    }

    ValueAnimator enterAnimator = createFadeAnimator();

    animatorSet = new AnimatorSet();
    animatorSet.playSequentially(enterAnimator);

    // Removing the window when the fade ends limits touch blocking to the length of the animation.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        try {
          windowManager.removeViewImmediate(container);
        } catch (Exception e) {
          XLogger.error(e, "remove ScreenshotLayout failed");
        }
        bitmap = null;
      }
    });

    // The start is posted to the container's queue, so it runs after this call returns;
    // startIfAttached checks ViewCompat.isAttachedToWindow before starting.
    container.post(() -> startIfAttached());
  }

  private void startIfAttached() {
    if (ViewCompat.isAttachedToWindow(container)) {
      animatorSet.start();
    }
  }

  public void flash(Bitmap bitmap) {
    // Null or recycled bitmaps are ignored. Nothing happens while
    // ViewCompat.isAttachedToWindow(container) is true.
    if (bitmap == null || bitmap.isRecycled()) return;
    if (ViewCompat.isAttachedToWindow(container)) return;
    // The size passed comes from the metrics read in the constructor, not from the bitmap.
    show(metrics.widthPixels, metrics.heightPixels);
  }
}
