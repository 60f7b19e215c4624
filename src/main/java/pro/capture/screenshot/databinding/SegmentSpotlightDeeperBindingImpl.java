/*
 * Binds a darkness seek bar to the size field of a TextStyleBuilder item and to a
 * SpotlightSelectorPresenter. Setters and the observable callback set dirty bits and request a
 * rebind. executeBindings snapshots the bits, pushes the size into the seek bar and installs the
 * presenter as both the root's click target and the bar's progress callback.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.SpotlightSelectorPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class SegmentSpotlightDeeperBindingImpl extends SegmentSpotlightDeeperBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final BubbleSeekBar darknessSeekBar;
    // Bits: 0x1 size observable, 0x2 item, 0x4 presenter, 0x8 full rebind.
    public long dirtyFlags = -1L;
    public SpotlightClickListener clickListener;

    public SegmentSpotlightDeeperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped, the root at index 0 and the seek bar at 1. The constructor below
        // declares one observable slot, for item.size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public SegmentSpotlightDeeperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        darknessSeekBar = (BubbleSeekBar) bindings[1];
        darknessSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeState(ObservableInt state, int fieldId) {
        // Field id 0 is what ObservableInt reports on a value change; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setPresenter(SpotlightSelectorPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // Ids 9 here and 21 in setItem must match the ids dispatched in setVariable.
        super.requestRebind();
    }

    public void setItem(TextStyleBuilder item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeState((ObservableInt) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setItem((TextStyleBuilder) variable);
        } else if (9 == variableId) {
            setPresenter((SpotlightSelectorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock lets changes made during this pass set new bits for another
            // pass.
            this.dirtyFlags = 0;
        }
        TextStyleBuilder item = this.item;
        SpotlightSelectorPresenter presenter = this.presenter;
        int stateSize = 0;
        // Mask 0xb covers the observable, the item and a full rebind. For example, setPresenter
        // alone leaves 0x4, which skips this read and the progress update but rebinds the
        // listeners under 0xc.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableInt state = item != null ? item.size : null;
            updateRegistration(0, state);
            // A null item or size field gives progress 0.
            stateSize = state != null ? state.get() : 0;
        }
        SpotlightClickListener clickPresenterOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) == 0 || presenter == null) {
                clickPresenterOnClickAndroidViewViewOnClickListener = null;
            } else {
                if (clickListener == null) {
                    clickListener = new SpotlightClickListener();
                }
                clickPresenterOnClickAndroidViewViewOnClickListener = clickListener.withPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            // A null presenter clears both the root's click listener and the bar's progress
            // callback, because the listener stays null and the null presenter is passed straight
            // through.
            this.darknessSeekBar.setOnProgressChangedListener(presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.darknessSeekBar.setProgress(stateSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags. Both masks in executeBindings() include 0x8, so this bit
            // alone redoes
            // every binding.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static class SpotlightClickListener implements View.OnClickListener {
        public SpotlightSelectorPresenter value;

        public SpotlightClickListener withPresenter(SpotlightSelectorPresenter value) {
            this.value = value;
            // A null presenter yields null, so the root gets no listener rather than one with
            // nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the root as the view, to the stored presenter.
            value.onClick(arg0);
        }
    }
}
