/*
 * Animates a burst effect for a badge. The constructor splits a bitmap into a grid of coloured
 * particles centred on a target point. As the value runs from 0 to 1 over 500 ms, the badge view
 * is invalidated each frame, and drawParticles renders the grid at the current value. The view is
 * held weakly, the animation cancels itself once the view is gone or not shown, and the view is
 * reset when it ends.
 */
package app.ui.badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

import pro.capture.screenshot.component.badge.QBadgeView;

public class BadgeBurstAnimator extends ValueAnimator {

    public WeakReference<QBadgeView> viewRef;

    public Particle[][] particles;


    public BadgeBurstAnimator(Bitmap bitmap, PointF target, QBadgeView anchor) {

        viewRef = new WeakReference<>(anchor);
        setFloatValues(0f, 1f);
        setDuration(500);


        particles = createParticles(bitmap, target);

        addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                QBadgeView view = viewRef.get();

                // ValueAnimator.cancel also fires onAnimationEnd, so a hidden view that still
                // exists gets reset too.
                if (view != null && view.isShown()) {
                    view.invalidate();
                } else {
                    cancel();
                }
            }
        });

        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                QBadgeView view = viewRef.get();

                if (view != null) {
                    view.reset();
                }
            }
        });
    }

    public void drawParticles(Canvas canvas) {

        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    public final Particle[][] createParticles(Bitmap bitmap, PointF target) {


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Each cell is a sixth of the shorter side. For example, a 60×30 bitmap gives 5-pixel
        // cells and a grid of 6 rows by 12 columns.
        float particleSize = Math.min(width, height) / 6f;

        // l and t give the top-left corner that centres the bitmap on target.
        float l = target.x - bitmap.getWidth() / 2f;
        float t = target.y - bitmap.getHeight() / 2f;


        Particle[][] particles = new Particle[(int) (height / particleSize)][(int) (width / particleSize)];

        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {


                Particle p = new Particle();
                float x = j * particleSize;
                float y = i * particleSize;
                // Samples the top-left pixel of each cell. Truncating division when sizing the
                // grid keeps every sample inside the bitmap.
                p.color = bitmap.getPixel((int) x, (int) y);
                p.x = x + l;
                p.y = y + t;
                p.radius = particleSize;
                p.maxSize = Math.max(width, height);

                particles[i][j] = p;
            }

        }

        // The bitmap is recycled after sampling, so callers must not use it afterwards.
        bitmap.recycle();
        return particles;
    }

    public class Particle {
        public int color;
        public float x;
        public float y;
        public float radius;

        public int maxSize;

        public Paint paint;
        public Random random;


        public Particle() {

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            random = new Random();
        }

        public void draw(float v, Canvas canvas) {

            paint.setColor(color);
            // Each frame jitters the position by less than 5% of maxSize per axis. The radius
            // shrinks linearly, so v = 0.5 halves it and v = 1 draws nothing.
            x = x + random.nextInt(maxSize) * 0.1f * (random.nextFloat() - 0.5f);
            y = y + random.nextInt(maxSize) * 0.1f * (random.nextFloat() - 0.5f);
            canvas.drawCircle(x, y, radius - radius * v, paint);

        }
    }
}
