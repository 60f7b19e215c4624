/*
 * Wires the layout's four buttons to a WebCapPresenter through one shared PresenterClickListener.
 * The presenter is the only variable: setPresenter sets a dirty bit and requests a rebind.
 * executeBindings then installs or clears the same listener on all four buttons. Nothing is
 * observed, so onFieldChange always returns false.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pro.capture.screenshot.fragment.webcap.WebCapPresenter;
import pro.capture.screenshot.fragment.webcap.progress.WebProgressView;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CapableWebView;

public class FragmentWebCapBindingImpl extends FragmentWebCapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zb, 5);
        sViewsWithIds.put(R.id.zf, 6);
        sViewsWithIds.put(R.id.zd, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    public PresenterClickListener clickListener;
    public long dirtyFlags = -1;

    public FragmentWebCapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 to 4 the buttons, and 5 to 7 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentWebCapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: firstButton comes from index 1, fourthButton
        // from 2, thirdButton from 3 and secondButton from 4. No local fields are needed.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[4]
            , (LinearLayout) bindings[5]
            , (MaterialButton) bindings[3]
            , (WebProgressView) bindings[7]
            , (MaterialButton) bindings[2]
            , (CapableWebView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass installs the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9: presenter
        if (9 == variableId) {
            setPresenter((WebCapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable WebCapPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3 and reinstalls the listener on all four buttons.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebCapPresenter Presenter = mPresenter;
        PresenterClickListener presenterClickListener = null;


        if ((dirtyFlags & 0x3L) != 0) {



                if (Presenter != null) {
                    if (clickListener == null) {
                        clickListener = new PresenterClickListener();
                    }
                    // One bound listener instance is shared by all four buttons. Its onClick
                    // passes on the clicked view, so the presenter receives the specific button.
                    presenterClickListener = clickListener.bind(Presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the local stays null, and each button's click listener is
            // removed.
            this.firstButton.setOnClickListener(presenterClickListener);
            this.secondButton.setOnClickListener(presenterClickListener);
            this.thirdButton.setOnClickListener(presenterClickListener);
            this.fourthButton.setOnClickListener(presenterClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. It is replaced on each rebind that follows a
         * presenter change.
         */
        public WebCapPresenter value;
        public PresenterClickListener bind(WebCapPresenter value) {
            this.value = value;
            // A null result for a null presenter clears the buttons' listeners when passed on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Passes the clicked button to the presenter's onClick.
        this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
