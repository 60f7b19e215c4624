/*
 * Binds a floating-style settings panel to a VisibilityCallback and a PrefsBuilder. Switches and
 * buttons set or toggle the options' enabled and visible flags, and the seek bars send their
 * values to the view. Of the three seek-bar callbacks, only onProgressChanged acts.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.builder.PrefsBuilder;
import app.ui.callback.VisibilityCallback;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FloatingStylePresenter extends BasePresenter<VisibilityCallback>
        implements BubbleSeekBar.ProgressListener, CompoundButton.OnCheckedChangeListener {

    public PrefsBuilder options;

    public FloatingStylePresenter(VisibilityCallback view, PrefsBuilder options) {
        super(view);
        this.options = options;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unlike the other handlers, this one has no attachment check. The view is told first, for
        // any button id, and the options are then updated only for c6 or j9.
        view.setEnabled(button.getId(), checked);

        int id = button.getId();
        if (id == R.id.c6)
            options.setEnabled(checked);
        else if (id == R.id.j9)
            options.setVisible(checked);
    }

    @Override
    public void onProgressUpdate(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        if (!isViewAttached()) return;

        int id = bubbleSeekBar.getId();
        // Integer progress goes to setFillAlpha or setFrameSize depending on which seek bar sent
        // it.
        if (id == R.id.j5)
            view.setFillAlpha(progress);

        else if (id == R.id.jb)
            view.setFrameSize(progress);
    }

    @Override
    public void onProgressEnd(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        final int id = v.getId();
        if (id == R.id.j7)
            view.showFillColorPicker();

        else if (id == R.id.j6) {
            // Toggles by reading the current flag and writing its opposite, so each click flips it
            // once.
            options.setEnabled(!options.enabled.get());
        } else if (id == R.id.j8) {
            options.setVisible(!options.visible.get());
        }
    }

}
