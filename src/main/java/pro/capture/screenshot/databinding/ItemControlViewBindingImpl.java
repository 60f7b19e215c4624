/*
 * Keeps one CheckedIconImageView showing the drawable of the bound IconItem. setControlItem stores
 * the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the lock, reads the item's icon and pushes it to the view. invalidateAll sets
 * bit 0x2, and the constructor calls it, so the first pass binds even before any item is set.
 */
package pro.capture.screenshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.model.IconItem;

public class ItemControlViewBindingImpl extends ItemControlViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIcon;

    public ItemControlViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into a one-element array whose entry 0 is cast to the icon view
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.checkedIcon = ((pro.capture.screenshot.widget.CheckedIconImageView) bindings[0]);
        this.checkedIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the icon, which is null when no item has
        // been set yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (5 == variableId) {
            setControlItem((IconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setControlItem(IconItem ControlItem) {
        this.mControlItem = ControlItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // controlItem
        IconItem controlItem = mControlItem;
        // controlItem.icon
        Drawable controlItemIcon = null;

        // Mask 0x3 covers the item bit and the invalidate bit. With a null item the drawable stays
        // null, and the view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (controlItem != null) {
                    // read controlItem.icon
                    controlItemIcon = controlItem.icon;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.checkedIcon, controlItemIcon);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlItem
        flag 1 (0x2L): null
    flag mapping end*/
}
