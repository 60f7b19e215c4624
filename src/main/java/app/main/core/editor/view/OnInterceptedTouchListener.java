package app.main.core.editor.view;

import android.view.MotionEvent;

/**
 * Sees every touch the editor view receives before its children and tools do.
 */
public interface OnInterceptedTouchListener {

    void onInterceptTouch(MotionEvent event);
}
