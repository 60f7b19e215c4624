/*
 * Binds a cart media item to a square frame that holds a URL image view. setMedia stores the item,
 * sets a dirty bit and asks for a rebind, and executeBindings then passes the item's uri to the
 * image view. This binding registers no observables, so the image changes only after another
 * setMedia or invalidateAll call.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.base.component.picker.cart.model.CartMediaItem;

public class ItemCartMediaBindingImpl extends ItemCartMediaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout mMediaFrame;
    @NonNull
    public final pro.capture.screenshot.widget.UrlImageView mImage;
    // reflects dirty flags
    public long mDirtyFlags = -1L;

    public ItemCartMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of tagged views that mapBindings collects into the array: index 0 is the
        // root frame and index 1 is the image, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCartMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is ever registered, which is why
        // onFieldChange can return false without checking anything.
        super(bindingComponent, root, 0
        );
        this.mMediaFrame = (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from a view once that view has been
        // mapped into its field.
        this.mMediaFrame.setTag(null);
        this.mImage = (pro.capture.screenshot.widget.UrlImageView) bindings[1];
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only id 5 is accepted; any other id returns false, so the caller can tell the variable
        // does not belong to this layout. A value of another type fails the cast with a
        // ClassCastException.
        if (5 == variableId) {
            setMedia((CartMediaItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedia(@Nullable CartMediaItem media) {
        this.mItem = media;
        synchronized (this) {
            // Bit 0x1 marks the media as changed. Together with the full-refresh bit 0x2 it makes
            // up the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the same lock. A change that arrives during
            // the pass therefore sets fresh bits and schedules another pass, and it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartMediaItem mediaItem = this.mItem;
        android.net.Uri mediaItemImageUrl = null;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read media.uri
            mediaItemImageUrl = (mediaItem != null) ? mediaItem.uri : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mImage.setImageUri(mediaItemImageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
