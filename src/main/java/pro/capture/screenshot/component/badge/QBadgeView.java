/*
 * Draws a plain dot or a rounded text badge near the top-right corner of a target view, and can
 * remove it with a burst animation. bindTarget puts the badge view in the same container as the
 * target, so both share one coordinate space. computeBadgeRect then places the badge from the
 * target's right and top edges, adjusted by the offsets. onDraw and hide both read badgeText,
 * target and the offsets. An animated hide hands a bitmap of the badge to BadgeBurstAnimator, and
 * onDraw paints the animator's particles in place of the badge while it runs.
 */
package pro.capture.screenshot.component.badge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.badge.BadgeBurstAnimator;

/**
 * Badge drawn over a target view. Binding it wraps the target in a {@link BadgeContainer}, which
 * takes over the target's place, layout parameters and id (clicks on the target then reach their
 * handler through the container); hiding the badge puts the target back.
 */
public class QBadgeView extends View implements Badge {

    public static final int BADGE_COLOR = 0xFFE84E40;

    /**
     * Marks the container a badged view sits in.
     */
    public interface BadgeHolder {
    }

    /**
     * Holds the target and the badge drawn over it.
     */
    public static class BadgeContainer extends FrameLayout implements BadgeHolder {
        public BadgeContainer(Context context) {
            super(context);
        }

        /**
         * As large as the target: the badge is measured to the target's size and laid over it, so
         * it never makes the container (and the row that holds it) take all the room it is offered.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The last child that is not a badge counts as the target. In a container that
            // bindTarget built, that child is the target, since it is added before the badge.
            View targetView = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (!(getChildAt(i) instanceof QBadgeView)) {
                    targetView = getChildAt(i);
                }
            }
            // A container with no target child falls back to FrameLayout's own measuring.
            if (targetView == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // The target gets the container's own specs unchanged, so it measures as it would have
            // in the container's place.
            targetView.measure(widthMeasureSpec, heightMeasureSpec);
            int width = targetView.getMeasuredWidth();
            int height = targetView.getMeasuredHeight();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof QBadgeView) {
                    // Exact specs make each badge view cover exactly the target's area; for
                    // example, a 48 x 48 target gives a 48 x 48 badge view.
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
            setMeasuredDimension(width, height);
        }
    }

    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Recomputed by computeBadgeRect before each draw and capture; drawBadge and hide both read
     * it.
     */
    public final RectF badgeRect = new RectF();
    /**
     * Half the side of the dot drawn when badgeText is empty.
     */
    public final float dotRadius;
    /**
     * Added once to the text height and twice to the text width.
     */
    public final float textPadding;

    /**
     * null means nothing is drawn; an empty string draws the plain dot.
     */
    public String badgeText;
    /**
     * Pixels. offsetRight moves the badge left from the anchor's right edge; offsetTop moves it
     * down from the anchor's top.
     */
    public float offsetRight;
    public float offsetTop;
    /**
     * null when unbound, and computeBadgeRect then anchors to this view itself.
     */
    public View target;
    /**
     * Set only by an animated hide; onDraw paints its particles while it is running.
     */
    public BadgeBurstAnimator burstAnimator;

