/*
 * Binds a BorderItem to a square frame that holds a checkable image and an overlay icon. The image
 * shows the item's drawable resource and its checked state. The icon is visible only while the
 * item's showIcon is true and AppInfo.isPremium() is false. checked and showIcon are
 * ObservableBooleans in local fields 0 and 1, so changing either refreshes only the views that
 * depend on it, while a new item or invalidateAll refreshes all three views.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.model.BorderItem;
import app.util.AppInfo;

public class ItemChekedResBindingImpl extends ItemChekedResBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout mFrame;
    @NonNull
    public final pro.capture.screenshot.widget.CheckedImageView mImage;
    @NonNull
    public final com.mikepenz.iconics.view.IconicsImageView mIcon;
    // reflects dirty flags
    public long mDirtyFlags = -1L;

    public ItemChekedResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the frame, 1 the checkable image and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChekedResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for checked and slot 1 for showIcon.
        super(bindingComponent, root, 2
        );
        this.mFrame = (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mImage = (pro.capture.screenshot.widget.CheckedImageView) bindings[1];
        this.mImage.setTag(null);
        this.mIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[2];
        this.mIcon.setTag(null);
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
            // 0x8 lies inside every mask in executeBindings (0xc, 0xd and 0xe), so all views
            // refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids match the updateRegistration slots used in executeBindings; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemIcon((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableBoolean, counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemIcon(ObservableBoolean ItemIcon, int fieldId) {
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
        // Accepts only id 5; the value must be a BorderItem or the cast throws.
        if (5 == variableId) {
            setResItem((BorderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResItem(@Nullable BorderItem resItem) {
        this.item = resItem;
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
            // Snapshot and clear under the lock, so concurrent changes are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BorderItem resItem = this.item;
        int ItemIconValue = 0;
        ObservableBoolean ItemChecked = null;
        boolean ItemCheckedGet = false;
        ObservableBoolean ItemIcon = null;
        boolean ItemIconGet = false;
        boolean ItemIconVisible = false;
        int ItemIconVisibleGone = 0;
        android.graphics.drawable.Drawable GetDrawableItemIconItemIconValueGetContextToDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // drawableRes is a plain int, so the drawable is resolved against the root view's
            // context only for a new item or a full refresh; changing drawableRes on the same item
            // is not picked up.
            if ((dirtyFlags & 0xcL) != 0) {
                if (resItem != null) {
                    // read resItem.drawableRes
                    ItemIconValue = resItem.drawableRes;
                }


                // read ContextCompat.getDrawable(getRoot().getContext(), ItemIconValue)
                GetDrawableItemIconItemIconValueGetContextToDrawable = ContextCompat.getDrawable(getRoot().getContext(), ItemIconValue);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (resItem != null) {
                        // read resItem.checked
                        ItemChecked = resItem.checked;
                    }
                // Slot 0 follows the current item's checked; null removes the previous item's
                // listener.
                updateRegistration(0, ItemChecked);


                if (ItemChecked != null) {
                    // read resItem.checked.get()
                    ItemCheckedGet = ItemChecked.get();
                }
            }
            // Example: with showIcon true on a non-premium install, the test is true && !false, so
            // the icon is VISIBLE. When premium, or when showIcon is false or the item is null,
            // the icon is GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (resItem != null) {
                        // read resItem.showIcon
                        ItemIcon = resItem.showIcon;
                    }
                // Slot 1 follows showIcon; null removes the previous item's listener.
                updateRegistration(1, ItemIcon);


                // AppInfo.isPremium() is read only inside this block, so a change in premium
                // status alone does not update the icon until showIcon, the item or a full refresh
                // sets one of the 0xe bits.
                if (ItemIcon != null) {
                    // read resItem.showIcon.get()
                    ItemIconGet = ItemIcon.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (ItemIconGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read resItem.showIcon.get() && !AppInfo.isPremium()
                    ItemIconVisible = ItemIconGet && !AppInfo.isPremium();
                if ((dirtyFlags & 0xeL) != 0) {
                    if (ItemIconVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read resItem.showIcon.get() && !AppInfo.isPremium() ? View.VISIBLE : View.GONE
                    ItemIconVisibleGone = (ItemIconVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mImage.setChecked(ItemCheckedGet);
        }
        // Only a new item or a full refresh reaches this step, so a change to checked alone leaves
        // the picture unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.mImage, GetDrawableItemIconItemIconValueGetContextToDrawable);
        }
        // Runs for showIcon (0x2), a new item (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mIcon.setVisibility(ItemIconVisibleGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resItem.checked
        flag 1 (0x2L): resItem.showIcon
        flag 2 (0x4L): resItem
        flag 3 (0x8L): null
        flag 4 (0x10L): resItem.showIcon.get()
        flag 5 (0x20L): resItem.showIcon.get()
        flag 6 (0x40L): resItem.showIcon.get() && !AppInfo.isPremium() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): resItem.showIcon.get() && !AppInfo.isPremium() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
