/*
 * An edit text that lets an outside listener see key events before the input method does.
 * dispatchKeyEventPreIme asks the listener first. If the listener returns true, the event counts
 * as handled and the default pre-IME dispatch is skipped, because the or short-circuits. With no
 * listener, the default dispatch alone decides the result.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class InputEditText
        extends AppCompatEditText {
    public OnKeyEventPreImeListener onKeyEventPreImeListener;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final OnKeyEventPreImeListener getOnKeyEventPreImeListener() {
        return onKeyEventPreImeListener;
    }

    public final void setOnKeyEventPreImeListener(OnKeyEventPreImeListener onKeyEventPreImeListener) {
        this.onKeyEventPreImeListener = onKeyEventPreImeListener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        OnKeyEventPreImeListener listener = onKeyEventPreImeListener;
        if ((listener == null ? false : listener.onKeyEventPreIme(this, event)) || super.dispatchKeyEventPreIme(event)) {
            return true;
        }
        return false;
    }

    public interface OnKeyEventPreImeListener {
        boolean onKeyEventPreIme(View view, KeyEvent event);
    }
}