    public QBadgeView(Context context) {
        super(context);
        dotRadius = dp(4f);
        textPadding = dp(4f);
        badgePaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                getResources().getDisplayMetrics()));
        // Fills the container, so the badge can be drawn anywhere over the target.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels with the current display density; for example, 4 at density 2.0 gives
     * 8.
     */
    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setBadgeOffset(float offsetRight, float offsetTop, boolean isDpValue) {
        // Both offsets are stored in pixels. With isDpValue they are converted first, so (2, 3) at
        // density 3.0 becomes (6, 9).
        this.offsetRight = isDpValue ? dp(offsetRight) : offsetRight;
        this.offsetTop = isDpValue ? dp(offsetTop) : offsetTop;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        // A target without a ViewGroup parent cannot be wrapped, so the call changes nothing and
        // any earlier binding stays.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return this;
        }
        // addView throws for a view that still has a parent, so the badge detaches first; this
        // also lets it move from one target to another.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof BadgeContainer) {
            // Already wrapped: this badge replaces the one shown there.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof QBadgeView) {
                    ((QBadgeView) child).target = null;
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
        } else {
            // Kept so the container takes the target's exact position among its siblings.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext());
            // The id moves to the container so lookups and layout rules that name it find the
            // slot; reset moves it back.
            container.setId(target.getId());
            target.setId(View.NO_ID);
            // The container takes the target's parameters (margins, rules, weight); the target
            // keeps only its size inside it.
            container.addView(target, new FrameLayout.LayoutParams(
                    params != null ? innerSize(params.width) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    params != null ? innerSize(params.height) : ViewGroup.LayoutParams.WRAP_CONTENT));
            // Added after the target so the badge is drawn on top of it.
            container.addView(this);
            if (params != null) {
                // Reusing the target's own params object keeps a type that is valid for this
                // parent.
                parent.addView(container, index, params);
            } else {
                parent.addView(container, index);
            }
        }
        this.target = target;
        return this;
    }

    /**
     * A size of 0 is one the parent gives (weight, constraints); the target then fills the
     * container.
     */
    public static int innerSize(int size) {
        // For example, width 0 with a weight becomes MATCH_PARENT inside the container, while 120
        // or WRAP_CONTENT pass through unchanged.
        return size == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }

    public View getTargetView() {
        return target;
    }

    @Override
    public void hide(boolean animate) {
        // The burst runs only when there is a visible, laid-out badge to capture; otherwise the
        // badge is removed at once.
        if (animate && badgeText != null && getWidth() > 0 && getHeight() > 0 && isShown()) {
            computeBadgeRect();
            // Rounds up to whole pixels, at least 1 since createBitmap rejects a zero size; for
            // example, a 17.3 x 16.0 rect gives 18 x 16.
            int w = Math.max(1, (int) Math.ceil(badgeRect.width()));
            int h = Math.max(1, (int) Math.ceil(badgeRect.height()));
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifting by the rect's top-left corner draws the badge at the bitmap's origin.
            canvas.translate(-badgeRect.left, -badgeRect.top);
            drawBadge(canvas);
            PointF center = new PointF(badgeRect.centerX(), badgeRect.centerY());
            // With the text cleared, onDraw draws nothing once the burst stops running.
            badgeText = null;
            burstAnimator = new BadgeBurstAnimator(bitmap, center, this);
            burstAnimator.start();
            invalidate();
        } else {
            reset();
        }
    }

    /**
     * Drops the badge and gives the target its place and id back.
     */
    public void reset() {
        badgeText = null;
        burstAnimator = null;
        // Without a parent or a wrapped target, reset only clears the text and the animator.
        ViewGroup container = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        if (container != null) {
            container.removeView(this);
        }
        View target = this.target;
        // Cleared before the unwrap, so a later reset or hide finds nothing to restore.
        this.target = null;
        // Unwraps only a container of this class that still holds the target and is itself
        // attached.
        if (container instanceof BadgeContainer && target != null && target.getParent() == container
                && container.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) container.getParent();
            int index = parent.indexOfChild(container);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The target must leave the container before the parent can take it.
            container.removeView(target);
            parent.removeView(container);
            target.setId(container.getId());
            if (params != null) {
                parent.addView(target, index, params);
            } else {
                parent.addView(target, index);
            }
        }
    }

    /**
     * The rect's right edge sits offsetRight in from the anchor's right, and its top sits
     * offsetTop below the anchor's top. For example, with right 200, top 10, zero offsets and
     * density 2, dotRadius is 8 and the dot is (184, 10, 200, 26). A text badge is at least as
     * wide as it is high, so a single character stays round.
     */
    public final void computeBadgeRect() {
        View anchor = target != null ? target : this;
        float right = anchor.getRight() - offsetRight;
        float top = anchor.getTop() + offsetTop;
        if (badgeText == null || badgeText.isEmpty()) {
            badgeRect.set(right - dotRadius * 2, top, right, top + dotRadius * 2);
        } else {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float height = metrics.descent - metrics.ascent + textPadding;
            float width = Math.max(height, textPaint.measureText(badgeText) + textPadding * 2);
            badgeRect.set(right - width, top, right, top + height);
        }
    }

    public final void drawBadge(Canvas canvas) {
        // A corner radius of half the height makes a pill shape, or a circle when the rect is
        // square.
        float radius = badgeRect.height() / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, badgePaint);
        if (badgeText != null && !badgeText.isEmpty()) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent puts the middle of
            // the text on the rect's centre.
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (burstAnimator != null && burstAnimator.isRunning()) {
            burstAnimator.drawParticles(canvas);
        } else if (badgeText != null) {
            computeBadgeRect();
            drawBadge(canvas);
        }
    }
}
