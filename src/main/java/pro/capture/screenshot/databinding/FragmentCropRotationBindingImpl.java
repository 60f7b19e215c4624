/*
 * Binds four rotate and flip buttons to a CropRotationPresenter through one shared click listener.
 * setPresenter stores the presenter, sets bit 0x2 and requests a rebind. executeBindings() then
 * creates the listener once, points it at the current presenter and sets it on every button. No
 * observables are tracked, so rebinds come only from setPresenter and invalidateAll(). The
 * view-model id is accepted by setVariable but binds nothing.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.TextStyleBuilder;

public class FragmentCropRotationBindingImpl extends FragmentCropRotationBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Cached across passes, so a presenter change reuses the same listener object and only updates
     * its target.
     */
    public CropRotationClickListener mPresenterClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;
    // views
    public final com.google.android.flexbox.FlexboxLayout rootLayout;

    public FragmentCropRotationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the FlexboxLayout root at 0 and the four buttons at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentCropRotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is flip horizontal at 1, flip vertical at 2, rotate left at 3 and rotate
        // right at 4. The casts reorder them to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[3]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[4]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
        );
        this.rotateLeftButton.setTag(null);
        this.rotateRightButton.setTag(null);
        this.flipHorizontalButton.setTag(null);
        this.flipVerticalButton.setTag(null);
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 requests a full rebind and 0x2 marks a new presenter. The 0x6 mask in
            // executeBindings() covers
            // both.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        pro.capture.screenshot.mvp.presenter.CropRotationPresenter presenter = this.presenter;
        CropRotationClickListener presenterClickAndroidViewViewOnClickListener = null;

        // For example, the first pass after construction has flags 0x4, and a pass after a later
        // setPresenter call has 0x2. Either matches 0x6, so both rebuild the listener from the
        // current presenter.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null presenter the listener variable stays null, and the setOnClickListener
            // calls below remove click handling from all four buttons.
            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterClickAndroidViewViewOnClickListener == null) {
                    mPresenterClickAndroidViewViewOnClickListener = new CropRotationClickListener();
                }
                // For a non-null presenter, setPresenter returns the listener itself, so the same
                // object is attached on every pass.
                presenterClickAndroidViewViewOnClickListener = mPresenterClickAndroidViewViewOnClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rotateLeftButton.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.rotateRightButton.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.flipHorizontalButton.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.flipVerticalButton.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
        }
    }
    public void setPresenter(pro.capture.screenshot.mvp.presenter.CropRotationPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(TextStyleBuilder ViewModel) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((TextStyleBuilder) variable);
            }
            else if (9 == variableId) {
                setPresenter((pro.capture.screenshot.mvp.presenter.CropRotationPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    /**
     * Forwards clicks to value. executeBindings() calls setPresenter only with a non-null
     * presenter, so value is
     * set whenever executeBindings() has attached this listener.
     */
    public static class CropRotationClickListener implements android.view.View.OnClickListener{
        /**
         * Updated in place on each binding pass. Every button shares this listener, and the
         * clicked view is passed on unchanged.
         */
        public pro.capture.screenshot.mvp.presenter.CropRotationPresenter value;
        public CropRotationClickListener setPresenter(pro.capture.screenshot.mvp.presenter.CropRotationPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller attach no listener, instead of
            // one whose onClick would dereference null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
