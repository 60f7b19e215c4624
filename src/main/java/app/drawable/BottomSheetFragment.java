/*
 * Base dialog fragment that shows its content as a full-width sheet pinned to the bottom of the
 * screen. The window layout is applied in onStart, so subclasses shape the sheet only by
 * overriding getDialogHeight and shouldCancelOnTouchOutside.
 */
package app.drawable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.res.DefaultValues;
import app.ui.base.BaseDialogFragment;

public abstract class BottomSheetFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is DialogFragment's STYLE_NO_TITLE
        setStyle(1, DefaultValues.DEFAULT_DIALOG_STYLE);
    }

    /**
     * Height written into the window layout each time onStart runs; subclasses may return a pixel
     * size or another layout constant.
     */
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = getDialogHeight();
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
            dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        }
    }

    /**
     * Read in onStart, so a changed answer takes effect only the next time the fragment starts.
     */
    public boolean shouldCancelOnTouchOutside() {
        return true;
    }
}
