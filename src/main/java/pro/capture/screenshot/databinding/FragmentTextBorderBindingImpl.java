/*
 * Binds a text-border panel to a TextStyleBuilder, a TextBorderPresenter and a list of BorderItem
 * values. The view model's selectedId and borderStyle are watched through registry slots 0 and 1:
 * the id drives the selector, and a NONE style dims both checked icons. Setters and observable
 * callbacks only set bits in dirtyFlags under the lock and request a rebind. executeBindings()
 * takes and clears the bits, computes only the values whose bits are set, then writes the affected
 * views. The presenter is both the click target for the icons and the selector's presenter.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.bubble.shape.BubbleShape;
import app.model.BorderItem;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextBorderPresenter;
import pro.capture.screenshot.widget.CheckedIconImageView;
import pro.capture.screenshot.widget.HorizontalSelectView;

public class FragmentTextBorderBindingImpl extends FragmentTextBorderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll() narrows them to 0x20.
     */
    public long dirtyFlags = -1L;
    public final FlexboxLayout flexRoot;
    public FragmentTextBorderBindingImpl.TextBorderClickListener clickListener;
    public FragmentTextBorderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id table: the root at 0, one icon at 1, the other at 2 and the
        // selector at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTextBorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the left icon and slot 1 as the right one; swapping them would swap
        // which view each base field points to.
        super(bindingComponent, root, 2
            , (CheckedIconImageView) bindings[2]
            , (HorizontalSelectView) bindings[3]
            , (CheckedIconImageView) bindings[1]
            );
        this.flexRoot = (FlexboxLayout) bindings[0];
        this.flexRoot.setTag(null);
        this.leftCheckedIcon.setTag(null);
        this.selectView.setTag(null);
        this.rightCheckedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit, present in every mask of executeBindings().
            dirtyFlags = 0x20L;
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
        // Slot 0 is selectedId and slot 1 borderStyle. The cast on slot 1 is unchecked, because
        // the generic type is erased at run time.
        switch (localFieldId) {
            case 0 :
                return onSelectedIdChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onBorderStyleChanged((androidx.databinding.ObservableField<BubbleShape.BubbleType>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedIdChanged(androidx.databinding.ObservableInt ViewModelObjectSelectedId, int fieldId) {
        // Only the whole-object id 0 counts, which is the id ObservableInt reports on set(). The
        // change sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBorderStyleChanged(androidx.databinding.ObservableField<BubbleShape.BubbleType> ViewModelObjectBorderStyle, int fieldId) {
        // ObservableField.set() also reports id 0; the resulting bit 0x2 makes the next pass
        // recompute the icon alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItems(@Nullable List<BorderItem> Items) {
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable TextStyleBuilder ViewModel) {
        // Bit 0x4 lies in both the selectedId and the borderStyle masks, so a new model makes the
        // next pass re-read and re-register both fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextBorderPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 21, 9 and 6 go to the typed setters, and any other id returns false. The list cast
        // is unchecked.
        switch(variableId) {
            case 21 :
                setViewModel((TextStyleBuilder) variable);
                return true;
            case 9 :
                setPresenter((TextBorderPresenter) variable);
                return true;
            case 6 :
                setItems((List<BorderItem>) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a change made during the pass leaves its
            // own bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextStyleBuilder ViewModel = this.viewModel;
        int ViewModelSelectedIdObjectSelectedId0 = 0;
        float checkedIconAlpha = 0f;
        FragmentTextBorderBindingImpl.TextBorderClickListener PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        TextBorderPresenter Presenter = this.presenter;
        boolean ViewModelBorderStyleBubbleTypeNONE = false;
        List<BorderItem> Items = this.items;

        // 0x27 gathers selectedId, borderStyle, view model and full rebind. For example, after
        // setItems() alone the flags are 0x10, and 0x10 & 0x27 is 0, so neither field is read and
        // only the 0x30 block below runs.
        if ((dirtyFlags & 0x27L) != 0) {



                if ((dirtyFlags & 0x25L) != 0) {
                        androidx.databinding.ObservableInt ViewModelSelectedIdObjectSelectedId = null;

                        if (ViewModel != null) {
                            // read ViewModel.selectedId
                            ViewModelSelectedIdObjectSelectedId = ViewModel.selectedId;
                        }
                        // Re-pointing slot 0 at the current field, or at null when there is no
                        // view model, drops the observer on any earlier model.
                        updateRegistration(0, ViewModelSelectedIdObjectSelectedId);


                        // Without a field the selected id keeps its default of 0, and the selector
                        // is set to 0.
                        if (ViewModelSelectedIdObjectSelectedId != null) {
                            // read ViewModel.selectedId.get()
                            ViewModelSelectedIdObjectSelectedId0 = ViewModelSelectedIdObjectSelectedId.get();
                        }
                }
            if ((dirtyFlags & 0x26L) != 0) {
                        androidx.databinding.ObservableField<BubbleShape.BubbleType> ViewModelBorderStyleObjectBorderStyle = null;
                        BubbleShape.BubbleType ViewModelBorderStyleObjectBorderStyle0 = null;

                        if (ViewModel != null) {
                            // read ViewModel.borderStyle
                            ViewModelBorderStyleObjectBorderStyle = ViewModel.borderStyle;
                        }
                        // Slot 1 now tracks this model's border style, so a later style change
                        // alone sets bit 0x2.
                        updateRegistration(1, ViewModelBorderStyleObjectBorderStyle);


                        // A null field or a null style compares unequal to NONE, so the icons then
                        // stay at full alpha.
                        if (ViewModelBorderStyleObjectBorderStyle != null) {
                            // read ViewModel.borderStyle.get()
                            ViewModelBorderStyleObjectBorderStyle0 = ViewModelBorderStyleObjectBorderStyle.get();
                        }


                        // read ViewModel.borderStyle.get() == BubbleShape.BubbleType.NONE
                        ViewModelBorderStyleBubbleTypeNONE = (ViewModelBorderStyleObjectBorderStyle0) == (BubbleShape.BubbleType.NONE);
                    if ((dirtyFlags & 0x26L) != 0) {
                        if(ViewModelBorderStyleBubbleTypeNONE) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // the icons are dimmed while there is no border
                        checkedIconAlpha = ViewModelBorderStyleBubbleTypeNONE ? 0.3f : 1.0f;
            }
        }
        // 0x28 covers presenter and full rebind; the cached listener is rebound rather than
        // recreated.
        if ((dirtyFlags & 0x28L) != 0) {



                if (Presenter != null) {
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new FragmentTextBorderBindingImpl.TextBorderClickListener()) : clickListener;
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener.bind(Presenter);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.leftCheckedIcon.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
            // The selector receives the presenter itself, even when it is null.
            this.selectView.setPresenter(Presenter);
            this.rightCheckedIcon.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
        }
        // 0x30 covers items and full rebind, so the list is handed on only when it was set or on a
        // full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.selectView.setItems(Items);
        }
        // 0x25 covers selectedId, view model and full rebind; without a view model the selector is
        // given 0.
        if ((dirtyFlags & 0x25L) != 0) {

            this.selectView.setSelectedId(ViewModelSelectedIdObjectSelectedId0);
        }
        // For example, borderStyle NONE sets both icons to 0.3 and any other style sets 1.0. The
        // getBuildSdkInt() check can skip this even when the style changed.
        if ((dirtyFlags & 0x26L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            this.leftCheckedIcon.setAlpha(checkedIconAlpha);
            this.rightCheckedIcon.setAlpha(checkedIconAlpha);
        }
    }
    // forwards clicks to the bound presenter
    public static class TextBorderClickListener implements android.view.View.OnClickListener{
        public TextBorderPresenter value;
        public TextBorderClickListener bind(TextBorderPresenter value) {
            // Returning null for a null presenter means the icons get no listener rather than one
            // with a null target.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): ViewModel.selectedId
        flag 1 (0x2L): ViewModel.borderStyle
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): Presenter
        flag 4 (0x10L): items
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
