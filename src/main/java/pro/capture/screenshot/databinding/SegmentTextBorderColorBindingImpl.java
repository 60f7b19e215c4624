/*
 * Keeps a colour picker inside a linear layout in step with a TextStyleBuilder colour state and a
 * TextBorderColorPresenter. Setters and observable callbacks only OR bits into mDirtyFlags under
 * the object lock and then ask for a rebind. executeBindings later reads and clears those bits in
 * one locked step, and pushes to the ColorPickLayout only the values whose bits are set. The
 * colorSelection and colorAlpha ObservableInts are observed as local fields 0 and 1. Their
 * registration is refreshed whenever the colour state changes, so swapping the builder moves the
 * observation to the new builder's fields.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickLayout;

import pro.capture.screenshot.pay.R;

public class SegmentTextBorderColorBindingImpl extends SegmentTextBorderColorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.LinearLayout rootLayout;
    public final ColorPickLayout colorPickLayout;

    public SegmentTextBorderColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects two views from the root into a bindings array, with no included layouts and no
        // extra id map: the root layout at index 0 and the picker at index 1. It then hands off to
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentTextBorderColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class there are two observable local fields, matching ids 0 and 1
        // used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorPickLayout = (ColorPickLayout) bindings[1];
        this.colorPickLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the initial bit 0x10 is set. Every mask in
                // executeBindings includes that bit (0x17, 0x15, 0x16, 0x18, 0x10), so one pass
                // refreshes every view, including the palette.
                mDirtyFlags = 0x10L;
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
        // Local field 0 is colorSelection and 1 is colorAlpha, as registered in executeBindings;
        // any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeColorSelection((androidx.databinding.ObservableInt) variable, fieldId);
            case 1 :
                return onChangeColorAlpha((androidx.databinding.ObservableInt) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeColorSelection(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Only field id 0, the whole-value change an ObservableInt reports, marks the selection
        // dirty; returning true tells the base class a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorAlpha(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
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
        // Variable id 21 is the colour state and 9 the presenter; an unknown id changes nothing
        // and returns false. A value of the wrong type fails with a ClassCastException at the
        // cast.
        if (21 == variableId) {
            setColorState((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorState(TextStyleBuilder colorState) {
        // The builder is stored before the dirty bit is set, so the rebind reads the new value.
        // Bit 0x4 falls inside both the 0x15 and 0x16 masks, so selection and alpha are both
        // re-read and re-registered.
        this.item = colorState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorStateColorSelection = 0;
        int colorStateColorAlpha = 0;
        TextStyleBuilder colorState = this.item;
        pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter presenter = this.presenter;

        // 0x17 combines the selection, alpha, colour state and initial bits; when none is set,
        // neither observable is touched and both locals stay 0.
        if ((dirtyFlags & 0x17) != 0) {


            if ((dirtyFlags & 0x15) != 0) {
                    androidx.databinding.ObservableInt colorStateColorSelection1 = null;
                    if (colorState != null) {
                        // read colorState.colorSelection
                        colorStateColorSelection1 = colorState.colorSelection;
                    }
                    // Moves local field 0 onto the current builder's colorSelection, or drops the
                    // observation when the builder or the field is null; the picker then receives
                    // selection 0.
                    updateRegistration(0, colorStateColorSelection1);


                    if (colorStateColorSelection1 != null) {
                        // read colorState.colorSelection.get()
                        colorStateColorSelection = colorStateColorSelection1.get();
                    }
            }
            // Example: after only colorAlpha changes the flags are 0x2, so this block runs (0x2 &
            // 0x16) but the selection block does not (0x2 & 0x15 is 0), and only setSelectedAlpha
            // is called.
            if ((dirtyFlags & 0x16) != 0) {


                    androidx.databinding.ObservableInt colorStateColorAlpha1 = null;
                    if (colorState != null) {
                        // read colorState.colorAlpha
                        colorStateColorAlpha1 = colorState.colorAlpha;
                    }
                    updateRegistration(1, colorStateColorAlpha1);


                    if (colorStateColorAlpha1 != null) {
                        // read colorState.colorAlpha.get()
                        colorStateColorAlpha = colorStateColorAlpha1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18) != 0) {

            // Runs on the presenter bit or the first pass; a null presenter is passed straight to
            // the picker.
            this.colorPickLayout.setColorPickedListener(presenter);
        }
        if ((dirtyFlags & 0x10) != 0) {

            // The palette resource depends on no variable, so it is applied only on the first pass
            // or after invalidateAll.
            this.colorPickLayout.setColorRes(R.array.c);
        }
        if ((dirtyFlags & 0x16) != 0) {

            this.colorPickLayout.setSelectedAlpha(colorStateColorAlpha);
        }
        if ((dirtyFlags & 0x15) != 0) {

            this.colorPickLayout.setSelectedColor(colorStateColorSelection);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorState.colorSelection
        flag 1 (0x2L): colorState.colorAlpha
        flag 2 (0x4L): colorState
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
