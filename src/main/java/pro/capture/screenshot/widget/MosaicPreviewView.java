/*
 * An image view that shows a preview bitmap briefly and then hides itself. Each showPreview call
 * sets the bitmap and rotation, cancels any pending hide and schedules a new one 1.5 seconds
 * later, so repeated calls keep the preview up until they stop. Showing and hiding go through
 * beginTransition so the parent animates the change.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.transition.TransitionManager;

import app.util.ThreadUtils;

public class MosaicPreviewView extends AppCompatImageView {
    public final Runnable hideRunnable = () -> {
        hide();
    };

    public MosaicPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void hide() {
        beginTransition();
        setVisibility(View.GONE);
    }

    public final void beginTransition() {
        ViewGroup parent = (ViewGroup) getParent();

        // Without a parent there is nothing to animate, so the visibility change happens at once.
        if (parent != null) {
            TransitionManager.beginDelayedTransition(parent);
        }
    }

    public void showPreview(Bitmap bitmap, float rotation) {
        setImageBitmap(bitmap);
        setRotation(rotation);

        ThreadUtils.cancelMainTask(hideRunnable);
        ThreadUtils.runOnMainThreadDelayed(hideRunnable, 1500L);

        // A transition is started only when the view actually turns visible, not on every update.
        if (getVisibility() != View.VISIBLE) {
            beginTransition();
            setVisibility(View.VISIBLE);
        }
        invalidate();
    }
}
