/*
 * Binds an IconTextItem to one checkable icon image view. The drawable built by the item's
 * provider becomes the image, enabled sets the view's opacity and checked sets its checked state.
 * enabled and checked are ObservableBooleans in local slots 0 and 1, so each change refreshes only
 * its own property. A new item or invalidateAll rebuilds the drawable and re-registers both
 * listeners.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.model.IconTextItem;

public class ItemChekedShapeBindingImpl extends ItemChekedShapeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    public final pro.capture.screenshot.widget.CheckedIconImageView mImage;
    // reflects dirty flags
    public long mDirtyFlags = -1L;

    public ItemChekedShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view: the root, which is the checkable image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemChekedShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for enabled and slot 1 for checked.
        super(bindingComponent, root, 2
        );
        this.mImage = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[0];
        this.mImage.setTag(null);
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
            // 0x8 lies inside the masks 0xc, 0xd and 0xe, so every property refreshes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids match the updateRegistration slots; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemEnabled(ObservableBoolean ItemEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableBoolean, marks the binding dirty.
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
        // Accepts only id 5; an object that is not an IconTextItem fails the cast.
        if (5 == variableId) {
            setShapeItem((IconTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShapeItem(@Nullable IconTextItem shapeItem) {
        this.item = shapeItem;
        synchronized (this) {
            // 0x4 marks a new item and is included in every mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change during the pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextItem shapeItem = this.item;
        final int DESIGN_VERSION = getBuildSdkInt();
        float ItemEnabledAlpha = 0.0f;
        IconTextItem.DrawableProvider ItemProvider = null;
        ObservableBoolean ItemChecked = null;
        boolean ItemCheckedGet = false;
        ObservableBoolean ItemEnabled = null;
        boolean ItemEnabledGet = false;
        android.graphics.drawable.Drawable ItemProviderBuild = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: enabled is set to false, so 0x1 is set. 0x1 & 0xd is nonzero and the alpha
            // becomes 0.3f, while 0x1 & 0xc and 0x1 & 0xe are 0, so the drawable and checked state
            // are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (shapeItem != null) {
                        // read shapeItem.enabled
                        ItemEnabled = shapeItem.enabled;
                    }
                // Passing null for a null item removes the listener left on the previous item.
                updateRegistration(0, ItemEnabled);


                if (ItemEnabled != null) {
                    // read shapeItem.enabled.get()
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


                    // read shapeItem.enabled.get() ? 1.0f : 0.3f
                    ItemEnabledAlpha = ItemEnabledGet ? 1.0f : 0.3f;
            }
            // Only a new item or a full refresh rebuilds the drawable; this binding reads neither
            // the item's text nor its padding.
            if ((dirtyFlags & 0xcL) != 0) {
                if (shapeItem != null) {
                    // read shapeItem.provider
                    ItemProvider = shapeItem.provider;
                }


                if (ItemProvider != null) {
                    // read shapeItem.provider.build()
                    ItemProviderBuild = ItemProvider.build();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (shapeItem != null) {
                        // read shapeItem.checked
                        ItemChecked = shapeItem.checked;
                    }
                // Slot 1 follows checked; a null item or field makes the view receive false.
                updateRegistration(1, ItemChecked);


                if (ItemChecked != null) {
                    // read shapeItem.checked.get()
                    ItemCheckedGet = ItemChecked.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 11

            if(DESIGN_VERSION >= 11) {
                // View.setAlpha needs API 11, hence the version guard.
                this.mImage.setAlpha(ItemEnabledAlpha);
            }
        }
        // Passes null when the item or its provider is null.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mImage.setImageDrawable(ItemProviderBuild);
        }
        // Runs for checked (0x2), a new item (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mImage.setChecked(ItemCheckedGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shapeItem.enabled
        flag 1 (0x2L): shapeItem.checked
        flag 2 (0x4L): shapeItem
        flag 3 (0x8L): null
        flag 4 (0x10L): shapeItem.enabled.get() ? 1.0f : 0.3f
        flag 5 (0x20L): shapeItem.enabled.get() ? 1.0f : 0.3f
    flag mapping end*/
    //end
}
