/*
 * Binds the crop-ratio selector: the ratio list goes to setItems, the presenter to setPresenter,
 * and the view model's textSize ObservableInt to setSelectedId. Each setter stores its variable,
 * raises its own dirty bit and requests a rebind. executeBindings() then takes a snapshot of the
 * bits and updates only the selector properties whose bits are set. The observable is registered
 * in local slot 0 during binding, so a later change to it sets bit 0x1 through onObservableChanged
 * and pushes the new value to the selector.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import java.util.List;

import app.model.IconTextItem;
import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.CropRatioPresenter;

public class FragmentCropRatioBindingImpl extends FragmentCropRatioBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are: 0x1 observable value changed, 0x2 view model set, 0x4 presenter set, 0x8
     * ratios set, and 0x10 full rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentCropRatioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one slot is needed because the root view is the selector itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentCropRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. Slot 0 holds viewModel.selectedId, which is registered in
        // executeBindings().
        super(bindingComponent, root, 1
            , (pro.capture.screenshot.widget.HorizontalSelectView) bindings[0]
        );
        this.ratioSelector.setTag(null);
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
            dirtyFlags = 0x10L;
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
     * Only field id 0 counts as a change. Other ids return false and leave the flags alone.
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
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // raises its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int selectedId = 0;
        TextStyleBuilder viewModel = this.viewModel;
        CropRatioPresenter presenter = this.presenter;
        List<IconTextItem> ratios = this.ratios;
        ObservableInt selectedId1 = null;

        // Mask 0x13 covers a full rebind, a new view model and an observable change. For example,
        // a call to setRatios alone leaves 0x8, which misses this mask and 0x14 and matches only
        // 0x18, so only setItems runs.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedId
                    selectedId1 = viewModel.textSize;
                }
                // Registering here, even with null, makes slot 0 track the current view model's
                // observable. A null view model drops the old registration, so changes to a
                // replaced model no longer trigger rebinds.
                updateRegistration(0, selectedId1);


                // When there is no view model or no observable, selectedId stays 0, and 0 is what
                // setSelectedId receives.
                if (selectedId1 != null) {
                    // read viewModel.selectedId.get()
                    selectedId = selectedId1.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.ratioSelector.setItems(ratios);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.ratioSelector.setSelectedId(selectedId);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.ratioSelector.setPresenter(presenter);
        }
    }
    /**
     * Each setter sets one bit, notifies observers using the variable id that setVariable maps to
     * it, and requests a rebind. The views change only when executeBindings() runs.
     */
    @Override
    public void setRatios(List<IconTextItem> Ratios) {
        this.ratios = Ratios;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPresenter(CropRatioPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(TextStyleBuilder ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Ids 21, 9 and 6 map to the view model, the presenter and the ratio list. Any other id
     * returns false. The list cast is unchecked, so element types are not verified here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (21 == variableId) {
                setViewModel((TextStyleBuilder) variable);
            }
            else if (9 == variableId) {
                setPresenter((CropRatioPresenter) variable);
            }
            else if (6 == variableId) {
                setRatios((List) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
