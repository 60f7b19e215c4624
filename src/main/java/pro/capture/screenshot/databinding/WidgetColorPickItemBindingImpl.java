/*
 * Binds one color-pick item view to a ColorPickItemModel: the model's observable color paints the
 * rounded swatch, and its observable selected flag shows or hides the check image. setViewModel,
 * the two onChange handlers and invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. Bit 0x1 marks a color change, 0x2 a selection change, 0x4 a new model
 * and 0x8 a full invalidation.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.core.ui.model.ColorPickItemModel;

public class WidgetColorPickItemBindingImpl extends WidgetColorPickItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout mboundView0;
    @NonNull
    public final pro.capture.screenshot.widget.RoundedColorView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Starts with every bit set; the constructor narrows it to 0x8 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetColorPickItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 3-slot array (root frame, swatch, check
        // image). There are no includes and no id-only views, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WidgetColorPickItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for the color and slot 1 for the selection,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pro.capture.screenshot.widget.RoundedColorView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which matches both the 0xd and 0xe masks. The first pass
        // therefore sets both the color and the visibility even before any model is set, giving
        // color 0 and a hidden check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids must match the ones passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeColorState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSelectionState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColorState(ObservableInt ColorState, int fieldId) {
        // Field id 0 is what an ObservableInt reports when its value is set, so any other id is
        // ignored and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectionState(ObservableBoolean SelectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorStateGet = 0;
        boolean viewModelSelectionStateGet = false;
        int viewModelIsSelectedViewVISIBLEViewINVISIBLE = 0;
        ColorPickItemModel viewModel = this.colorItem;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the color is reread on a color change, a new model or a full
            // invalidation. Example: a lone selection change leaves 0x2, and 0x2 & 0xd is 0, so
            // the swatch is not touched.
            if((dirtyFlags & 0xdL) != 0) {
                ObservableInt viewModelColorState = null;
                if (viewModel != null) {
                    viewModelColorState = viewModel.colorValue;
                }
                // Registering slot 0 against the current model's field, or against null, moves the
                // listener off any previous model, so an old model's color no longer dirties this
                // binding. A null model yields color 0.
                updateRegistration(0, viewModelColorState);
                viewModelColorStateGet = viewModelColorState != null ? viewModelColorState.get() : 0;
            }
            // 0xe is 0x2|0x4|0x8. After setViewModel the flags are 0x4, which passes both this
            // mask and 0xd, so both views refresh.
            if((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelSelectionState = null;
                if (viewModel != null) {
                    viewModelSelectionState = viewModel.selected;
                }
                updateRegistration(1, viewModelSelectionState);
                viewModelSelectionStateGet = viewModelSelectionState != null ? viewModelSelectionState.get() : false;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectionStateGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // the check mark is shown only for the selected color
                        viewModelIsSelectedViewVISIBLEViewINVISIBLE = viewModelSelectionStateGet ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setImageColor(viewModelColorStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(viewModelIsSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (5 == variableId) {
            setViewModel((ColorPickItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(@Nullable ColorPickItemModel Model) {
        this.colorItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
