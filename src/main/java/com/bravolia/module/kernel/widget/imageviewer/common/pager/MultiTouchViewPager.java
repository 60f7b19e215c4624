/*
 * A ViewPager for the image viewer that keeps multi-finger gestures away from page swiping and
 * tracks whether paging is at rest. On attach it registers a ScrollStateListener, which writes the
 * scroll state into the idle flag through setIdleState; on detach it removes that listener again.
 * Touch handling works in three layers: dispatchTouchEvent briefly lifts a child's
 * disallow-intercept request for multi-pointer events, onInterceptTouchEvent intercepts only
 * single-pointer events, and both intercept and touch handling turn an IllegalArgumentException
 * from the base pager into an unhandled result. The disallowIntercept field mirrors the last
 * request made through the overridden requestDisallowInterceptTouchEvent.
 */
package com.bravolia.module.kernel.widget.imageviewer.common.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.core.module.kernel.widget.imageviewer.common.pager.PagerListenerKt;

/**
 * ViewPager which fixes some crashes thanks to multiple points of touch
 */
public final class MultiTouchViewPager extends ViewPager {

    /**
     * Last value passed to requestDisallowInterceptTouchEvent on this view; dispatchTouchEvent
     * reads it to decide whether to lift the request.
     */
    public boolean disallowIntercept;

    public ViewPager.OnPageChangeListener pageListener;

    /**
     * True only while the pager reports SCROLL_STATE_IDLE; starts true so a pager that has never
     * scrolled counts as at rest.
     */
    public boolean idle = true;

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isIdle() {
        return idle;
    }

    public final void setIdleState(int state) {
        idle = state == ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With two or more pointers and interception disallowed, the flag is cleared for this one
        // dispatch so the intercept step runs, then set again; because the override records the
        // value, disallowIntercept is true afterwards.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handle = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handle;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps the listener the helper returns so onDetachedFromWindow can remove that exact
        // instance, not a new one.
        pageListener = PagerListenerKt.addPageChangeListener(this,
                null,
                null,
                new ScrollStateListener(this),
                3,
                null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pageListener != null) {
            removeOnPageChangeListener(pageListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handle = false;
        // Multi-pointer events are never intercepted, so a child keeps a pinch gesture instead of
        // the pager starting a swipe.
        if (ev.getPointerCount() <= 1) {
            try {
                handle = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // swallow the exception and report the event as unhandled
            }
        }
        return handle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handle  = false;
        try {
            handle = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // swallow the exception and report the event as unhandled
        }
        return handle;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Records the request before passing it on, so dispatchTouchEvent can restore it after a
        // multi-pointer event.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

}
