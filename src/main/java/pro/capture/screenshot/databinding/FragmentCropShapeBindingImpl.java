/*
 * Binds five shape buttons so that at most one is checked, the one whose resource id equals the
 * selected id. Their clicks go to a CropShapePresenter through one shared listener. The selected
 * id comes from the view model's textSize ObservableInt, registered in local slot 0, so a change
 * to it sets bit 0x1 via onObservableChanged. The setters raise 0x2 for the view model and 0x4 for
 * the presenter, and invalidateAll() raises 0x8. executeBindings() snapshots these bits, then
 * redoes the checked states under mask 0xb and the listeners under mask 0xc.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.ui.builder.TextStyleBuilder;

public class FragmentCropShapeBindingImpl extends FragmentCropShapeBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on the first pass that has a non-null presenter and reused after that. Only its
     * target presenter changes.
     */
    public CropShapeClickListener mPresenterClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;
    // views
    public final com.google.android.flexbox.FlexboxLayout rootLayout;

    public FragmentCropShapeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the FlexboxLayout root at 0 and the five buttons at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCropShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is button 3, slot 2 is button 1, slot 3 is button 5, slot 4 is button 2 and slot
        // 5 is button 4. The casts reorder them into the base constructor's button1 to button5
        // order.
        super(bindingComponent, root, 1
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[2]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[4]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[1]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[5]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[3]
        );
        this.shapeButton1.setTag(null);
        this.shapeButton2.setTag(null);
        this.shapeButton3.setTag(null);
        this.shapeButton4.setTag(null);
        this.shapeButton5.setTag(null);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the selected id as changed. Other ids are ignored.
     */
    public final boolean onObservableChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits raised while binding carry
            // over to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        pro.capture.screenshot.mvp.presenter.CropShapePresenter presenter = this.presenter;
        boolean shapeIsShape5Button = false;
        boolean shapeIsShape3Button = false;
        boolean shapeIsShape4Button = false;
        int shapeGetSelectedId = 0;
        boolean shapeIsShape1Button = false;
        boolean shapeIsShape2Button = false;
        TextStyleBuilder viewModel = this.viewModel;
        CropShapeClickListener presenterClickAndroidViewViewOnClickListener = null;
        ObservableInt shapeGetSelectedId1 = null;

        // For example, a change to the observable alone gives flags 0x1. Since 0x1 & 0xb is
        // nonzero, the check states are redone; since 0x1 & 0xc is zero, the listeners are left as
        // they are.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedId
                shapeGetSelectedId1 = viewModel.textSize;
            }
            // Re-registers slot 0 to the current view model's observable, or clears it when there
            // is none, so a replaced view model stops driving this binding.
            updateRegistration(0, shapeGetSelectedId1);
            // Without an observable the id stays 0, and that 0 is compared against the five
            // resource ids as it is.
            if (shapeGetSelectedId1 != null) {
                // read viewModel.selectedId.get()
                shapeGetSelectedId = shapeGetSelectedId1.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // A button is checked only when the selected id equals its own resource id. For
                // example, selecting R.id.gc checks button 3 and unchecks the other
                // four.
                shapeIsShape5Button = (shapeGetSelectedId == pro.capture.screenshot.pay.R.id.ge) ;
                shapeIsShape3Button = (shapeGetSelectedId == pro.capture.screenshot.pay.R.id.gc) ;
                shapeIsShape4Button = (shapeGetSelectedId == pro.capture.screenshot.pay.R.id.gd) ;
                shapeIsShape1Button = (shapeGetSelectedId == pro.capture.screenshot.pay.R.id.ga) ;
                shapeIsShape2Button = (shapeGetSelectedId == pro.capture.screenshot.pay.R.id.gb) ;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null presenter leaves the listener null, which removes click handling from all
            // five buttons below.
            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterClickAndroidViewViewOnClickListener == null) {
                    mPresenterClickAndroidViewViewOnClickListener = new CropShapeClickListener();
                }
                presenterClickAndroidViewViewOnClickListener = mPresenterClickAndroidViewViewOnClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.shapeButton1.setChecked(shapeIsShape1Button);
            this.shapeButton2.setChecked(shapeIsShape2Button);
            this.shapeButton3.setChecked(shapeIsShape3Button);
            this.shapeButton4.setChecked(shapeIsShape4Button);
            this.shapeButton5.setChecked(shapeIsShape5Button);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.shapeButton1.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.shapeButton2.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.shapeButton3.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.shapeButton4.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.shapeButton5.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Sets bit 0x4 so that only the listeners are redone, notifies variable id 9, and then
     * requests a rebind.
     */
    public void setPresenter(pro.capture.screenshot.mvp.presenter.CropShapePresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which falls under mask 0xb, so the observable is re-read and re-registered and
     * the check states are redone.
     */
    public void setViewModel(TextStyleBuilder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Ids 21 and 9 route to setViewModel and setPresenter. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((TextStyleBuilder) variable);
            }
            else if (9 == variableId) {
                setPresenter((pro.capture.screenshot.mvp.presenter.CropShapePresenter) variable);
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
    public static class CropShapeClickListener implements android.view.View.OnClickListener{
        public pro.capture.screenshot.mvp.presenter.CropShapePresenter value;
        /**
         * Returns null for a null presenter, so no listener is attached that would call onClick on
         * null.
         */
        public CropShapeClickListener setPresenter(pro.capture.screenshot.mvp.presenter.CropShapePresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands every click, with the clicked button, to the same presenter.
            this.value.onClick(arg0); 
        }

    }
}
