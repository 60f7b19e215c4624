/*
 * Runs the mosaic tool: it builds a MarkerStyleBuilder model from the view's current mosaic
 * settings and turns button taps into view calls, model updates and panel menu actions. The panel
 * is held in mosaicPanel and cleared on destroy, and isViewAttached also requires it, so no tap is
 * handled once detach has run. The repeat and loop buttons refresh the model's shadow and allCaps
 * from the view. Tool buttons record the checked id and close any open menu, and the menu buttons
 * open only when fully opaque.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.callback.TitleCallback;
import app.ui.callback.ViewChangeCallback;
import app.ui.builder.MarkerStyleBuilder;
import app.util.ResUtils;

import pro.capture.screenshot.component.badge.QBadgeView;
import pro.capture.screenshot.pay.R;

public class MosaicEditPresenter extends EditPresenter<TitleCallback, MarkerStyleBuilder> {
    /**
     * Panel that shows and closes the shape, size and style menus; set to null by detach.
     */
    public ViewChangeCallback mosaicPanel;

    public MosaicEditPresenter(TitleCallback view, ViewChangeCallback panel) {
        // markerStyle is static because it runs before the superclass constructor returns and so
        // cannot use instance state.
        super(view, markerStyle(view));
        this.mosaicPanel = panel;
    }

    /**
     * The initial model comes from the view: the shape becomes the mosaic style, the size becomes
     * maxLines, and the type becomes checkedId. The model is marked active.
     */
    private static MarkerStyleBuilder markerStyle(TitleCallback view) {
        MarkerStyleBuilder markerStyleState = new MarkerStyleBuilder();
        markerStyleState.setMosaicStyle(view.getMosaicShape());
        markerStyleState.setLabel(ResUtils.getString(R.string.ab));
        markerStyleState.setMaxLines(view.getMosaicSize());
        markerStyleState.setCheckedId(view.getMosaicType());

        markerStyleState.setActive(true);
        return markerStyleState;
    }

    @Override
    public boolean isViewAttached() {
        // Both the base view and the panel must be present before any tap is handled.
        return super.isViewAttached() && mosaicPanel != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void detach() {
        super.detach();

        // Cleared after super.detach so the panel is not held past the owner's destroy event.
        mosaicPanel = null;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        switch (v.getId()) {
            case R.id.ia:
                view.setRepeat(R.id.m_);

                // After the view switches mode, shadow is set from canHandle and allCaps from
                // isSelected, both read for R.id.md.
                MarkerStyleBuilder optionsState = model;
                optionsState.setShadow(view.canHandle(R.id.md));
                optionsState.setAllCaps(view.isSelected(R.id.md));
                break;
            case R.id.i6:
                view.setLoop(R.id.m_);

                optionsState = model;
                optionsState.setShadow(view.canHandle(R.id.md));
                optionsState.setAllCaps(view.isSelected(R.id.md));
                break;
            case R.id.i1:
                mosaicPanel.dismissMenu();
                view.notifyChanged(R.id.m_);
                break;
            case R.id.i0:
                mosaicPanel.dismissMenu();
                view.onStatus(R.id.m_);
                break;
            case R.id.n4:
                // Stores the button id as checkedId, then tells the view which tool is chosen and
                // closes any open menu.
                model.setCheckedId(v.getId());
                view.selectMosaicTool(v.getId());

                mosaicPanel.dismissMenu();
                break;
            case R.id.n6:
                model.setCheckedId(v.getId());
                view.selectMosaicTool(v.getId());

                mosaicPanel.dismissMenu();
                break;
            case R.id.n5:
                model.setCheckedId(v.getId());
                view.selectMosaicTool(v.getId());

                mosaicPanel.dismissMenu();
                break;
            case R.id.na:
                // A dimmed button counts as disabled: any alpha other than exactly 1, e.g. 0.5,
                // returns without opening the menu.
                if (v.getAlpha() != 1f) return;

                mosaicPanel.showShapeMenu(v);
                break;
            case R.id.n3:
                if (v.getAlpha() != 1f) return;

                mosaicPanel.showSizeMenu(v);
                break;
            case R.id.n7:
                if (v.getAlpha() != 1f) return;

                mosaicPanel.showStyleMenu(v);
                break;
            default:
                // An unknown tap inside a badge holder is handled again as a tap on the holder.
                if (v.getParent() instanceof QBadgeView.BadgeHolder) {
                    onClick((View) v.getParent());
                }
        }
    }
}
