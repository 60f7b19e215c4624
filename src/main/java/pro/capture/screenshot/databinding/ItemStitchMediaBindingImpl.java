/*
 * Binds a UriHolder item to a square frame holding two image views: the item's uri goes to
 * urlImageView, and its changeSignal observable decides whether imageView is shown. setItem or
 * setVariable(5, ...) stores the item and marks bit 0x2. A changeSignal change marks bit 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock and updates each view only when a bit it depends on is set.
 */
package pro.capture.screenshot.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.model.UriHolder;

import pro.capture.screenshot.component.matisse.widget.SquareFrameLayout;
import pro.capture.screenshot.widget.UrlImageView;

public class ItemStitchMediaBindingImpl extends ItemStitchMediaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is mapped by id; the three slots of the bindings array come from
     * the layout itself, with index 0 the frame, 1 urlImageView and 2 imageView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final SquareFrameLayout frameLayout;
    public final UrlImageView urlImageView;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public ItemStitchMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemStitchMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which executeBindings registers to the item's
        // changeSignal.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
        );
        this.frameLayout = (SquareFrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.urlImageView = (UrlImageView) bindings[1];
        this.urlImageView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means changeSignal changed, 0x2 means the item was replaced and 0x4
                // means a full rebind.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setItem((UriHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(UriHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 being registered only to the item's
                // changeSignal, an ObservableBoolean.
                return onChangeImageState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImageState(androidx.databinding.ObservableBoolean ImageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri uriHolderUri1 = null;
        androidx.databinding.ObservableBoolean uriHolderImageState = null;
        boolean uriHolderImageState1 = false;
        int vFrameLayoutVisibilityUriHolderImageState1VISIBLEGONE = 0;
        UriHolder uriHolder = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
                if (uriHolder != null) {
                    // read uriHolder.changeSignal
                    uriHolderImageState = uriHolder.changeSignal;
                }
                // Registered again on each pass so the listener follows the current item's
                // changeSignal; with no item it gets null and drops the old registration.
                updateRegistration(0, uriHolderImageState);


                if (uriHolderImageState != null) {
                    // read uriHolder.changeSignal.get()
                    uriHolderImageState1 = uriHolderImageState.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(uriHolderImageState1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uriHolder.changeSignal.get() ? View.VISIBLE : View.GONE
                vFrameLayoutVisibilityUriHolderImageState1VISIBLEGONE = ((uriHolderImageState1) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 leaves out bit 0x1, so a changeSignal flip alone updates visibility without
        // reloading the image; e.g. flags 0x1 give 0x1 & 0x6 = 0 and setImageUri is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (uriHolder != null) {
                    // read uriHolder.uri
                    uriHolderUri1 = uriHolder.uri;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no item the uri stays null and null is passed to setImageUri.
            this.urlImageView.setImageUri(uriHolderUri1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A true changeSignal shows imageView; false, or no item, hides it with GONE.
            this.imageView.setVisibility(vFrameLayoutVisibilityUriHolderImageState1VISIBLEGONE);
        }
    }
}
