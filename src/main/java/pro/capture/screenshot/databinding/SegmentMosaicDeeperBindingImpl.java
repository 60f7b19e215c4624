/*
 * Binds a linear root and a BubbleSeekBar to a MarkerStyleBuilder and a MosaicSelectorPresenter.
 * The seek bar's progress follows the view model's radius ObservableInt, which is registered as
 * observed field 0. A change to that value sets dirty bit 0x1 and triggers a rebind that updates
 * only the progress. The presenter gets clicks on the root through a reused PresenterClickListener
 * and gets seek bar progress changes directly.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.MarkerStyleBuilder;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class SegmentMosaicDeeperBindingImpl extends SegmentMosaicDeeperBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public final BubbleSeekBar seekBar;
    public PresenterClickListener clickListener;

    public SegmentMosaicDeeperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public SegmentMosaicDeeperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the radius value.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar = (BubbleSeekBar) bindings[1];
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xb and 0xc, so a full rebind sets the range, the progress
                // and the listeners.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((MarkerStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((MosaicSelectorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MarkerStyleBuilder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(MosaicSelectorPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id is ignored and returns
                // false.
                return onStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ObservableInt mViewModelState, int fieldId) {
        // Field id 0 is what a plain set on an ObservableInt reports; returning true makes the
        // binding schedule a rebind.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressAsInt = 0;
        ObservableInt mViewModelState = null;
        MarkerStyleBuilder viewModel = mViewModel;
        MosaicSelectorPresenter presenter = mPresenter;
        View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        // 0xb means radius value, view model or full rebind. With a null view model the
        // registration is cleared and the progress stays 0.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    mViewModelState = viewModel.radius;
                }
            // Registering here switches observation to the current view model's value, so a
            // replaced view model stops driving this binding.
            updateRegistration(0, mViewModelState);

            if (mViewModelState != null) {
                // read viewModel.state.get()
                progressAsInt = mViewModelState.get();
            }
        }
        // 0xc means presenter or full rebind. A null presenter gives a null listener, which clears
        // the root's click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            if (presenter == null) {
                presenterOnClickAndroidViewViewOnClickListener = (View.OnClickListener)null;
            }
            else {
                if (clickListener == null) {
                    clickListener = new PresenterClickListener();
                }
                // The same listener object is kept and repointed, so a new presenter does not
                // allocate a new one.
                presenterOnClickAndroidViewViewOnClickListener = clickListener.withPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.seekBar.setOnProgressChangedListener(presenter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The range is applied only on a full rebind, and before the progress is set in the
            // same pass.
            this.seekBar.setMin(1.0F);
            this.seekBar.setMax(5.0F);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, setting the radius to 3 makes the flags 0x1. Since 0x1 & 0xb is
            // non-zero, the progress becomes 3. Since 0x1 & 0xc and 0x1 & 0x8 are zero, the
            // listeners and the range stay as they were.
            this.seekBar.setProgress(progressAsInt);
        }
    }
    // Forwards clicks to the presenter; reused across rebinds.
    public static class PresenterClickListener implements View.OnClickListener{
        public MosaicSelectorPresenter value;
        /**
         * Returns itself for a non-null presenter and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public PresenterClickListener withPresenter(MosaicSelectorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty bits: 0x1 viewModel.state, 0x2 viewModel, 0x4 presenter, 0x8 full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
