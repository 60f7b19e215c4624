/*
 * Keeps a sticker image in step with its CountHolder. setItem, or setVariable with id 5, records a
 * dirty bit and asks for a rebind; executeBindings later copies the holder's count into the image.
 * All pending work lives in mDirtyFlags, which is read and written under a lock on the binding, so
 * setters and the rebind always see one consistent set of bits. The item is a plain field, not an
 * observable, so a later change to its count shows only after another setItem or invalidateAll.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.CountHolder;

import pro.capture.screenshot.widget.UrlImageView;

public class ItemStickerBindingImpl extends ItemStickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: item, bit 0x2: invalidate all
    public long mDirtyFlags = -1L;

    public ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the two tagged views found by mapBindings: index 0 is the container, index 1
     * the image. The local field count of 0 matches the absence of observable fields, which is why
     * onFieldChange always returns false.
     */
    public ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UrlImageView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // Clears the lookup tags the layout left on the views. setRootTag then links this binding
        // to its root view.
        this.image.setTag(null);
        this.container.setTag(null);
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
            // Replaces the flags rather than adding to them. No pending work is lost, because the
            // check in executeBindings includes the invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(CountHolder item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted. Any other id returns false so the caller knows nothing was
        // applied, and a value of the wrong type under id 5 fails the cast.
        if (5 == variableId) {
            setItem((CountHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while the views are being updated
            // stay pending for the next pass.
            mDirtyFlags = 0;
        }
        final CountHolder item = mItem;

        // Mask 0x3 is item or invalidate-all. A null item gives count 0, so the image receives 0;
        // an item with count 7 calls setImageResourceId(7).
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.count
            final int itemCount = (item) != null ? item.count : 0;

            if ((dirtyFlags & 0x3L) != 0) {
                this.image.setImageResourceId(itemCount);
            }
        }
    }
}
