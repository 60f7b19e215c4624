/*
 * Drives the spotlight edit panel. The presenter becomes the click target of four option icons,
 * and the model's selectedModel integer decides which option looks checked and whether the second
 * option is faded. Setters and the observed int only OR bits into mDirtyFlags. executeBindings
 * copies and clears those bits, applies only the matching view updates, then runs the included
 * confirm segment's own pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.SpotlightEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

public class FragmentSpotlightEditBindingImpl extends FragmentSpotlightEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the root includes segment_edit_confirm into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"segment_edit_confirm"},
            new int[] {6},
            new int[] {R.layout.g4});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    /**
     * Inner container in slot 1. It gets no data and only has its tag cleared.
     */
    public final LinearLayout mboundView1;
    public PresenterClickListenerImpl mPresenterClickListener;

    public FragmentSpotlightEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSpotlightEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the included binding and slot 1 is the selected
        // int. The slot order is not sequential: optionOne is view 3, optionTwo is 2, optionThree
        // is 5 and optionFour is 4.
        super(bindingComponent, root, 2
            , (SegmentEditConfirmBinding) bindings[6]
            , (CheckedIconImageView) bindings[3]
            , (CheckedIconImageView) bindings[2]
            , (CheckedIconImageView) bindings[5]
            , (CheckedIconImageView) bindings[4]
            );
        setContainedBinding(this.segmentEditConfirm);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.optionFour.setTag(null);
        setRootTag(root);
        // Queues the first full bind once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because both masks below, 0x16 and 0x18, contain it.
                mDirtyFlags = 0x10L;
        }
        segmentEditConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (segmentEditConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 21 and 9 return false. A value of the wrong type for a known id throws
        // ClassCastException.
        if (21 == variableId) {
            setViewModel((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((SpotlightEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which falls in mask 0x18, so the next pass rebuilds the click listeners.
     */
    public void setPresenter(SpotlightEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which falls in mask 0x16, so the next pass re-reads selectedModel from the new
     * model.
     */
    public void setViewModel(TextStyleBuilder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        segmentEditConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding and slot 1 is the selectedModel observed through
        // updateRegistration. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSegmentEditConfirm((SegmentEditConfirmBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelection((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSegmentEditConfirm(SegmentEditConfirmBinding SegmentEditConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelection(ObservableInt viewModelSelection, int fieldId) {
        // Only field id 0 marks bit 0x2; ObservableInt sends that id when its value is set.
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
        long dirtyFlags = 0;
        // Copy and reset happen under the lock, so bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedModelGet = 0;
        TextStyleBuilder viewModel = mViewModel;
        SpotlightEditPresenter presenter = mPresenter;
        ObservableInt selectedModel = null;
        boolean optionOneChecked = false;
        boolean optionThreeChecked = false;
        boolean optionFourChecked = false;
        boolean optionTwoDimmed = false;
        float optionTwoAlpha = 0f;
        PresenterClickListenerImpl presenterClickListener = null;

        // 0x16 means full rebind, viewModel or selected int. For example, if the selection becomes
        // R.id.uq, bit 0x2 is set and this block runs. Only optionFourChecked is then true, and
        // optionTwo keeps alpha 1 because the value is not R.id.n5.
        if ((dirtyFlags & 0x16L) != 0) {


            if (viewModel != null) {
                selectedModel = viewModel.selectedModel;
            }
            // Points the slot 1 observer at the current selectedModel, so later set() calls come
            // back through onFieldChange.
            updateRegistration(1, selectedModel);


            if (selectedModel != null) {
                selectedModelGet = selectedModel.get();
            }


                optionThreeChecked = (selectedModelGet) == (R.id.uo);
                optionTwoDimmed = (selectedModelGet) == (R.id.n5);
                optionFourChecked = (selectedModelGet) == (R.id.uq);
                optionOneChecked = (selectedModelGet) == (R.id.um);
        if((dirtyFlags & 0x16L) != 0) {
            if(optionTwoDimmed) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


                // Instead of a checked state, the second option is faded to 0.3 when its id is
                // selected and is fully opaque otherwise.
                optionTwoAlpha = ((optionTwoDimmed) ? (0.3f) : (1f));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null presenter leaves the listener null, so all four icons lose their click
                // handler.
                if (presenter != null) {
                    if (mPresenterClickListener == null) {
                        mPresenterClickListener = new PresenterClickListenerImpl();
                    }
                    presenterClickListener = mPresenterClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.optionOne.setOnClickListener(presenterClickListener);
            this.optionTwo.setOnClickListener(presenterClickListener);
            this.optionThree.setOnClickListener(presenterClickListener);
            this.optionFour.setOnClickListener(presenterClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.optionOne.setChecked(optionOneChecked);
            this.optionThree.setChecked(optionThreeChecked);
            this.optionFour.setChecked(optionFourChecked);
            // View.setAlpha exists from API 11, so older platforms skip the fade.
            if(getBuildSdkInt() >= 11) {
                this.optionTwo.setAlpha(optionTwoAlpha);

            }
        }
        // The included binding applies its own pending bits last.
        executeBindingsOn(segmentEditConfirm);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor reduces it to 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: segmentEditConfirm
        0x2L: viewModel.selectedModel
        0x4L: viewModel
        0x8L: presenter
        0x10L: full rebind
        0x20L / 0x40L: optionTwo alpha branch
    */
    public static class PresenterClickListenerImpl implements View.OnClickListener{
        /**
         * Presenter that the single reused listener forwards clicks to; it is swapped on each
         * listener rebuild.
         */
        public SpotlightEditPresenter value;
        public PresenterClickListenerImpl setValue(SpotlightEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            this.value.onClick(arg0);
        }
    }
}
