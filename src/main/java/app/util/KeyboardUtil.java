/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager system service.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */

public class KeyboardUtil {

    /**
     * 强制隐藏键盘
     */
    public static boolean hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Returns the manager's result; the method returns false when view is null or the
                // service is unavailable.
                return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }

    /**
     * 强制显示键盘
     */
    public static void showKeyboard(final View view) {
        // The keyboard is requested only if the view takes focus. Unlike hideKeyboard, this method
        // needs a non-null view.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT asks for the keyboard as a non-explicit request.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
