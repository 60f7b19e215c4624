/*
 * Connects a text-style model, a presenter and a tool list to the tool views of an edit panel and
 * to an included confirm segment. Setters and change callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later copies and clears those bits, then updates just the
 * views whose masks match. Three ObservableInt fields of the model are observed through local
 * field slots 0, 2 and 3, and slot 1 is the included binding. Each pass ends by running the
 * included binding's own pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import app.model.IconTextItem;
import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.SkitchEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;
import pro.capture.screenshot.widget.ColorSelectorView;
import pro.capture.screenshot.widget.HorizontalSelectView;

public class FragmentSkitchEditBindingImpl extends FragmentSkitchEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the seven entries that mapBindings fills. The root, at index 0,
        // includes segment_edit_confirm, and that binding goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"segment_edit_confirm"},
            new int[] {6},
            new int[] {R.layout.g4});
        // No view is located by id alone, so every bound view comes from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    /**
     * Created lazily and reused on every rebind; only its target presenter is swapped.
     */
    public PresenterClickListenerImpl mPresenterClickListener;

    public FragmentSkitchEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the seven views indexed by slot,
        // which the second constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSkitchEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, slots 0 to 3 in onFieldChange. Slots map
        // to views as 1 toolsLayout, 2 colorSelector, 3 checkedIcon, 4 iconImage, 5 toolSelector
        // and 6 the included binding.
        super(bindingComponent, root, 4
            , (SegmentEditConfirmBinding) bindings[6]
            , (ColorSelectorView) bindings[2]
            , (IconicsImageView) bindings[4]
            , (FlexboxLayout) bindings[1]
            , (CheckedIconImageView) bindings[3]
            , (HorizontalSelectView) bindings[5]
            );
        // Makes this binding the parent of the included one, so rebind requests from the child are
        // routed through here.
        setContainedBinding(this.segmentConfirm);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are not needed once views are mapped, so each bound view's tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.colorSelector.setTag(null);
        this.iconImage.setTag(null);
        this.toolsLayout.setTag(null);
        this.checkedIcon.setTag(null);
        this.toolSelector.setTag(null);
        // Ties the root view to this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x80 alone is enough because every mask in
                // executeBindings contains 0x80, so each view is applied again.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        segmentConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if any bit of our own is set or the included binding still has
        // work. The lock guards only mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (segmentConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable is not part of this layout.
        // A value of the wrong type for a known id throws ClassCastException.
        if (21 == variableId) {
            setViewModel((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((SkitchEditPresenter) variable);
        }
        else if (6 == variableId) {
            setToolItems((List<IconTextItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x10, 0x20 or 0x40), notifies the property
     * id and schedules a rebind. Views change only later, in executeBindings.
     */
    public void setViewModel(TextStyleBuilder ViewModel) {
        this.mTextStyle = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(SkitchEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setToolItems(List<IconTextItem> ToolItems) {
        this.mToolItems = ToolItems;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        segmentConfirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateRegistration to a dirty bit. Returning true makes the
        // library schedule a rebind; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeColorModel((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSegmentConfirm((SegmentEditConfirmBinding) object, fieldId);
            case 2 :
                return onChangeSelectedModel((ObservableInt) object, fieldId);
            case 3 :
                return onChangeSizeModel((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColorModel(ObservableInt colorModel, int fieldId) {
        // Only field id 0 marks the bit; ObservableInt sends that id when its value is set. Other
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSegmentConfirm(SegmentEditConfirmBinding SegmentConfirm, int fieldId) {
        // The included binding's notification sets 0x2, which no mask below reads. Its views are
        // refreshed by executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedModel(ObservableInt selectedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSizeModel(ObservableInt sizeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorModelGet = 0;
        ObservableInt colorModel = null;
        int selectedModelGet = 0;
        boolean checkedIconChecked = false;
        TextStyleBuilder viewModel = mTextStyle;
        ObservableInt sizeModel = null;
        int sizeModelGet = 0;
        SkitchEditPresenter presenter = mPresenter;
        List<IconTextItem> toolItems = mToolItems;
        ObservableInt selectedModel = null;
        PresenterClickListenerImpl presenterClickListener = null;

        // 0x9d covers full rebind, viewModel and the three observed ints. Each nested block
        // re-reads its int only when its own bit, the viewModel bit or full rebind is set. For
        // example, a new viewModel sets 0x10, which matches 0x91, 0x94 and 0x98, so all three ints
        // are re-read and re-observed. The same 0x10 misses 0xa0, so the click listeners stay as
        // they are.
        if ((dirtyFlags & 0x9dL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    // A null viewModel leaves colorModel null, so the color falls back to 0.
                    if (viewModel != null) {
                        colorModel = viewModel.colorModel;
                    }
                    // Points the slot 0 observer at the current colorModel, so later set() calls
                    // arrive through onChangeColorModel.
                    updateRegistration(0, colorModel);


                    if (colorModel != null) {
                        colorModelGet = colorModel.get();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        selectedModel = viewModel.selectedModel;
                    }
                    updateRegistration(2, selectedModel);


                    if (selectedModel != null) {
                        selectedModelGet = selectedModel.get();
                    }
                    // Checked only when the selected id equals R.id.tx. With no model the compared
                    // value stays 0.
                    checkedIconChecked = (selectedModelGet) == (R.id.tx);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        sizeModel = viewModel.sizeModel;
                    }
                    updateRegistration(3, sizeModel);


                    if (sizeModel != null) {
                        sizeModelGet = sizeModel.get();
                    }
            }
        }
        // The listener is refreshed only for a new presenter or a full rebind. A null presenter
        // leaves presenterClickListener null, so the three views lose their click handler.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (presenter != null) {
                    if (mPresenterClickListener == null) {
                        mPresenterClickListener = new PresenterClickListenerImpl();
                    }
                    // setValue returns this same instance whenever the presenter is non-null.
                    presenterClickListener = mPresenterClickListener.setValue(presenter);
                }
        }
        // The three views share one listener that forwards to the presenter, and the tool selector
        // receives the presenter directly.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.colorSelector.setOnClickListener(presenterClickListener);
            this.iconImage.setOnClickListener(presenterClickListener);
            this.checkedIcon.setOnClickListener(presenterClickListener);
            this.toolSelector.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.colorSelector.setColor(colorModelGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.colorSelector.setSize(sizeModelGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.checkedIcon.setChecked(checkedIconChecked);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolSelector.setItems(toolItems);
        }
        // Runs only on a full rebind, so R.id.u0 is selected once per invalidateAll. It is not
        // reset when toolItems or the model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.toolSelector.setSelectedId(R.id.u0);
        }
        // Last step: the included binding applies its own pending bits.
        executeBindingsOn(segmentConfirm);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80 before the
     * first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: viewModel.colorModel
        0x2L: segmentConfirm
        0x4L: viewModel.selectedModel
        0x8L: viewModel.sizeModel
        0x10L: viewModel
        0x20L: presenter
        0x40L: toolItems
        0x80L: full rebind
    */
    public static class PresenterClickListenerImpl implements View.OnClickListener{
        /**
         * Presenter that receives each click, with the clicked view passed through unchanged.
         */
        public SkitchEditPresenter value;
        public PresenterClickListenerImpl setValue(SkitchEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            this.value.onClick(arg0);
        }
    }
}
