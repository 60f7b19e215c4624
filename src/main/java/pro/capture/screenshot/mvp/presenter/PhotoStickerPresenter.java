/*
 * Maps taps on the photo sticker panel to view calls and applies the size seek bar to the model
 * and the view. Size is written only when tracking stops, so dragging changes nothing until the
 * finger is lifted.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.SelectionCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class PhotoStickerPresenter extends EditPresenter<SelectionCallback, TextStyleBuilder> implements BubbleSeekBar.OnBubbleSeekListener {

    public PhotoStickerPresenter(SelectionCallback view, TextStyleBuilder model) {
        super(view, model);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        switch (v.getId()) {
            // Status and change are tagged with R.id.ma, the same id MainEditPresenter maps to
            // view.addPhoto.
            case R.id.i0:
                view.onStatus(R.id.ma);
                break;
            case R.id.i1:
                view.notifyChanged(R.id.ma);
                break;
            case R.id.q3:
                view.onSelect();
                break;
            case R.id.q4:
                view.onDismiss();
                break;
            case R.id.q5:
                view.onShow();
                break;
            case R.id.q2:
                view.onHide();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar seekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar seekBar, int progress, float progressFloat) {
        if (!isViewAttached()) return;

        // sizeState is set directly, not through a builder setter, and the view gets the same
        // progress value.
        model.sizeState.set(progress);
        view.setLevel(progress);
    }
}
