/*
 * Binds a single TextView to a SettingsViewModel: the text shows the model's hint, and the view is
 * visible only while the model is pinned. The model itself is observed as local field 0, so its
 * property changes arrive through onChangePurchase and become dirty bits. executeBindings reads
 * and clears the bits under the lock, then sets the text and the visibility only when their masks
 * match.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SettingsViewModel;

public class ViewPurchaseDescBindingImpl extends ViewPurchaseDescBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.TextView descText;

    public ViewPurchaseDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one view is collected, the TextView, which is also the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewPurchaseDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.descText = (android.widget.TextView) bindings[0];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x4 lies in both masks, 0x5 and 0x7, so the first pass sets both
                // the text and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchase((SettingsViewModel) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangePurchase(SettingsViewModel Purchase, int fieldId) {
        // Id 0 means any property of the model changed and sets the purchase bit. Property id 16
        // sets 0x2, the pinned bit in the flag mapping, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setPurchase((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPurchase(SettingsViewModel Purchase) {
        // Registers the new model as local field 0 before storing it, which moves the observation
        // off the previous model; a null model removes it.
        updateRegistration(0, Purchase);
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel purchase = mPurchase;
        int purchasePinnedViewVISIBLEViewGONE = 0;
        java.lang.String purchaseHint = null;
        boolean purchasePinned = false;

        // 0x7 covers the model, its pinned property and the first pass. With a null model pinned
        // stays false, so the text is hidden.
        if ((dirtyFlags & 0x7L) != 0) {


                if (purchase != null) {
                    // read purchase.pinned
                    purchasePinned = purchase.isPinned();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(purchasePinned) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read purchase.pinned ? VISIBLE : GONE
                purchasePinnedViewVISIBLEViewGONE = ((purchasePinned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: a pinned change alone gives flags 0x2, so visibility is recomputed, but 0x2
            // & 0x5 is 0 and the hint is neither read nor set.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (purchase != null) {
                        // read purchase.hint
                        purchaseHint = purchase.hint;
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, purchaseHint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE takes the view out of layout, so an unpinned model leaves no empty space.
            this.descText.setVisibility(purchasePinnedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchase
        flag 1 (0x2L): purchase.pinned
        flag 2 (0x4L): null
        flag 3 (0x8L): purchase.pinned ? VISIBLE : GONE
        flag 4 (0x10L): purchase.pinned ? VISIBLE : GONE
    flag mapping end*/
}
