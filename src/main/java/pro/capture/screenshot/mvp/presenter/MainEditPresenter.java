/*
 * Sends taps on the main edit toolbar to the view's tool openers, one view method per button id,
 * once the view is known to be attached. A tap on a child of a QBadgeView.BadgeHolder is handled
 * again using the holder, so a button wrapped in a badge still reaches its case.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.LifecycleCallback;
import app.ui.builder.ExtendedTextBuilder;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class MainEditPresenter extends EditPresenter<LifecycleCallback, ExtendedTextBuilder> {

    public MainEditPresenter(LifecycleCallback view, ExtendedTextBuilder model) {
        super(view, model);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        switch (v.getId()) {
            case R.id.m5:
                view.openCrop();
                break;
            case R.id.m_:
                view.openMosaic();
                break;
            case R.id.md:
                view.openSkitch();
                break;
            case R.id.mg:
                view.addText();
                break;
            case R.id.mf:
                view.openSticker();
                break;
            case R.id.me:
                view.openSpotlight();
                break;
            case R.id.ma:
                view.addPhoto();
                break;
            default:
                // An unknown id is retried with its parent only when that parent is a badge
                // holder, so the retry goes up one level unless holders are nested.
                if (v.getParent() instanceof QBadgeView.BadgeHolder) {
                    onClick((View) v.getParent());
                }
        }
    }
}
