/*
 * Skitch tool panel: onViewCreated builds the eight tool items and binds the confirm segment to
 * the presenter and its model. onRedo and onClear each either remove an open overlay by tag or
 * show a new one, a ControlFragment or a SkitchAdjustFragment. onLockChanged sets the icon alpha
 * that onRedo reads to decide whether a ControlFragment may be shown. onDrawChanged copies the
 * listener's state for R.id.md into the presenter's builder.
 */
package app.ui.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.editor.draw.DrawView;
import app.sticker.shape.ArrowShape;
import app.sticker.shape.ArrowRectShape;
import app.sticker.shape.ArrowBothRectShape;
import app.glyph.table.GlyphCode;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.model.IconTextItem;
import app.ui.badge.BadgeManager;
import app.ui.builder.TextStyleBuilder;
import app.ui.callback.PagerCallback;
import app.ui.callback.RangeCallback;
import app.ui.callback.UndoCallback;
import app.util.ScreenUtils;

import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.FragmentSkitchEditBinding;
import pro.capture.screenshot.mvp.presenter.SkitchEditPresenter;
import pro.capture.screenshot.pay.R;

// Edit panel listing the skitch drawing tools.
public class SkitchEditFragment extends EditBaseFragment<FragmentSkitchEditBinding, SkitchEditPresenter> implements UndoCallback, DrawView.DrawListener {
    public static final String TAG = AppMiscUtil.getClassName(SkitchEditFragment.class);

    /**
     * Receives confirm, status and the R.id.md queries; also handed on to SkitchAdjustFragment.
     */
    public PagerCallback listener;
    /**
     * Passed to ControlFragment as its control view.
     */
    public RangeCallback toolbarCallback;

    public static SkitchEditFragment newInstance(PagerCallback listener, RangeCallback navCallback) {
        SkitchEditFragment fragment = new SkitchEditFragment();
        fragment.listener = listener;
        fragment.toolbarCallback = navCallback;
        return fragment;
    }

    /**
     * If an overlay with ControlFragment's tag is removed, nothing else happens; otherwise a new
     * one opens only when iconImage is at full alpha, anchored to R.id.md with ratio 5, 8dp
     * padding and the R.dimen.bl height, aligned to the start.
     */
    @Override
    public void onRedo() {
        if (!removeFragmentByTag(ControlFragment.TAG) &&
                ((FragmentSkitchEditBinding) binding).iconImage.getAlpha() == 1.0f) {
            AnalyticsLogger.logEvent("ImageEdit", "ski_control");
            ControlFragment.ControlOptions options = new ControlFragment.ControlOptions();
            options.setControlRefId(R.id.md);
            options.setControlView(toolbarCallback);
            options.setRatio(5f);
            options.setPaddingPx(ScreenUtils.dpToPx(8f));
            options.setHeightPx(ScreenUtils.dimenResToPx(R.dimen.bl));
            options.setAlignStart(true);
            showFragment(ControlFragment.newInstance(options));
        }
    }

    /**
     * The selector is reset to id 0 before listener.onConfirm runs.
     */
    @Override
    public void onUndo() {
        ((FragmentSkitchEditBinding) binding).toolSelector.setSelectedId(0);
        listener.onConfirm();
    }

    /**
     * Removes an open SkitchAdjustFragment or opens one; the new segment gets the same builder
     * instance that onDrawChanged writes to.
     */
    @Override
    public void onClear() {
        if (!removeFragmentByTag(SkitchAdjustFragment.TAG)) {
            AnalyticsLogger.logEvent("ImageEdit", "ski_color");
            showFragment(SkitchAdjustFragment.newInstance(listener, presenter.model));
        }
    }

    /**
     * Overlay and badge are handled before super.onDestroyView while the binding is still in use.
     */
    @Override
    public void onDestroyView() {
        removeOverlayFragment();
        BadgeManager.getInstance().hideBadgeForView(((FragmentSkitchEditBinding) binding).checkedIcon, false);
        super.onDestroyView();
    }

