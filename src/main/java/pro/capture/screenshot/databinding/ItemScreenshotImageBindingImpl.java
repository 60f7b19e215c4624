/*
 * Renders a CheckableUriItem in a square cell: the image view loads the item's uri, and the item's
 * checked ObservableBoolean drives both a checkbox and the visibility of an overlay frame.
 * setImageItem marks bit 0x2 and invalidateAll marks 0x4. The ObservableBoolean is registered in
 * observer slot 0 during each pass and marks bit 0x1 through onChangeSelected when it changes.
 * executeBindings consumes the bits: it reloads the image only when the item changed or everything
 * was invalidated, and refreshes the checkbox and frame on any of the three.
 */
package pro.capture.screenshot.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.model.CheckableUriItem;

public class ItemScreenshotImageBindingImpl extends ItemScreenshotImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout frame;
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout frameSquare;
    public final android.widget.CheckBox checkBox;

    public ItemScreenshotImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the square root, 1 the image, 2 the frame and 3 the checkbox, matching
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemScreenshotImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observer slot, which is used for the checked flag.
        super(bindingComponent, root, 1
            , (pro.capture.screenshot.widget.UrlImageView) bindings[1]
            );
        this.frameSquare = (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[0];
        this.frameSquare.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[2];
        this.frame.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Invalidate bit 0x4 is in both masks of executeBindings, so the first pass loads the
            // image and sets the checked views.
            this.mDirtyFlags = 0x4L;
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
        // Id 5 is the only variable accepted; any other id returns false.
        if (5 == variableId) {
            setImageItem((CheckableUriItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageItem(CheckableUriItem ImageItem) {
        this.mImageItem = ImageItem;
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
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what the ObservableBoolean reports on a change. It sets bit 0x1, and returning
     * true lets the base class schedule a rebind; any other id is ignored.
     */
    public final boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // localize variables for thread safety
        // imageItem
        CheckableUriItem imageItem = mImageItem;
        // imageItem.uri
        Uri imageItemUri = null;
        // imageItem.checked
        ObservableBoolean imageItemChecked = null;
        // imageItem.checked.get()
        boolean imageItemCheckedGet = false;
        // imageItem.checked.get() ? View.VISIBLE : View.INVISIBLE
        int imageItemCheckedViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 leaves out the checked bit, so toggling the selection does not reload the image
            // uri.
            if ((dirtyFlags & 0x6L) != 0) {

                if (imageItem != null) {
                    // read imageItem.uri
                    imageItemUri = imageItem.getUri();
                }
            }

            if (imageItem != null) {
                // read imageItem.checked
                imageItemChecked = imageItem.getChecked();
            }
            // Points observer slot 0 at the current item's checked flag, or clears it for a null
            // item, so changes to a previously bound item's flag no longer reach this binding.
            updateRegistration(0, imageItemChecked);

            if (imageItemChecked != null) {
                // read imageItem.checked.get()
                imageItemCheckedGet = imageItemChecked.get();
            }
                if((dirtyFlags & 0x7L) != 0) {
                    if(imageItemCheckedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read imageItem.checked.get() ? View.VISIBLE : View.INVISIBLE
                    imageItemCheckedViewVISIBLEViewINVISIBLE = ((imageItemCheckedGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // When unchecked, the frame is INVISIBLE and keeps its layout space; a null item
            // counts as unchecked.
            this.frame.setVisibility(imageItemCheckedViewVISIBLEViewINVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, imageItemCheckedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on bits in 0x6; a null item passes a null uri.
            this.image.setImageUri(imageItemUri);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageItem.checked
        flag 1 (0x2L): imageItem
        flag 2 (0x4L): null
        flag 3 (0x8L): imageItem.checked.get() is false
        flag 4 (0x10L): imageItem.checked.get() is true
    flag mapping end*/
}
