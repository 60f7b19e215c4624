/*
 * Opens a text background colour screen by storing a TextStyleCallback in newInstance and handing
 * it to the TextBgColorPresenter that createPresenter builds.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextBgBinding;
import pro.capture.screenshot.mvp.presenter.TextBgColorPresenter;

public class TextBgColorFragment extends EditBaseFragment<FragmentTextBgBinding, TextBgColorPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(TextBgColorFragment.class);

    public TextStyleCallback navigator;

    /**
     * Use this factory, since createPresenter reads the navigator set only here.
     */
    public static TextBgColorFragment newInstance(TextStyleCallback navigator) {
        TextBgColorFragment textBgColorFragment = new TextBgColorFragment();
        textBgColorFragment.navigator = navigator;
        return textBgColorFragment;
    }

    @Override
    public TextBgColorPresenter createPresenter() {
        return new TextBgColorPresenter(navigator);
    }

}
