/*
 * Spotlight segment that serves any layout through the binding class given to newInstance, which
 * getBindingClass returns. createPresenter builds a SpotlightSelectorPresenter from the listener
 * and text style builder set there; SpotlightEditFragment opens it with
 * SegmentSpotlightDeeperBinding.
 */
package app.ui.edit;

import androidx.databinding.ViewDataBinding;

import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.OpacityCallback;

import pro.capture.screenshot.mvp.presenter.SpotlightSelectorPresenter;

// Spotlight segment whose layout binding class is passed in.
public class SpotlightSelectorFragment extends EditBaseFragment<ViewDataBinding, SpotlightSelectorPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(SpotlightSelectorFragment.class);

    public OpacityCallback listener;
    /**
     * Set by newInstance and returned unchanged by getBindingClass.
     */
    public Class<? extends ViewDataBinding> pageClass;
    public TextStyleBuilder presetManager;

    public static SpotlightSelectorFragment newInstance(OpacityCallback listener, TextStyleBuilder builder, Class<? extends ViewDataBinding> pageClass) {
        SpotlightSelectorFragment fragment = new SpotlightSelectorFragment();
        fragment.pageClass = pageClass;
        fragment.listener = listener;
        fragment.presetManager = builder;
        return fragment;
    }

    @Override
    public Class<? extends ViewDataBinding> getBindingClass() {
        return pageClass;
    }

    @Override
    public SpotlightSelectorPresenter createPresenter() {
        return new SpotlightSelectorPresenter(listener, presetManager);
    }
}
