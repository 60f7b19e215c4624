// Stand-in for the tooltip library (it.sephiroth.android.library.tooltip), which no registry here
// serves: a popup bubble with the text and an arrow toward its anchor view, floating gently, that
// closes by its close policy or after its duration.
package it.sephiroth.android.library.tooltip;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class Tooltip {

    private static final List<TooltipViewImpl> SHOWN = new ArrayList<>();

    private Tooltip() {}

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    /** Removes every tooltip shown in the activity of the context. */
    public static void removeAll(Context context) {
        Activity activity = activityOf(context);
        for (TooltipViewImpl tooltip : new ArrayList<>(SHOWN)) {
            if (activityOf(tooltip.context) == activity) {
                tooltip.remove();
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface TooltipView {
        void show();

        void remove();
    }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);
    }

    public static final class ClosePolicy {
        static final int TOUCH_INSIDE = 1 << 1;
        static final int TOUCH_OUTSIDE = 1 << 2;
        static final int CONSUME_INSIDE = 1 << 3;

        public static final ClosePolicy TOUCH_INSIDE_CONSUME = new ClosePolicy(TOUCH_INSIDE | CONSUME_INSIDE);
        public static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(TOUCH_INSIDE | TOUCH_OUTSIDE);

        final int policy;

        ClosePolicy(int policy) {
            this.policy = policy;
        }
    }

    /** A floating movement of radius dp to and fro along the arrow's axis, each way in duration ms. */
    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(8, 400);

        final int radius;
        final long duration;

        AnimationBuilder(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }
    }

    public static final class Builder {
        final int id;
        View anchorView;
        Gravity gravity = Gravity.BOTTOM;
        CharSequence text;
        ClosePolicy closePolicy = ClosePolicy.TOUCH_INSIDE_CONSUME;
        long showDuration;
        boolean showArrow = true;
        int styleId;
        AnimationBuilder floatingAnimation;
        Callback callback;
        boolean completed;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            throwIfCompleted();
            this.anchorView = view;
            this.gravity = gravity;
            return this;
        }

        public Builder text(Resources res, int resId) {
            return text(res.getString(resId));
        }

        public Builder text(CharSequence text) {
            throwIfCompleted();
            this.text = text;
            return this;
        }

        /** Closes by policy, and by itself after milliseconds when that is above 0. */
        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            throwIfCompleted();
            this.closePolicy = policy;
            this.showDuration = milliseconds;
            return this;
        }

        public Builder withArrow(boolean show) {
            throwIfCompleted();
            this.showArrow = show;
            return this;
        }

        /** Of the style, the stand-in reads android:textAppearance. */
        public Builder withStyleId(int styleId) {
            throwIfCompleted();
            this.styleId = styleId;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            throwIfCompleted();
            this.floatingAnimation = animation;
            return this;
        }

        public Builder withCallback(Callback callback) {
            throwIfCompleted();
            this.callback = callback;
            return this;
        }

        public Builder build() {
            throwIfCompleted();
            completed = true;
            return this;
        }

        private void throwIfCompleted() {
            if (completed) {
                throw new IllegalStateException("Builder cannot be modified");
            }
        }
    }

    private static final class TooltipViewImpl implements TooltipView {
        final Context context;
        private final Builder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable timeout = () -> close(false, false);
        private PopupWindow popup;
        private ValueAnimator floating;

        TooltipViewImpl(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        @Override
        public void show() {
            View anchor = builder.anchorView;
            if (popup != null) {
                return;
            }
            if (anchor == null || anchor.getWindowToken() == null) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorLeft = location[0];
            int anchorTop = location[1];
            int anchorRight = anchorLeft + anchor.getWidth();
            int anchorBottom = anchorTop + anchor.getHeight();
            int margin = dp(8);
            int arrowSize = builder.showArrow ? dp(8) : 0;
            int floatRadius = builder.floatingAnimation != null ? dp(builder.floatingAnimation.radius) : 0;
            Gravity gravity = builder.gravity;
            boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;

            TextView bubble = new TextView(context);
            bubble.setText(builder.text);
            bubble.setTextColor(Color.WHITE);
            applyTextAppearance(bubble);
            int padding = dp(12);
            bubble.setPadding(
                padding + (gravity == Gravity.RIGHT ? arrowSize : 0),
                padding + (gravity == Gravity.BOTTOM ? arrowSize : 0),
                padding + (gravity == Gravity.LEFT ? arrowSize : 0),
                padding + (gravity == Gravity.TOP ? arrowSize : 0));
            bubble.setBackground(new BubbleDrawable(gravity, arrowSize, dp(6)));
            int maxWidth;
            if (gravity == Gravity.LEFT) {
                maxWidth = anchorLeft - margin;
            } else if (gravity == Gravity.RIGHT) {
                maxWidth = metrics.widthPixels - anchorRight - margin;
            } else {
                maxWidth = metrics.widthPixels - 2 * margin;
            }
            bubble.setMaxWidth(Math.max(maxWidth - 2 * floatRadius, dp(48)));

            FrameLayout root = new FrameLayout(context);
            root.setPadding(vertical ? 0 : floatRadius, vertical ? floatRadius : 0,
                vertical ? 0 : floatRadius, vertical ? floatRadius : 0);
            root.addView(bubble, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            int width = root.getMeasuredWidth();
            int height = root.getMeasuredHeight();

            int centerX = (anchorLeft + anchorRight) / 2;
            int centerY = (anchorTop + anchorBottom) / 2;
            int x;
            int y;
            switch (gravity) {
                case LEFT:
                    x = anchorLeft - width;
                    y = centerY - height / 2;
                    break;
                case RIGHT:
                    x = anchorRight;
                    y = centerY - height / 2;
                    break;
                case TOP:
                    x = centerX - width / 2;
                    y = anchorTop - height;
                    break;
                case BOTTOM:
                    x = centerX - width / 2;
                    y = anchorBottom;
                    break;
                default:
                    x = centerX - width / 2;
                    y = centerY - height / 2;
                    break;
            }
            // The bubble is only clamped into the screen on the chosen side; the library instead
            // tries the other gravities in turn when the tooltip does not fit.
            x = Math.max(0, Math.min(x, metrics.widthPixels - width));
            y = Math.max(0, Math.min(y, metrics.heightPixels - height));
            if (bubble.getBackground() instanceof BubbleDrawable) {
                // The arrow points at the anchor's centre, seen from the bubble.
                ((BubbleDrawable) bubble.getBackground()).arrowOffset = vertical
                    ? centerX - x - root.getPaddingLeft()
                    : centerY - y - root.getPaddingTop();
            }

            popup = new PopupWindow(root, width, height, false);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setClippingEnabled(false);
            popup.setOutsideTouchable((builder.closePolicy.policy & ClosePolicy.TOUCH_OUTSIDE) != 0);
            popup.setTouchInterceptor(this::onTouch);
            popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
            SHOWN.add(this);

            if (builder.floatingAnimation != null && floatRadius > 0) {
                floating = ValueAnimator.ofFloat(-floatRadius, floatRadius);
                floating.setDuration(builder.floatingAnimation.duration);
                floating.setRepeatCount(ValueAnimator.INFINITE);
                floating.setRepeatMode(ValueAnimator.REVERSE);
                floating.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    if (vertical) {
                        bubble.setTranslationY(value);
                    } else {
                        bubble.setTranslationX(value);
                    }
                });
                floating.start();
            }
            if (builder.showDuration > 0) {
                handler.postDelayed(timeout, builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
        }

        /**
         * A touch outside closes the tooltip when the policy says so and always passes through; a
         * touch on it closes it when the policy says so, and is consumed when the policy says so.
         */
        private boolean onTouch(View view, MotionEvent event) {
            int policy = builder.closePolicy.policy;
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if ((policy & ClosePolicy.TOUCH_OUTSIDE) != 0) {
                    close(true, false);
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN && (policy & ClosePolicy.TOUCH_INSIDE) != 0) {
                close(true, true);
                return (policy & ClosePolicy.CONSUME_INSIDE) != 0;
            }
            return false;
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (popup == null) {
                return;
            }
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
            }
            remove();
        }

        @Override
        public void remove() {
            if (popup == null) {
                return;
            }
            handler.removeCallbacks(timeout);
            if (floating != null) {
                floating.cancel();
                floating = null;
            }
            // The popup closes at once, without the fade-out the library plays.
            popup.dismiss();
            popup = null;
            SHOWN.remove(this);
            if (builder.callback != null) {
                builder.callback.onTooltipHidden(this);
            }
        }

        private void applyTextAppearance(TextView textView) {
            if (builder.styleId == 0) {
                return;
            }
            TypedArray array = context.obtainStyledAttributes(builder.styleId,
                new int[]{android.R.attr.textAppearance});
            int appearance = array.getResourceId(0, 0);
            array.recycle();
            if (appearance != 0) {
                textView.setTextAppearance(appearance);
            }
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
        }
    }

    /** A dark rounded box with a triangle on the side that faces the anchor. */
    private static final class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF box = new RectF();
        private final Gravity gravity;
        private final int arrowSize;
        private final float radius;
        int arrowOffset;

        BubbleDrawable(Gravity gravity, int arrowSize, float radius) {
            this.gravity = gravity;
            this.arrowSize = arrowSize;
            this.radius = radius;
            paint.setColor(Color.argb(0xE6, 0x33, 0x33, 0x33));
        }

        @Override
        public void draw(Canvas canvas) {
            box.set(getBounds());
            switch (gravity) {
                case TOP:
                    box.bottom -= arrowSize;
                    break;
                case BOTTOM:
                    box.top += arrowSize;
                    break;
                case LEFT:
                    box.right -= arrowSize;
                    break;
                case RIGHT:
                    box.left += arrowSize;
                    break;
                default:
                    break;
            }
            path.reset();
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
            if (arrowSize > 0 && gravity != Gravity.CENTER) {
                boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
                float min = (vertical ? box.left : box.top) + radius + arrowSize;
                float max = (vertical ? box.right : box.bottom) - radius - arrowSize;
                float at = Math.max(min, Math.min(max, arrowOffset));
                Path arrow = new Path();
                switch (gravity) {
                    case TOP:
                        arrow.moveTo(at - arrowSize, box.bottom);
                        arrow.lineTo(at, box.bottom + arrowSize);
                        arrow.lineTo(at + arrowSize, box.bottom);
                        break;
                    case BOTTOM:
                        arrow.moveTo(at - arrowSize, box.top);
                        arrow.lineTo(at, box.top - arrowSize);
                        arrow.lineTo(at + arrowSize, box.top);
                        break;
                    case LEFT:
                        arrow.moveTo(box.right, at - arrowSize);
                        arrow.lineTo(box.right + arrowSize, at);
                        arrow.lineTo(box.right, at + arrowSize);
                        break;
                    default:
                        arrow.moveTo(box.left, at - arrowSize);
                        arrow.lineTo(box.left - arrowSize, at);
                        arrow.lineTo(box.left, at + arrowSize);
                        break;
                }
                arrow.close();
                path.addPath(arrow);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
