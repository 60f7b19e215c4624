package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import d.b.q.x;

public class EnhanceSpinner extends x {

    public EnhanceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always returns false, so the spinner never handles touches itself.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
