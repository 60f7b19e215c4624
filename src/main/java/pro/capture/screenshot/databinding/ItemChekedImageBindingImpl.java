/*
 * Binds an IconTextItem to a single checkable icon-with-text view. Text, padding and the top
 * drawable come from plain item fields, while enabled and checked are ObservableBooleans
 * registered as local fields 0 and 1. A change to either observable sets its dirty bit and starts
 * a pass that refreshes only the alpha or the checked state. A new item or invalidateAll refreshes
 * everything and moves the listeners to the new item's observables.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.IconTextItem;

public class ItemChekedImageBindingImpl extends ItemChekedImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    public final pro.capture.screenshot.widget.CheckedIconTextView mCheckedText;
    // reflects dirty flags
    public long mDirtyFlags = -1L;

    public ItemChekedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view: the root itself, which is the checkable text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemChekedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for enabled and slot 1 for checked, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mCheckedText = (pro.capture.screenshot.widget.CheckedIconTextView) bindings[0];
        this.mCheckedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask that executeBindings tests (0xc, 0xd and 0xe), so it forces
            // a complete re-read.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemEnabled(ObservableBoolean ItemEnabled, int fieldId) {
        // Only fieldId 0, the whole-value notification of an ObservableBoolean, marks the binding
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the given variable.
     *
     * @param variableId The variable id, as specified by the XML file.
     * @param variable   The new variable to listen to.
     * @return whether the variable is set in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the single variable this layout accepts; any other id returns false, and a wrong
        // type fails the cast.
        if (5 == variableId) {
            setImageItem((IconTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageItem(@Nullable IconTextItem imageItem) {
        this.item = imageItem;
        synchronized (this) {
            // 0x4 marks a new item and is part of every mask, so all three view updates run on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change that arrives mid-pass gets a pass of its
            // own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextItem imageItem = this.item;
        final int DESIGN_VERSION = getBuildSdkInt();
        float ItemEnabledAlpha = 0.0f;
        IconTextItem.DrawableProvider ItemProvider = null;
        ObservableBoolean ItemChecked = null;
        boolean ItemCheckedGet = false;
        java.lang.String ItemText = null;
        ObservableBoolean ItemEnabled = null;
        boolean ItemEnabledGet = false;
        int ItemPadding = 0;
        android.graphics.drawable.Drawable ItemProviderBuild = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Runs only for a new item or a full refresh. A null item leaves the text and drawable
            // null and the padding 0.
            if ((dirtyFlags & 0xcL) != 0) {
                if (imageItem != null) {
                    // read imageItem.provider
                    ItemProvider = imageItem.provider;
                    // read imageItem.text
                    ItemText = imageItem.text;
                    // read imageItem.padding
                    ItemPadding = imageItem.padding;
                }


                if (ItemProvider != null) {
                    // read imageItem.provider.build()
                    ItemProviderBuild = ItemProvider.build();
                }
            }
            // Example: checked is set to true, so onChangeItemChecked sets 0x2. In the pass, 0x2 &
            // 0xc and 0x2 & 0xd are both 0, while 0x2 & 0xe is 0x2, so only setChecked(true) runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (imageItem != null) {
                        // read imageItem.enabled
                        ItemEnabled = imageItem.enabled;
                    }
                // Passing null when the item is null removes the listener left on the previous
                // item's enabled field.
                updateRegistration(0, ItemEnabled);


                // A value of true gives alpha 1.0f; false, or a missing item or field, gives 0.3f.
                if (ItemEnabled != null) {
                    // read imageItem.enabled.get()
                    ItemEnabledGet = ItemEnabled.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (ItemEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read imageItem.enabled.get() ? 1.0f : 0.3f
                    ItemEnabledAlpha = ItemEnabledGet ? 1.0f : 0.3f;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (imageItem != null) {
                        // read imageItem.checked
                        ItemChecked = imageItem.checked;
                    }
                // Slot 1 follows checked; a null item or field makes the view receive false.
                updateRegistration(1, ItemChecked);


                if (ItemChecked != null) {
                    // read imageItem.checked.get()
                    ItemCheckedGet = ItemChecked.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mCheckedText, ItemText);
            TextViewBindingAdapter.setDrawablePadding(this.mCheckedText, ItemPadding);
            // The drawable comes from provider.build(), which is called again on each new item or
            // full refresh; it is null when there is no provider.
            this.mCheckedText.setDrawableTop(ItemProviderBuild);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mCheckedText.setChecked(ItemCheckedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 11

            if(DESIGN_VERSION >= 11) {
                // View.setAlpha needs API 11, hence the version guard.
                this.mCheckedText.setAlpha(ItemEnabledAlpha);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageItem.enabled
        flag 1 (0x2L): imageItem.checked
        flag 2 (0x4L): imageItem
        flag 3 (0x8L): null
        flag 4 (0x10L): imageItem.enabled.get() ? 1.0f : 0.3f
        flag 5 (0x20L): imageItem.enabled.get() ? 1.0f : 0.3f
    flag mapping end*/
    //end
}
