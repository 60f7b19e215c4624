/*
 * Text-format segment whose presenter is built from the callback passed to newInstance; that field
 * is not saved, so it must be set before createPresenter.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextFormatBinding;
import pro.capture.screenshot.mvp.presenter.TextFormatPresenter;

public class TextFormatFragment extends EditBaseFragment<FragmentTextFormatBinding, TextFormatPresenter> {
    public static final String TAG = AppMiscUtil.getClassName(TextFormatFragment.class);
    public TextStyleCallback editorCallback;

    public static TextFormatFragment newInstance(TextStyleCallback editorCallback) {
        TextFormatFragment fragment = new TextFormatFragment();
        fragment.editorCallback = editorCallback;
        return fragment;
    }

    @Override
    public TextFormatPresenter createPresenter() {
        return new TextFormatPresenter(this.editorCallback);
    }
}
