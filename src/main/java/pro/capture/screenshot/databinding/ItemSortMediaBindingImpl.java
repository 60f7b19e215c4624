/*
 * Renders a CropController as a square tile: the image view loads getImageUri, and the public
 * changeSignal ObservableBoolean decides whether the status view is shown. setSortItem marks bit
 * 0x2 and invalidateAll marks 0x4. A change of the signal, watched in observer slot 0, marks 0x1
 * through onChangeSelected. executeBindings consumes the bits, reloading the image only for an
 * item change or a full invalidation, and updating the status view for any of the three.
 */
package pro.capture.screenshot.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.model.CropController;

public class ItemSortMediaBindingImpl extends ItemSortMediaBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final pro.capture.screenshot.component.matisse.widget.SquareFrameLayout frameSquare;
    public final pro.capture.screenshot.widget.UrlImageView image;

    public ItemSortMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the square root, 1 the image and 2 the status view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSortMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, which is used for changeSignal.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.frameSquare = (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[0];
        this.frameSquare.setTag(null);
        this.image = (pro.capture.screenshot.widget.UrlImageView) bindings[1];
        this.image.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so the first pass loads the image and sets the status
            // view.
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
            setSortItem((CropController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortItem(CropController SortItem) {
        this.mSortItem = SortItem;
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
     * Reached through onFieldChange for slot 0. fieldId 0 is the ObservableBoolean change notice,
     * which sets bit 0x1, and returning true asks the base class for a rebind.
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
            // Copying and clearing under the lock lets a setter that runs during this pass leave
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sortItem
        CropController sortItem = mSortItem;
        // sortItem.imageUri
        Uri sortItemImageUri = null;
        // sortItem.changeSignal
        ObservableBoolean sortItemChangeSignal = null;
        // sortItem.changeSignal.get() ? View.VISIBLE : View.GONE
        int statusViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // 0x6 leaves out the signal bit, so a signal change alone does not reload the
                // image.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (sortItem != null) {
                        // read sortItem.imageUri
                        sortItemImageUri = sortItem.getImageUri();
                    }
                }

                if (sortItem != null) {
                    // read sortItem.changeSignal
                    sortItemChangeSignal = sortItem.changeSignal;
                }
                // Rebinds slot 0 to the current item's signal, or clears it for a null item, so
                // only the bound item's signal can request rebinds.
                updateRegistration(0, sortItemChangeSignal);

                boolean sortItemChangeSignalGet;
                if (sortItemChangeSignal != null) {
                    // read sortItem.changeSignal.get()
                    sortItemChangeSignalGet = sortItemChangeSignal.get();
                }
                else {
                    // No item or no signal counts as false, which hides the status view.
                    sortItemChangeSignalGet = false;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(sortItemChangeSignalGet) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                    // read sortItem.changeSignal.get() ? View.VISIBLE : View.GONE
                    statusViewVISIBLEViewGONE = ((sortItemChangeSignalGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item passes a null uri.
            this.image.setImageUri(sortItemImageUri);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the signal is false, GONE removes the status view from layout, unlike
            // INVISIBLE.
            this.statusView.setVisibility(statusViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortItem.changeSignal
        flag 1 (0x2L): sortItem
        flag 2 (0x4L): null
        flag 3 (0x8L): sortItem.changeSignal.get() is false
        flag 4 (0x10L): sortItem.changeSignal.get() is true
    flag mapping end*/
}
