/*
 * Spotlight tool panel, shaped like the skitch one but keyed to R.id.me: onViewCreated binds the
 * confirm segment to the presenter and its model. onDetached removes an open
 * SpotlightSelectorFragment or opens one with the deeper segment layout, and onAttached removes
 * any overlay. Back removes an overlay first and otherwise reports the R.id.me status, and
 * onDrawChanged copies the listener's R.id.me state into the builder.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import app.editor.draw.DrawView;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.AttachCallback;
import app.ui.callback.OpacityCallback;

import pro.capture.screenshot.databinding.FragmentSpotlightEditBinding;
import pro.capture.screenshot.databinding.SegmentSpotlightDeeperBinding;
import pro.capture.screenshot.mvp.presenter.SpotlightEditPresenter;
import pro.capture.screenshot.pay.R;

// Edit panel for the spotlight tool.
public class SpotlightEditFragment extends EditBaseFragment<FragmentSpotlightEditBinding, SpotlightEditPresenter> implements DrawView.DrawListener, AttachCallback {
    public static final String TAG = AppMiscUtil.getClassName(SpotlightEditFragment.class);

    public OpacityCallback listener;

    public static SpotlightEditFragment newInstance(OpacityCallback listener) {
        SpotlightEditFragment fragment = new SpotlightEditFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onAttached() {
        removeOverlayFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentSpotlightEditBinding) binding).segmentEditConfirm.setPresenter(presenter);
        ((FragmentSpotlightEditBinding) binding).segmentEditConfirm.setModel(presenter.model);
    }

    /**
     * Two-stage back: an open overlay is removed first; without one the listener gets the R.id.me
     * status. Back is consumed in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if (hasOverlayFragment()) {
            removeOverlayFragment();
        } else {
            listener.onStatus(R.id.me);
        }
        return true;
    }

    /**
     * The event is logged on every call, including one that only closes the open selector.
     */
    @Override
    public void onDetached() {
        AnalyticsLogger.logEvent("ImageEdit", "spot_deeper");
        if (!removeFragmentByTag(SpotlightSelectorFragment.TAG)) {
            showFragment(SpotlightSelectorFragment.newInstance(listener, presenter.model, SegmentSpotlightDeeperBinding.class));
        }
    }

    /**
     * Same mapping as the skitch panel: strikethrough cleared, all caps from isSelected and shadow
     * from canHandle, both for R.id.me.
     */
    @Override
    public void onDrawChanged() {
        TextStyleBuilder builder = presenter.model;
        builder.setStrikethrough(false);
        builder.setAllCaps(listener.isSelected(R.id.me));
        builder.setShadow(listener.canHandle(R.id.me));
    }

    @Override
    public SpotlightEditPresenter createPresenter() {
        return new SpotlightEditPresenter(listener, this);
    }

    @Override
    public void onDrawBegin() {}

    @Override
    public void onLockChanged(boolean lock) {}
}
