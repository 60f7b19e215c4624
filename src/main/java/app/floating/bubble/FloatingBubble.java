/*
 * Wraps a content view as a floating bubble that FloatingViewManager positions and feeds with
 * touch and trash events. attachBubble hands the view and its options to the manager and registers
 * the bubble as both touch and gesture listener. Taps go through a GestureDetector to
 * BubbleListener as a click or double click. When the autoLight option is set, touches, visibility
 * and trash changes restart a 3000 ms timer. On timeout the content dims to 60% of its starting
 * alpha, and at a screen edge it also shrinks and slides outward, until resetBubble restores it.
 */
package app.floating.bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;

import app.floating.BubbleGestureListener;
import app.floating.FloatingViewManager;
import app.util.ScreenUtils;
import app.util.XLogger;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingBubble extends BaseBubbleLayout implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, BubbleGestureListener {

	/**
	 * Last trash state passed to onTrashStateChanged.
	 */
	public Boolean lastTrashState;

	// bubble options
	public final BubbleOptions options;

	public final FloatingViewManager floatingViewManager;
	public final BubbleListener bubbleListener;

	/**
	 * Filled by updateBubbleRects; onAutoLightTimeout tests the bubble's x against
	 * limitRect.right, and the getters hand out these same instances.
	 */
	public final Rect limitRect = new Rect(),
			bubbleFrameRect = new Rect();

	/**
	 * For tracking bubble position.
	 */
	public final int[] bubbleLocation = new int[]{0, 0};

	/**
	 * Both are captured once from the content's alpha at construction, so a content alpha of 0.8
	 * gives a dimAlpha of 0.48.
	 */
	public final float normalAlpha, dimAlpha;

	public final GestureDetector gestureDetector;

	public FloatingBubble(Context context, BubbleOptions options, FloatingViewManager floatingViewManager, BubbleListener bubbleListener) {
		super(context);

		this.options = options;
		this.floatingViewManager = floatingViewManager;
		this.bubbleListener = bubbleListener;

		// add main bubble content
		addView(options.getContentView());

		normalAlpha = options.getContentView().getAlpha();
		dimAlpha = (options.getContentView().getAlpha() * .6f);

		this.gestureDetector = new GestureDetector(context, this);
		// Without this listener, GestureDetector never calls onDoubleTap or onSingleTapConfirmed;
		// long press is turned off, so a held finger produces no onLongPress.
		this.gestureDetector.setOnDoubleTapListener(this);
		this.gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * Updates bubble rects.
	 *
	 * @param limitRect limit frame rect.
	 * @param frameRect bubble frame rect.
	 *               Left unchanged if null.
	 */
	@Override
	public void updateBubbleRects(Rect limitRect, Rect frameRect) {
		// Values are copied, so the caller may reuse its Rect objects; limitRect must not be null,
		// while a null frameRect keeps the old frame.
		if (frameRect != null) {
			this.bubbleFrameRect.set(frameRect);
		}

		this.limitRect.set(limitRect);
	}

	@Override
	public void onTrashStateChanged(boolean dragging, boolean trashShown, boolean inTrash) {
		boolean autoLight;
		if (this.options.isAutoLight()) {
			autoLight = true;
		} else {
			autoLight = false;
		}

		// lastTrashState starts null and areEqual treats null against a Boolean as unequal, so the
		// first report or a real change of inTrash restores the content and restarts the timer;
		// repeats are ignored.
		if (autoLight && !Intrinsics.areEqual(this.lastTrashState, inTrash)) {
			this.lastTrashState = inTrash;
			resetBubble();
			cancelAutoLight();
			scheduleAutoLight();
		}

	}

	@Override
	public void onAutoLightTimeout() {
		float offset = 0.0F;
		boolean autoLight;
		if (this.options.isAutoLight()) {
			autoLight = true;
		} else {
			autoLight = false;
		}

		if (autoLight) {
			// getLocationOnScreen writes into the reused bubbleLocation buffer, where index 0 is
			// the view's left edge in screen pixels.
			getLocationOnScreen(this.bubbleLocation);
			long edge = 25;
			// With limitRect.right at 1080, x 10 gives offset -bubbleMargin and x 1060 gives
			// +bubbleMargin, both shrinking; x 500 gives offset 0, so the content only dims.
			if (this.bubbleLocation[0] <= (int) edge) {
				offset = -bubbleMargin;
			} else if (this.bubbleLocation[0] >= this.limitRect.right - edge) {
				offset = bubbleMargin;
			}

			boolean shrink;
			if (offset != 0.0F) {
				shrink = true;
			} else {
				shrink = false;
			}

			this.animateBubble(offset, shrink);
		}

	}

	public final Rect getBubbleFrameRect() {
		return this.bubbleFrameRect;
	}

	public final Rect getBubbleLimitRect() {
		return this.limitRect;
	}

	/**
	 * Returns the shared buffer, which the next call overwrites, so copy it if the value must be
	 * kept.
	 */
	public final int[] getBubblePosition() {
		this.getLocationOnScreen(this.bubbleLocation);
		return this.bubbleLocation;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// super has already scheduled the timer, and cancelling first leaves a single pending
		// message.
		if (this.options.isAutoLight()) {
			this.cancelAutoLight();
			this.scheduleAutoLight();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// super has already removed the pending timeout; this also undoes any dimming, so the
		// bubble is back to normal when it is attached again.
		if (this.options.isAutoLight()) {
			this.resetBubble();
		}

	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		boolean handled;
		if (this.bubbleListener == null) {
			handled = false;
		} else {
			// The listener's answer becomes the gesture result, and with no listener the double
			// tap is left unhandled.
			handled = this.bubbleListener.onBubbleDoubleClicked(this);
		}

		return handled;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Claiming ACTION_DOWN makes onTouchEvent return true, so the view keeps receiving the
		// rest of the gesture and taps can be detected.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		// With dismissOnTap, the click fires only once a double tap is ruled out; onSingleTapUp
		// covers the other case and fires at once, including on the first tap of a double tap.
		boolean dismissOnTap = this.options.isDismissOnTap();
		boolean handled = false;
		boolean clicked = false;
		if (dismissOnTap) {
			BubbleListener listener = this.bubbleListener;
			if (listener == null) {
				clicked = false;
			} else {
				clicked = listener.onBubbleClicked(this);
			}

			if (clicked) {
				handled = true;
			}
		}

		return handled;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		boolean dismissOnTap = this.options.isDismissOnTap();
		boolean handled = false;
		boolean clicked = false;
		if (!dismissOnTap) {
			BubbleListener listener = this.bubbleListener;
			if (listener == null) {
				clicked = false;
			} else {
				clicked = listener.onBubbleClicked(this);
			}

			if (clicked) {
				handled = true;
			}
		}

		return handled;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Codes 0 and 2 are ACTION_DOWN and ACTION_MOVE, which undo dimming and stop the timer
		// while a finger is down. 1 (ACTION_UP) and 3 (ACTION_CANCEL) start the timer again. Every
		// path returns false, so the event is not consumed here.
		if (this.options.isAutoLight()) {
			switch (event.getActionMasked()) {
				case 1:
					scheduleAutoLight();
					return false;
				case 3:
					scheduleAutoLight();
					break;
				case 0:
				case 2:
					resetBubble();
					cancelAutoLight();
			}

		}

		return false;
	}

	@SuppressLint({"ClickableViewAccessibility"})
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}

	public final void animateBubble(float translationX, boolean shrink) {
		View contentView = this.options.getContentView();
		// Cancelling the running animation first keeps an earlier animation from fighting the new
		// targets.
		contentView.animate().cancel();
		ViewPropertyAnimator animator = contentView.animate().alpha(this.dimAlpha);
		if (shrink) {
			animator.scaleX(0.9F).scaleY(0.9F);
		}

		boolean noTranslation;
		// A zero offset leaves the current translation as it is instead of animating it back.
		if (translationX == 0.0F) {
			noTranslation = true;
		} else {
			noTranslation = false;
		}

		if (!noTranslation) {
			animator.translationX(translationX);
		}

	}


	@Override
	public long getAutoLightInterval$cckit_bubble_release() {
		// Overrides the base delay of 5000 ms.
		return AUTO_LIGHT_INTERVAL;
	}

	public final void attachBubble() {
		boolean hasParent;
		if (this.getParent() != null) {
			hasParent = true;
		} else {
			hasParent = false;
		}

		boolean hasAttached = ViewCompat.isAttachedToWindow(this);
		StringBuilder message = new StringBuilder("prepare attachBubble: ");
		message.append("hasParent=").append(hasParent);
		message.append(", hasAttached=").append(hasAttached);

		XLogger.infoAndReport("FloatingBubble", message.toString());
		// An attached bubble needs nothing. A detached bubble still held by a parent is first
		// removed from it, because a view can have only one parent when the manager adds it.
		if (!hasAttached) {
			if (hasParent) {
				ViewParent parent = this.getParent();
				ViewGroup group = null;

				if (parent instanceof ViewGroup) {
					group = (ViewGroup) parent;
				}

				if (group != null) group.removeView(this);
			}

			FloatingViewManager manager = this.floatingViewManager;
			FloatingViewManager.FloatingViewParams params = new FloatingViewManager.FloatingViewParams();
			params.touchListener = this;
			params.gestureListener = this;
			params.mode = 4;
			// Both trashable and removable follow the single trashable option.
			params.trashable = this.options.isTrashable();
			params.removable = this.options.isTrashable();
			params.initX = this.options.getInitPoint().x;
			params.initY = this.options.getInitPoint().y;
			params.initHorX = this.options.getInitHorPoint().x;
			params.initHorY = this.options.getInitHorPoint().y;
			manager.addFloatingView(this, params);
			XLogger.infoAndReport("FloatingBubble", "attachBubble success");
		}
	}

	public final void resetBubble() {
		View contentView = this.options.getContentView();
		boolean opaque;
		// A content alpha of exactly 1 is read as nothing being dimmed, so scale and translation
		// are then left as they are; otherwise every property that animateBubble touches is
		// restored.
		if (contentView.getAlpha() == 1.0D) {
			opaque = true;
		} else {
			opaque = false;
		}

		if (!opaque) {
			contentView.setAlpha(this.normalAlpha);
			contentView.setScaleX(1.0F);
			contentView.setScaleY(1.0F);
			contentView.setTranslationX(0.0F);
			contentView.setTranslationY(0.0F);
			contentView.animate().cancel();
		}

	}

	public final void setBubbleTrashable(boolean trashable) {
		this.floatingViewManager.setTrashable(trashable);
	}

	@Override
	public void setVisibility(int visibility) {
		boolean autoLight;
		if (this.options.isAutoLight()) {
			autoLight = true;
		} else {
			autoLight = false;
		}

		if (autoLight) {
			// 0 is VISIBLE and restarts the timer, INVISIBLE cancels it, and GONE leaves any
			// pending timeout in place.
			if (visibility != 0) {
				if (visibility == View.INVISIBLE) {
					cancelAutoLight();
				}
			} else {
				scheduleAutoLight();
			}
		}

		super.setVisibility(visibility);
	}

	/**
	 * Auto light interval.
	 */
	private static final long AUTO_LIGHT_INTERVAL = 3000;

	/**
	 * 12 dp converted to pixels once, when the class loads; it is the outward slide distance at
	 * the screen edges.
	 */
	@Deprecated
	public static final int bubbleMargin = ScreenUtils.dpToPx(12f);

	public interface BubbleListener {
		/**
		 * Returning true marks the tap as handled in the gesture callbacks.
		 */
		boolean onBubbleClicked(FloatingBubble floatingBubble);
		boolean onBubbleDoubleClicked(FloatingBubble floatingBubble);
	}

	public final static class BubbleOptions {

		/**
		 * initPoint feeds params.initX and initY, and initHorPoint feeds initHorX and initHorY in
		 * attachBubble; contentView is the bubble's child and the view that is dimmed and
		 * animated.
		 */
		public BubbleOptions(Point initPoint, Point initHorPoint, View contentView, boolean autoLight, boolean trashable, boolean dismissOnTap) {
			this.initPoint = initPoint;
			this.initHorPoint = initHorPoint;
			this.contentView = contentView;
			this.autoLight = autoLight;
			this.trashable = trashable;
			this.dismissOnTap = dismissOnTap;
		}

		public final boolean autoLight;

		public final boolean isAutoLight() {
			return this.autoLight;
		}

		public final boolean dismissOnTap;

		public final boolean isDismissOnTap() {
			return this.dismissOnTap;
		}

		public final View contentView;

		public final View getContentView() {
			return this.contentView;
		}

		public final Point initHorPoint;

		public final Point getInitHorPoint() {
			return this.initHorPoint;
		}

		public final Point initPoint;

		public final Point getInitPoint() {
			return this.initPoint;
		}

		public final boolean trashable;

		public final boolean isTrashable() {
			return this.trashable;
		}
	}
}
