/*
 * Binds a purchase entry row to a SettingsViewModel. The row is visible only while the model is
 * locked, its text shows the model's moreText, and tapping the text calls the model's onTap. The
 * model is observed as local field 0, and its property changes become dirty bits. executeBindings
 * clears those bits under the lock and updates only the matching views. Clicks go through a
 * ClickCallback created in the constructor with this binding as its handler.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.binding.callback.ClickCallback;
import app.model.SettingsViewModel;

public class ViewPurchaseEnterBindingImpl extends ViewPurchaseEnterBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView enterText;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ViewPurchaseEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the RelativeLayout root at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewPurchaseEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enterText = (android.widget.TextView) bindings[1];
        this.enterText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // The listener created just above must exist before this first pass, which attaches it to
        // the text view under the initial bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 0 marks the whole model dirty. Id 17 sets 0x2, the locked bit in the flag mapping,
        // and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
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
        // Registers the new model as local field 0 before storing it. A null model removes the
        // observation, hides the row and clears the text.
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
        java.lang.String purchaseMoreText = null;
        int purchaseLockedViewVISIBLEViewGONE = 0;
        boolean purchaseLocked = false;

        // 0x7 covers the model, its locked property and the first pass; a null model leaves locked
        // false, so the row is GONE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (purchase != null) {
                    // read purchase.locked
                    purchaseLocked = purchase.isLocked();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(purchaseLocked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read purchase.locked ? VISIBLE : GONE
                purchaseLockedViewVISIBLEViewGONE = ((purchaseLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: a locked change alone gives flags 0x2, so visibility is updated, while 0x2
            // & 0x5 is 0 and the text stays as it was.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (purchase != null) {
                        // read purchase.moreText
                        purchaseMoreText = purchase.moreText;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(purchaseLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on no variable, so it is attached once on the first pass; the
            // model is looked up only when a click happens.
            this.enterText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterText, purchaseMoreText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads mPurchase at click time, so a model swapped in later is the one tapped.
        // callbackArg_0, the callback id, is not checked because only one callback is created
        // here, and a null model makes the tap do nothing.
        SettingsViewModel purchase = mPurchase;
        // purchase != null
        boolean purchaseJavaLangObjectNull = false;



        purchaseJavaLangObjectNull = (purchase) != (null);
        if (purchaseJavaLangObjectNull) {


            purchase.onTap();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchase
        flag 1 (0x2L): purchase.locked
        flag 2 (0x4L): null
        flag 3 (0x8L): purchase.locked ? VISIBLE : GONE
        flag 4 (0x10L): purchase.locked ? VISIBLE : GONE
    flag mapping end*/
}
