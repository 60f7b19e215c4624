/*
 * A Spinner that reports every touch event as unhandled, so touches never reach the spinner's own
 * touch handling.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSpinner;

public class EnhanceSpinner extends AppCompatSpinner {

    public EnhanceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
