/*
 * Edit segment whose only logic is building a SkitchAdjustPresenter from the pager callback and
 * text style builder handed to newInstance. SkitchEditFragment opens it from onClear, passing its
 * own listener and its presenter's model.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.PagerCallback;

import pro.capture.screenshot.databinding.SegmentSkitchAdjustBinding;
import pro.capture.screenshot.mvp.presenter.SkitchAdjustPresenter;

public class SkitchAdjustFragment extends EditBaseFragment<SegmentSkitchAdjustBinding, SkitchAdjustPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(SkitchAdjustFragment.class);

    public PagerCallback presenterSource;
    public TextStyleBuilder presetManager;

    public static SkitchAdjustFragment newInstance(PagerCallback listener, TextStyleBuilder builder) {
        SkitchAdjustFragment fragment = new SkitchAdjustFragment();
        fragment.presenterSource = listener;
        fragment.presetManager = builder;
        return fragment;
    }

    /**
     * Reads the fields set by newInstance; a fragment built any other way passes nulls to the
     * presenter.
     */
    @Override
    public SkitchAdjustPresenter createPresenter() {
        return new SkitchAdjustPresenter(presenterSource, presetManager);
    }
}
