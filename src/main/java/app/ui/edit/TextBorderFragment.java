/*
 * Text border editing panel that lists one item per bubble shape type and opens two sub-panels for
 * border color and border size. onViewCreated fills the binding's item list, and a purchase update
 * with needCount true unlocks the locked items. onExit and onHover each toggle a child panel by
 * tag: if nothing was removed, they log an event and show a new panel built from the editor
 * callback and the presenter's model. onEnter closes any overlay fragment.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.bubble.shape.BubbleShape;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.model.BorderItem;
import app.ui.callback.HoverCallback;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.databinding.FragmentTextBorderBinding;
import pro.capture.screenshot.mvp.presenter.TextBorderPresenter;

public class TextBorderFragment extends EditBaseFragment<FragmentTextBorderBinding, TextBorderPresenter> implements HoverCallback {
    public static final String TAG = AppMiscUtil.getClassName(TextBorderFragment.class);
    public TextStyleCallback editorContext;

    public static TextBorderFragment newInstance(TextStyleCallback editorContext) {
        TextBorderFragment dialog = new TextBorderFragment();
        dialog.editorContext = editorContext;
        return dialog;
    }

    @Override
    public TextBorderPresenter createPresenter() {
        // The fragment passes itself as the HoverCallback, so the presenter holds a reference to
        // onEnter, onExit and onHover.
        return new TextBorderPresenter(editorContext, this);
    }

    @Override
    public void onEnter() {
        removeOverlayFragment();
    }

    @Override
    public void onPurUpdate(final boolean needCount) {
        // Items are unlocked only when needCount is true. This reads the item list that onViewCreated puts on
        // binding, so onViewCreated must have run.
        if (needCount) {
            List<BorderItem> items = binding.getItems();
            for (int i = 0; i < items.size(); i++) {
                BorderItem item = items.get(i);
                // Only items that are still locked are written, so unlocked items see no change.
                if (item.locked.get()) {
                    item.locked.set(false);
                }
            }
        }
    }

    @Override
    public void onExit() {
        // A true result means the color panel was open and is now closed, so repeated calls toggle
        // it closed and open.
        if (!removeFragmentByTag(TextBorderColorFragment.TAG)) {
            AnalyticsLogger.logEvent("ImageEdit", "text_border_color");
            // The new panel receives the presenter's model object as its style builder, so both
            // presenters work on the same model reference.
            showFragment(TextBorderColorFragment.newInstance(editorContext, presenter.model));
        }
    }

    @Override
    public void onHover() {
        if (!removeFragmentByTag(TextBorderSizeFragment.TAG)) {
            AnalyticsLogger.logEvent("ImageEdit", "text_border_size");
            showFragment(TextBorderSizeFragment.newInstance(editorContext, presenter.model));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BorderItem> items = new ArrayList<>();
        // One item per BubbleType value, in declaration order, with the name resource, the icon
        // resource and the type's isLegacy flag.
        for (BubbleShape.BubbleType bubbleType : BubbleShape.BubbleType.values()) {
            items.add(new BorderItem(bubbleType.getNameRes(), bubbleType.getIconRes(), bubbleType.isLegacy()));
        }
        binding.setItems(items);
    }
}
