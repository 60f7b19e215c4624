/*
 * Binds the border-size selector: five square cells tagged with sizes 2, 4, 6, 8 and 10, each
 * holding a CheckedIconImageView whose minimum size grows with the option. The colour state's
 * sizeSelected ObservableInt, observed as local field 0, decides which icon is checked. A single
 * SizeClickListener wrapping the presenter is attached to every cell and to the root. Setters and
 * the observable callback only set dirty bits and request a rebind. executeBindings reads and
 * clears the bits under the lock and updates only the views whose masks match.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter;

public class SegmentTextBorderSizerBindingImpl extends SegmentTextBorderSizerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.LinearLayout rootLayout;
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIconFive;
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIconOne;
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIconTwo;
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIconThree;
    public final pro.capture.screenshot.widget.CheckedIconImageView checkedIconFour;
    // listeners
    public SegmentTextBorderSizerBindingImpl.SizeClickListener clickListener;

    public SegmentTextBorderSizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven views are collected: the root at 0, then each cell at an odd index from 1 to 9,
        // with its icon at the following even index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SegmentTextBorderSizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, sizeSelected, at id 0.
        super(bindingComponent, root, 1
            , (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[1]
            , (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[3]
            , (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[5]
            , (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[7]
            , (pro.capture.screenshot.component.matisse.widget.SquareFrameLayout) bindings[9]
            );
        this.sizeOne.setTag(null);
        this.sizeTwo.setTag(null);
        this.sizeThree.setTag(null);
        this.sizeFour.setTag(null);
        this.sizeFive.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkedIconFive = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[10];
        this.checkedIconFive.setTag(null);
        this.checkedIconOne = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[2];
        this.checkedIconOne.setTag(null);
        this.checkedIconTwo = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[4];
        this.checkedIconTwo.setTag(null);
        this.checkedIconThree = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[6];
        this.checkedIconThree.setTag(null);
        this.checkedIconFour = (pro.capture.screenshot.widget.CheckedIconImageView) bindings[8];
        this.checkedIconFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x8 is set. Both update masks, 0xb and 0xc, include it, so
                // the first pass sets tags, minimum sizes, listeners and checked states.
                mDirtyFlags = 0x8L;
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
                return onChangeSizeSelected((androidx.databinding.ObservableInt) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeSizeSelected(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Field id 0 is the whole-value change of the ObservableInt. It sets flag 0x1, which the
        // 0xb mask picks up to recompute the checked icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 is the colour state and 9 the presenter; other ids return false without changing
        // anything.
        if (21 == variableId) {
            setColorState((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter presenter) {
        // Flag 0x4 lies only in the 0xc mask, so a new presenter rebuilds the click listeners
        // without touching the checked states.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setColorState(TextStyleBuilder colorState) {
        // Flag 0x2 lies in the 0xb mask, so a new colour state re-registers sizeSelected and
        // recomputes the checked icons.
        this.mColorState = colorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means changes made during the
            // update schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextStyleBuilder colorState = mColorState;
        pro.capture.screenshot.mvp.presenter.TextBorderSizePresenter presenter = mPresenter;
        boolean checkedIconFiveIsChecked = false;
        boolean checkedIconOneIsChecked = false;
        boolean checkedIconTwoIsChecked = false;
        boolean checkedIconThreeIsChecked = false;
        boolean checkedIconFourIsChecked = false;
        SegmentTextBorderSizerBindingImpl.SizeClickListener presenterClickAndroidViewViewOnClickListener = null;

        // 0xc is the presenter bit plus the initial bit. With a null presenter the listener stays
        // null, and the listeners set below are cleared.
        if ((dirtyFlags & 0xcL) != 0) {

                // Reuses one SizeClickListener per binding, creating it on first use; setValue
                // swaps in the current presenter and returns that same listener.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new SegmentTextBorderSizerBindingImpl.SizeClickListener()) : clickListener).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {


                androidx.databinding.ObservableInt colorStateSizeSelected = null;
                if (colorState != null) {
                    // read colorState.sizeSelected
                    colorStateSizeSelected = colorState.sizeSelected;
                }
            // Moves the observation to the current sizeSelected, or stops observing when the
            // colour state or its field is null. The selected value then defaults to 0, which
            // matches no option and leaves every icon unchecked.
            updateRegistration(0, colorStateSizeSelected);

                int colorStateSizeSelectedValue = 0;
                if (colorStateSizeSelected != null) {
                    // read colorState.sizeSelected.get()
                    colorStateSizeSelectedValue = colorStateSizeSelected.get();
                }
                // each icon is checked when the selected size equals its size tag
                checkedIconFiveIsChecked = (colorStateSizeSelectedValue == 10);
                // Example: sizeSelected 6 checks only checkedIconThree, while a value such as 5
                // matches no comparison and checks none.
                checkedIconOneIsChecked = (colorStateSizeSelectedValue == 2);
                checkedIconTwoIsChecked = (colorStateSizeSelectedValue == 4);
                checkedIconThreeIsChecked = (colorStateSizeSelectedValue == 6);
                checkedIconFourIsChecked = (colorStateSizeSelectedValue == 8);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sizeOne.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.sizeTwo.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.sizeThree.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.sizeFour.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            this.sizeFive.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
            // The root layout gets the same listener, so a tap outside the cells also reaches the
            // presenter's onClick, with the root view as argument.
            this.rootLayout.setOnClickListener(presenterClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Tags depend on no variable, so they are set only on the first pass; each equals the
            // value compared against sizeSelected above.
            this.sizeOne.setTag(java.lang.Integer.valueOf(2));
            this.sizeTwo.setTag(java.lang.Integer.valueOf(4));
            this.sizeThree.setTag(java.lang.Integer.valueOf(6));
            this.sizeFour.setTag(java.lang.Integer.valueOf(8));
            this.sizeFive.setTag(java.lang.Integer.valueOf(10));
            // Minimum icon sizes are three times the cell's tag, from 6 for size 2 up to 30 for
            // size 10, so larger options show larger icons.
            this.checkedIconOne.setMinWidth(6);
            this.checkedIconOne.setMinHeight(6);
            this.checkedIconTwo.setMinWidth(12);
            this.checkedIconTwo.setMinHeight(12);
            this.checkedIconThree.setMinWidth(18);
            this.checkedIconThree.setMinHeight(18);
            this.checkedIconFour.setMinWidth(24);
            this.checkedIconFour.setMinHeight(24);
            this.checkedIconFive.setMinWidth(30);
            this.checkedIconFive.setMinHeight(30);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xb covers sizeSelected, the colour state and the first pass. All five icons are
            // updated together, and since the compared values differ, at most one ends up checked.
            this.checkedIconFive.setChecked(checkedIconFiveIsChecked);
            this.checkedIconOne.setChecked(checkedIconOneIsChecked);
            this.checkedIconTwo.setChecked(checkedIconTwoIsChecked);
            this.checkedIconThree.setChecked(checkedIconThreeIsChecked);
            this.checkedIconFour.setChecked(checkedIconFourIsChecked);
        }
    }
    // Listener Stub Implementations
    public static class SizeClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; setValue replaces it on each rebind that
         * touches the presenter.
         */
        public TextBorderSizePresenter value;
        public SizeClickListener setValue(TextBorderSizePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener at all
            // instead of one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorState.sizeSelected
        flag 1 (0x2L): colorState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
