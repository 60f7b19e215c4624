/*
 * Adds nothing to AppCompatImageView: its three constructors, for code, XML inflation and a
 * default style attribute, pass their arguments straight to the superclass.
 */
package pro.capture.screenshot.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the views that show a screenshot image.
 */
public class ScreenshotBaseView extends AppCompatImageView {

    public ScreenshotBaseView(Context context) {
        super(context);
    }

    public ScreenshotBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenshotBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
