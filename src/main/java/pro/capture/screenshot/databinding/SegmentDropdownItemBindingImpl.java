/*
 * Binds a dropdown row. setSelected, setLabel and setValue each store a value, mark a bit in
 * dirtyFlags and request a rebind, and executeBindings then updates only the views whose inputs
 * changed. The selected flag shows or hides the icon, the value picks the icon by name, and the
 * label fills the checked text. No observables are registered, so only the setters trigger
 * rebinds.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SegmentDropdownItemBindingImpl extends SegmentDropdownItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.mikepenz.iconics.view.IconicsImageView iconView;
    /**
     * Bits: 0x1 selected, 0x2 label, 0x4 value, 0x8 full invalidation. The initial -1 is replaced
     * by 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SegmentDropdownItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the root row, 1 the checked text and 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SegmentDropdownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observable, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.iconView.setTag(null);
        this.checkedText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the masks 0x9, 0xa and 0xc, so a full invalidation rebinds
                // visibility, icon and text.
                this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 12, 3 and 2 route to setSelected, setLabel and setValue; the (boolean) cast
            // unboxes a Boolean argument.
            if (12 == variableId) {
                    this.setSelected((boolean) variable);
            }
            else if (3 == variableId) {
                    this.setLabel((java.lang.CharSequence) variable);
            }
            else if (2 == variableId) {
                    this.setValue((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        int iconViewAndroidVisibilitySelectedAndroidViewVISIBLEAndroidViewINVISIBLE = 0;
        java.lang.CharSequence label = this.mLabel;
        java.lang.String value = this.mValue;

        // 0x9 means selected changed or a full invalidation. Example: selected true gives
        // View.VISIBLE, while false gives View.INVISIBLE, which hides the icon but keeps its
        // layout space.
        if ((dirtyFlags & 0x9L) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read (selected) ? (View.VISIBLE) : (View.INVISIBLE)
                    iconViewAndroidVisibilitySelectedAndroidViewVISIBLEAndroidViewINVISIBLE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // The icon is looked up by the value string only when value changes or on a full
        // invalidation; a change of selection alone does not reload it.
        if ((dirtyFlags & 0xcL) != 0) {
                app.ui.binding2.ViewBindingsKt.setIconByName(this.iconView, value);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.iconView.setVisibility(iconViewAndroidVisibilitySelectedAndroidViewVISIBLEAndroidViewINVISIBLE);
        }
        // 0xa means the label changed or a full invalidation; the label goes to the checked text
        // as a CharSequence.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedText, label);
        }
    }
}
