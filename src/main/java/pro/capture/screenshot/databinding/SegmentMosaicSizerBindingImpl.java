/*
 * Binds the five mosaic size frames to a TextStyleBuilder item and a MosaicSelectorPresenter.
 * Setters and the observable callback only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits and redoes only the view updates whose
 * mask they touch. The item's maxLines value picks which of the five icons is checked, and one
 * cached click listener forwards each frame's click to the presenter.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;
import pro.capture.screenshot.widget.CheckedIconImageView;

public class SegmentMosaicSizerBindingImpl extends SegmentMosaicSizerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final CheckedIconImageView icon30;
    public final CheckedIconImageView icon10;
    public final CheckedIconImageView icon15;
    public final CheckedIconImageView icon20;
    public final CheckedIconImageView icon25;
    // Bits: 0x1 size observable, 0x2 item, 0x4 presenter, 0x8 full rebind.
    public long dirtyFlags = -1L;
    /**
     * Created on the first bind with a non-null presenter and reused afterwards, so a rebind only
     * changes its target.
     */
    public MosaicClickListener clickListener;

    public SegmentMosaicSizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped: the root at index 0, then each frame followed by its icon. The
        // other constructor's casts rely on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * The 1 is the single observable slot, localFieldId 0, which holds item.size in
     * executeBindings() and onFieldChange.
     */
    public SegmentMosaicSizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[7], (FrameLayout) bindings[9]);
        rootLayout = (LinearLayout) bindings[0];
        // The tags that let the library locate these views are cleared here. Full rebinds later
        // put the size numbers on the frames.
        rootLayout.setTag(null);
        icon30 = (CheckedIconImageView) bindings[10];
        icon30.setTag(null);
        icon10 = (CheckedIconImageView) bindings[2];
        icon10.setTag(null);
        icon15 = (CheckedIconImageView) bindings[4];
        icon15.setTag(null);
        icon20 = (CheckedIconImageView) bindings[6];
        icon20.setTag(null);
        icon25 = (CheckedIconImageView) bindings[8];
        icon25.setTag(null);
        sizeLayout10.setTag(null);
        sizeLayout15.setTag(null);
        sizeLayout20.setTag(null);
        sizeLayout25.setTag(null);
        sizeLayout30.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so icon sizes, frame tags and listeners get set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    public final boolean onChangeState(ObservableInt state, int fieldId) {
        // ObservableInt reports a value change with field id 0. Any other id returns false, which
        // tells the library nothing relevant changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setPresenter(MosaicSelectorPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            setPresenter((MosaicSelectorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextStyleBuilder item = this.item;
        MosaicSelectorPresenter presenter = this.presenter;
        boolean state10 = false;
        boolean state15 = false;
        boolean state20 = false;
        boolean state25 = false;
        boolean state30 = false;
        int stateSize = 0;
        // Mask 0xb covers the observable, the item and a full rebind. For example, after setItem
        // alone the flags are 0x2, so this branch runs but the 0xc branch does not, and the
        // listeners stay as they were.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableInt state = item != null ? item.maxLines : null;
            // Moves the slot 0 listener onto the current item's maxLines, so replacing the item
            // stops changes to the old one from reaching onFieldChange. A null item unregisters
            // the slot.
            updateRegistration(0, state);
            // A null item or field reads as 0, which matches none of the five sizes, so every icon
            // ends up unchecked. A value of 20 checks only icon20, and 12 checks none.
            stateSize = state != null ? state.get() : 0;
            state10 = stateSize == 10;
            state20 = stateSize == 20;
            state30 = stateSize == 30;
            state15 = stateSize == 15;
            state25 = stateSize == 25;
        }
        MosaicClickListener clickPresenterOnClickAndroidViewViewOnClickListener = null;
        // Mask 0xc covers the presenter and a full rebind. A null presenter yields a null
        // listener, which clears the click handlers set below.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) == 0 || presenter == null) {
                clickPresenterOnClickAndroidViewViewOnClickListener = null;
            } else {
                if (clickListener == null) {
                    clickListener = new MosaicClickListener();
                }
                clickPresenterOnClickAndroidViewViewOnClickListener = clickListener.withPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The root layout shares the frames' listener, so clicks on it also reach the
            // presenter, with the root as the view.
            this.rootLayout.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            this.sizeLayout10.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            this.sizeLayout15.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            this.sizeLayout20.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            this.sizeLayout25.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            this.sizeLayout30.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
        }
        // Only a full rebind (0x8) runs this block, since these values never change. Each icon
        // gets a minimum width and height equal to its size, and each frame carries that size as
        // an Integer tag, reachable from the view passed to the click listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon30.setMinWidth(30);
            this.icon30.setMinHeight(30);
            this.icon10.setMinWidth(10);
            this.icon10.setMinHeight(10);
            this.icon15.setMinWidth(15);
            this.icon15.setMinHeight(15);
            this.icon20.setMinWidth(20);
            this.icon20.setMinHeight(20);
            this.icon25.setMinWidth(25);
            this.icon25.setMinHeight(25);
            this.sizeLayout10.setTag(10);
            this.sizeLayout15.setTag(15);
            this.sizeLayout20.setTag(20);
            this.sizeLayout25.setTag(25);
            this.sizeLayout30.setTag(30);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.icon30.setChecked(state30);
            this.icon10.setChecked(state10);
            this.icon15.setChecked(state15);
            this.icon20.setChecked(state20);
            this.icon25.setChecked(state25);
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
            // This replaces the flags rather than ORing them. Every mask in executeBindings()
            // includes 0x8, so
            // this bit alone redoes all bindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static class MosaicClickListener implements View.OnClickListener {
        public MosaicSelectorPresenter value;

        public MosaicClickListener withPresenter(MosaicSelectorPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings clear the views' listeners
            // rather than install one with nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
}
