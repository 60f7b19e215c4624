/*
 * Binds the image-edit screen: it maps the inflated layout's views into typed fields, drives the
 * undo and redo icons from two ObservableBoolean fields of the view model, and routes their clicks
 * to the presenter. Setters, observable callbacks and invalidateAll only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates just the views whose inputs changed. The two observables are registered as local fields
 * 0 and 1, so their change callbacks come back through onFieldChange and feed the same bit set.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityImageEditBindingImpl extends ActivityImageEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 10 of the bindings array; slots 0, 1 and 2 are not listed here
     * and belong to the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.y6, 3);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.ib, 4);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.hz, 5);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.i_, 6);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.ic, 7);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.i9, 8);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.i2, 9);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.i4, 10);
    }
    /**
     * One shared click forwarder, created on the first pass that has a non-null presenter and
     * reused after that, so both buttons hold the same instance.
     */
    public PresenterClickListener mPresenterListener;

    public ActivityImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 11 slots, indices 0 to 10, which covers the highest index the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 for the undo flag and id 1 for the
        // redo flag, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.bravolia.module.ad.view.AdContainerView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (pro.capture.screenshot.widget.MosaicPreviewView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.bravolia.module.kernel.widget.StateView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (pro.capture.screenshot.ImageFrameLayout) bindings[7]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags these views carried for lookup during mapping; setRootTag then attaches
        // this binding to the root, and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including the 0x10 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 21 and 9 are accepted; any other id leaves the result false, so the caller
        // learns the variable is not part of this layout.
        boolean __androidx_dualengine_variable_value_is_handled = false;
        if (21 == variableId) {
            setViewModel((app.ui.builder.ExtendedTextBuilder) variable);
            __androidx_dualengine_variable_value_is_handled = true;
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.ImageEditPresenter) variable);
            __androidx_dualengine_variable_value_is_handled = true;
        }
        return __androidx_dualengine_variable_value_is_handled;
    }

    @Override
    public void setViewModel(app.ui.builder.ExtendedTextBuilder ViewModel) {
        // Bit 0x4 makes the next pass re-read both observables and reapply both buttons' color and
        // click state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(pro.capture.screenshot.mvp.presenter.ImageEditPresenter Presenter) {
        // Bit 0x8 falls only in the click masks 0x1d and 0x1e, not in the color masks 0x15 and
        // 0x16, so a new presenter refreshes click handlers but leaves the icon colors alone.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the undo observable and 1 the
        // redo one; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeViewModelState(androidx.databinding.ObservableBoolean ViewModelState, int fieldId) {
        // Any other field id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeViewModelState but for slot 1; bit 0x2 refreshes only the redo button's
     * color and click state.
     */
    public final boolean onChangePresenterState(androidx.databinding.ObservableBoolean PresenterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are updating sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.builder.ExtendedTextBuilder viewModel = this.mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableRedoViewModelEnableRedo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableUndoViewModelEnableUndo = false;
        pro.capture.screenshot.mvp.presenter.ImageEditPresenter presenter = this.mPresenter;
        PresenterClickListener presenterRedoJavaLangObjectNullPresenterRedoJavaLangObjectNullPresenterRedoClick = null;
        androidx.databinding.ObservableBoolean viewModelEnableUndo = null;
        androidx.databinding.ObservableBoolean viewModelEnableRedo = null;
        int viewModelUndoDrawResColorViewModelEnableUndoJavaLangBooleanFalseViewModelUndoDrawResColorJavaLangBooleanFalseViewModelEnableUndoViewModelUndoDrawResColor = 0;
        int viewModelRedoDrawResColorViewModelEnableRedoJavaLangBooleanFalseViewModelRedoDrawResColorJavaLangBooleanFalseViewModelEnableRedoViewModelRedoDrawResColor = 0;

        // 0x1f is any of the five input bits; if none is set, the locals keep their defaults and
        // none of the view updates below fire.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d is undo change, view model, presenter or full rebind. The undo flag is also the
            // click-enabled argument, so the presenter bit belongs in this mask but not in the
            // color mask 0x15.
            if((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.allCaps (undo enabled)
                    viewModelEnableUndo = viewModel.allCaps;
                }
                // Registers the current undo observable in slot 0 so its later changes reach
                // onChangeViewModelState; a null view model leaves it null here and the flag stays
                // false.
                updateRegistration(0, viewModelEnableUndo);

                if (viewModelEnableUndo != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableUndoViewModelEnableUndo = viewModelEnableUndo.get();
                }
                // Records the chosen branch in the local copy only: 0x100 for enabled, 0x80 for
                // disabled.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableUndoViewModelEnableUndo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if((dirtyFlags & 0x15L) != 0) {
                        // Enabled picks color c7 and disabled picks bk, both resolved through the
                        // undo button. Example: dirty 0x4 with allCaps true yields the c7 color,
                        // which is applied to the icon below.
                        viewModelUndoDrawResColorViewModelEnableUndoJavaLangBooleanFalseViewModelUndoDrawResColorJavaLangBooleanFalseViewModelEnableUndoViewModelUndoDrawResColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableUndoViewModelEnableUndo) ? (androidx.databinding.ViewDataBinding.getColorFromResource(undoButton, pro.capture.screenshot.pay.R.color.c7)) : (androidx.databinding.ViewDataBinding.getColorFromResource(undoButton, pro.capture.screenshot.pay.R.color.bk)));
                }
            }
            // Mirrors the undo block for redo: mask 0x1e uses bit 0x2 instead of 0x1, and the
            // observable goes into slot 1.
            if((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shadow (redo enabled)
                    viewModelEnableRedo = viewModel.shadow;
                }
                updateRegistration(1, viewModelEnableRedo);

                if (viewModelEnableRedo != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableRedoViewModelEnableRedo = viewModelEnableRedo.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableRedoViewModelEnableRedo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if((dirtyFlags & 0x16L) != 0) {
                        viewModelRedoDrawResColorViewModelEnableRedoJavaLangBooleanFalseViewModelRedoDrawResColorJavaLangBooleanFalseViewModelEnableRedoViewModelRedoDrawResColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableRedoViewModelEnableRedo) ? (androidx.databinding.ViewDataBinding.getColorFromResource(redoButton, pro.capture.screenshot.pay.R.color.c7)) : (androidx.databinding.ViewDataBinding.getColorFromResource(redoButton, pro.capture.screenshot.pay.R.color.bk)));
                }
            }

            // With a null presenter the listener local stays null, so the setOnClick calls below
            // remove click handling from both buttons.
            if (presenter != null) {
                if (mPresenterListener == null) {
                    mPresenterListener = new PresenterClickListener();
                }
                // bindPresenter puts the presenter into the shared instance and returns it, so
                // both buttons forward to the presenter's single onClick, which receives the
                // clicked view.
                presenterRedoJavaLangObjectNullPresenterRedoJavaLangObjectNullPresenterRedoClick = mPresenterListener.bindPresenter(presenter);
            }
        }

        // Each view update is gated by its own mask. Example: a redo flag change leaves dirty at
        // 0x2, so 0x15 and 0x1d fail and the undo button is untouched, while 0x16 and 0x1e recolor
        // the redo button and reset its click state.
        if((dirtyFlags & 0x15L) != 0) {
            app.ui.binding2.ViewBindingsKt.setIconColorRes(this.undoButton, viewModelUndoDrawResColorViewModelEnableUndoJavaLangBooleanFalseViewModelUndoDrawResColorJavaLangBooleanFalseViewModelEnableUndoViewModelUndoDrawResColor);
        }
        if((dirtyFlags & 0x1dL) != 0) {
            // The third argument sets clickability, so when the undo flag is false the button
            // ignores taps even though the listener is attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.undoButton, presenterRedoJavaLangObjectNullPresenterRedoJavaLangObjectNullPresenterRedoClick, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableUndoViewModelEnableUndo);
        }
        if((dirtyFlags & 0x16L) != 0) {
            app.ui.binding2.ViewBindingsKt.setIconColorRes(this.redoButton, viewModelRedoDrawResColorViewModelEnableRedoJavaLangBooleanFalseViewModelRedoDrawResColorJavaLangBooleanFalseViewModelEnableRedoViewModelRedoDrawResColor);
        }
        if((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.redoButton, presenterRedoJavaLangObjectNullPresenterRedoJavaLangObjectNullPresenterRedoClick, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableRedoViewModelEnableRedo);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        public pro.capture.screenshot.mvp.presenter.ImageEditPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
        public PresenterClickListener bindPresenter(pro.capture.screenshot.mvp.presenter.ImageEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 alone matches every mask in
                // executeBindings (0x1f, 0x1d, 0x15, 0x1e, 0x16), so all views are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // dirty flag
    // bit 0: undo flag changed, bit 1: redo flag changed, bit 2: view model, bit 3: presenter, bit 4: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