    @Override
    public SkitchEditPresenter createPresenter() {
        return new SkitchEditPresenter(listener, this);
    }

    /**
     * Items go to setToolItems in the order added; glyph icons are tinted white and the three
     * arrow shapes use RoundedIconProvider with -45.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<IconTextItem> items = new ArrayList<>();

        IconicsDrawable gestureIcon = new IconicsDrawable(getContext(), GlyphCode.GlyphKind.gmd_gesture.getGlyph());
        gestureIcon.color(IconicsColor.colorInt(Color.WHITE));
        items.add(new IconTextItem(R.id.u0,
                new IconTextItem.StaticDrawable(gestureIcon),
                null));

        IconicsDrawable zoomIcon = new IconicsDrawable(getContext(), GlyphCode.GlyphKind.gmd_zoom_in.getGlyph());
        zoomIcon.color(IconicsColor.colorInt(Color.WHITE));
        items.add(new IconTextItem(R.id.tz,
                new IconTextItem.StaticDrawable(zoomIcon),
                null));

        items.add(new IconTextItem(R.id.tr,
                new IconTextItem.RoundedIconProvider(new ArrowShape(), -45),
                null));
        items.add(new IconTextItem(R.id.ts,
                new IconTextItem.RoundedIconProvider(new ArrowBothRectShape(), -45),
                null));
        items.add(new IconTextItem(R.id.tt,
                new IconTextItem.RoundedIconProvider(new ArrowRectShape(), -45),
                null));

        IconicsDrawable removeIcon = new IconicsDrawable(getContext(), GlyphCode.GlyphKind.gmd_remove.getGlyph());
        removeIcon.color(IconicsColor.colorInt(Color.WHITE));
        items.add(new IconTextItem(R.id.ty,
                new IconTextItem.StaticDrawable(removeIcon),
                null));

        IconicsDrawable squareIcon = new IconicsDrawable(getContext(), GlyphCode.GlyphKind.gmd_crop_square.getGlyph());
        squareIcon.color(IconicsColor.colorInt(Color.WHITE));
        items.add(new IconTextItem(R.id.u2,
                new IconTextItem.StaticDrawable(squareIcon),
                null));

        IconicsDrawable circleIcon = new IconicsDrawable(getContext(), GlyphCode.GlyphKind.gmd_panorama_fish_eye.getGlyph());
        circleIcon.color(IconicsColor.colorInt(Color.WHITE));
        items.add(new IconTextItem(R.id.tu,
                new IconTextItem.StaticDrawable(circleIcon),
                null));

        ((FragmentSkitchEditBinding) binding).setToolItems(items);
        ((FragmentSkitchEditBinding) binding).segmentConfirm.setPresenter(presenter);
        ((FragmentSkitchEditBinding) binding).segmentConfirm.setModel(presenter.model);
    }

    /**
     * Always consumes back and leaves the response to the listener through the R.id.md status.
     */
    @Override
    public boolean onBackPressed() {
        listener.onStatus(R.id.md);
        return true;
    }

    /**
     * Strikethrough is cleared each time; all caps follows isSelected(R.id.md) and shadow follows
     * canHandle(R.id.md).
     */
    @Override
    public void onDrawChanged() {
        TextStyleBuilder builder = presenter.model;
        builder.setStrikethrough(false);
        builder.setAllCaps(listener.isSelected(R.id.md));
        builder.setShadow(listener.canHandle(R.id.md));
    }

    /**
     * Full alpha marks the locked state that onRedo checks; unlocked uses 0.3.
     */
    @Override
    public void onLockChanged(boolean lock) {
        ((FragmentSkitchEditBinding) binding).iconImage.setAlpha(lock ? 1.0f : 0.3f);
    }

    @Override
    public void onDrawBegin() {}
}
