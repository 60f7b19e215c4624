/*
 * Shows the text border color segment, whose presenter is built from the editor callback and style
 * builder stored by newInstance.
 */
package app.ui.edit;

import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.SegmentTextBorderColorBinding;
import pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter;

public class TextBorderColorFragment extends EditBaseFragment<SegmentTextBorderColorBinding, TextBorderColorPresenter> {
    /**
     * TextBorderFragment uses this tag to find, close or open this panel.
     */
    public static final String TAG = AppMiscUtil.getClassName(TextBorderColorFragment.class);
    public TextStyleCallback editorContext;
    public TextStyleBuilder colorPalette;

    /**
     * Both values live only in fields, not in arguments, and must be set before onCreate, where
     * BaseBindingFragment calls createPresenter.
     */
    public static TextBorderColorFragment newInstance(TextStyleCallback editorContext, TextStyleBuilder colorPalette) {
        TextBorderColorFragment dialog = new TextBorderColorFragment();
        dialog.editorContext = editorContext;
        dialog.colorPalette = colorPalette;
        return dialog;
    }

    @Override
    public TextBorderColorPresenter createPresenter() {
        // The presenter receives whatever the fields hold at onCreate, so an instance not built
        // through newInstance passes nulls.
        return new TextBorderColorPresenter(editorContext, colorPalette);
    }
}
