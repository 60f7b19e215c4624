/*
 * A ViewPager that ignores touch while it is disabled. Any IllegalArgumentException thrown by its
 * touch handling is caught, and the event is reported as not handled.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class EnableViewPager extends ViewPager {

    public EnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so a disabled pager never reaches the superclass and never
            // intercepts.
            return isEnabled() && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // When disabled, the event is reported unhandled and does not scroll the pager.
            return isEnabled() && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

}
