/*
 * Border-size segment whose behavior lies entirely in a presenter built from the text-style
 * callback and builder given to newInstance. Both fields are set only there and are not saved, so
 * a recreated fragment hands nulls to the presenter.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.SegmentTextBorderSizerBinding;
import pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter;

public class TextBorderSizeFragment extends EditBaseFragment<SegmentTextBorderSizerBinding, TextBorderSizePresenter> {
    public static final String TAG = AppMiscUtil.getClassName(TextBorderSizeFragment.class);
    public TextStyleCallback editorCallback;
    /**
     * Passed unchanged to the presenter together with editorCallback.
     */
    public TextStyleBuilder sizeListener;

    public static TextBorderSizeFragment newInstance(TextStyleCallback editorCallback, TextStyleBuilder sizeListener) {
        TextBorderSizeFragment fragment = new TextBorderSizeFragment();
        fragment.editorCallback = editorCallback;
        fragment.sizeListener = sizeListener;
        return fragment;
    }

    @Override
    public TextBorderSizePresenter createPresenter() {
        return new TextBorderSizePresenter(this.editorCallback, this.sizeListener);
    }
}
