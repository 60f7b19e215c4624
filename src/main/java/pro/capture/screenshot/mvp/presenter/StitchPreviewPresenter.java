/*
 * Maps each known view id in the stitch preview to one gesture method on the TouchCallback view.
 * Unknown ids, and any click while detached, do nothing. There is no model, since this class
 * extends BasePresenter rather than EditPresenter.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.TouchCallback;

import pro.capture.screenshot.pay.R;

public class StitchPreviewPresenter extends BasePresenter<TouchCallback> {

    public StitchPreviewPresenter(TouchCallback view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        // Each branch calls exactly one view method and changes no other state.
        if (v.getId() == R.id.vl) {
            view.onPinch();
        } else if (v.getId() == R.id.vk) {
            view.onTouchDown();
        } else if (v.getId() == R.id.vn) {
            view.onDoubleTap();
        } else if (v.getId() == R.id.eq) {
            view.onFling();
        } else if (v.getId() == R.id.vm) {
            view.onLongPress();
        } else if (v.getId() == R.id.vo) {
            view.onRotateGesture();
        } else if (v.getId() == R.id.vp) {
            view.onTouchUp();
        }
    }

}
