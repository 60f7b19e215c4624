/*
 * Passes taps on the crop screen and crop results on to the view. A finished crop hands its result
 * to setCropListener. Each button id maps to one view action, and a tap inside a badge holder is
 * handled again using the holder.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import com.bravolia.module.photocrop.crop.CropImageView;

import app.ui.callback.CropCallback;
import app.ui.builder.FlagBuilder;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class ShotPreviewPresenter extends BasePresenter<CropCallback> implements CropImageView.OnCropCompleteListener {
    public FlagBuilder cropState = new FlagBuilder();

    public ShotPreviewPresenter(CropCallback view) {
        super(view);
    }

    @Override
    public void onCropComplete(CropImageView view, CropImageView.CropResult listener) {
        if (!isViewAttached()) return;

        // this.view is needed because the parameter named view hides the presenter's field.
        this.view.setCropListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        final int id = v.getId();
        if (id == R.id.dw) {
            // The tapped view itself is passed to attachView.
            view.attachView(v);
        } else if (id == R.id.dt) {
            view.onCropEnd();
        } else if (id == R.id.e2) {
            view.onCropStart();
        } else if (id == R.id.ds) {
            view.onRotate();
        } else if (id == R.id.e0) {
            view.onFlip();
        } else if (id == R.id.e1) {
            view.onCrop();
        } else if (v.getParent() instanceof QBadgeView.BadgeHolder) {
            onClick((View) v.getParent());
        }
    }
}
