/*
 * Text color segment whose presenter is built from the callback passed to newInstance; that field
 * is not saved, so it must be set before createPresenter.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextColorBinding;
import pro.capture.screenshot.mvp.presenter.TextColorPresenter;

public class TextColorFragment extends EditBaseFragment<FragmentTextColorBinding, TextColorPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(TextColorFragment.class);
    public TextStyleCallback editorCallback;

    public static TextColorFragment newInstance(TextStyleCallback editorCallback) {
        TextColorFragment fragment = new TextColorFragment();
        fragment.editorCallback = editorCallback;
        return fragment;
    }

    @Override
    public TextColorPresenter createPresenter() {
        return new TextColorPresenter(this.editorCallback);
    }
}
