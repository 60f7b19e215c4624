/*
 * Handles the drawing tool's toolbar: it builds its model from the view's current colour, alpha
 * and size, then turns taps into view or undo calls. Most tool buttons store their own id as the
 * model's checkedId before calling the view, so the model tracks the last tool chosen. Redo,
 * clear, status and change leave checkedId as it is, while undo does change it. Status, change,
 * repeat and loop are tagged with R.id.md, and an unknown tap inside a badge holder is handled
 * again using the holder.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.util.ResUtils;

import app.ui.callback.PagerCallback;
import app.ui.callback.UndoCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class SkitchEditPresenter extends EditPresenter<PagerCallback, TextStyleBuilder> {
    /**
     * Callback for undo, redo and clear, kept apart from the view.
     */
    public final UndoCallback undo;

    public SkitchEditPresenter(PagerCallback view, UndoCallback undo) {
        // createTextStyle is static because it runs before the superclass constructor finishes.
        super(view, createTextStyle(view));
        this.undo = undo;
    }

    /**
     * Initial model from the view, in the fields SkitchAdjustPresenter and the adjust panel use:
     * colour becomes minLines, alpha becomes letterSpacing, and size becomes maxLines.
     */
    private static TextStyleBuilder createTextStyle(PagerCallback view) {
        TextStyleBuilder style = new TextStyleBuilder();
        style.setLabel(ResUtils.getString(R.string.ax));
        style.setActive(true);
        style.setMinLines(view.getSkitchColor());
        style.setLetterSpacing(view.getSkitchAlpha());
        style.setMaxLines(view.getSkitchSize());
        return style;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        switch (v.getId()) {
            case R.id.tr:
                model.setCheckedId(v.getId());

                view.onHide();
                break;
            case R.id.ts:
                model.setCheckedId(v.getId());

                view.onRefresh();
                break;
            case R.id.tt:
                model.setCheckedId(v.getId());

                view.onSave();
                break;
            case R.id.tu:
                model.setCheckedId(v.getId());

                view.onFirst();
                break;
            case R.id.tv:
                // Redo leaves checkedId unchanged, unlike undo below.
                undo.onRedo();
                break;
            case R.id.tx:
                model.setCheckedId(v.getId());

                undo.onUndo();
                break;
            case R.id.tz:
                model.setCheckedId(v.getId());

                view.onPrevious();
                break;
            case R.id.u0:
                model.setCheckedId(v.getId());

                view.onNext();
                break;
            case R.id.u2:
                model.setCheckedId(v.getId());

                view.onReset();
                break;
            case R.id.ty:
                model.setCheckedId(v.getId());

                view.onLoaded();
                break;
            case R.id.to:
                undo.onClear();
                break;
            case R.id.i0:
                view.onStatus(R.id.md);
                break;
            case R.id.i1:
                view.notifyChanged(R.id.md);
                break;
            case R.id.ia:
                view.setRepeat(R.id.md);

                TextStyleBuilder optionsState = model;
                // Shadow and allCaps show whether the view can handle and has selected R.id.md
                // after the mode change.
                optionsState.setShadow(view.canHandle(R.id.md));
                optionsState.setAllCaps(view.isSelected(R.id.md));
                break;
            case R.id.i6:
                view.setLoop(R.id.md);

                optionsState = model;
                optionsState.setShadow(view.canHandle(R.id.md));
                optionsState.setAllCaps(view.isSelected(R.id.md));
                break;
            default:
                // An unknown tap inside a badge holder is handled again as a tap on the holder.
                if (v.getParent() instanceof QBadgeView.BadgeHolder) {
                    onClick((View) v.getParent());
                }
        }
    }
}
