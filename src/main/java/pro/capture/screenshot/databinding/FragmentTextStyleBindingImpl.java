/*
 * Feeds a HorizontalSelectView with a list of IconTextItem entries, a TextEditStylePresenter and a
 * selected id read from a TextStyleBuilder. Setters and the observable callback set bits in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears them and calls only the
 * select view setters whose inputs changed. The style's textSize observable is registered as local
 * field 0, and its value goes to setSelectedId, so changing it moves the selection.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.TextStyleBuilder;
import app.model.IconTextItem;

import java.util.List;

import pro.capture.screenshot.mvp.presenter.TextEditStylePresenter;
import pro.capture.screenshot.widget.HorizontalSelectView;

public class FragmentTextStyleBindingImpl extends FragmentTextStyleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1;

    public FragmentTextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view: the select view at index 0, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentTextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (HorizontalSelectView) bindings[0]
            );
        this.selectView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each mask (0x13, 0x18, 0x14), so the first pass sets the items,
                // the presenter and the selected id.
                dirtyFlags = 0x10L;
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
        switch (localFieldId) {
            case 0 :
                // Only field 0 is registered, so every other id returns false.
                return onChangeSelectedId((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectedId(ObservableInt SelectedIdObj, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches only setSelectedId, through mask 0x13.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21: textStyle, 9: presenter, 6: styleItems
        if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextEditStylePresenter) variable);
        }
        else if (6 == variableId) {
            setStyleItems((java.util.List<IconTextItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyleItems(@Nullable java.util.List<IconTextItem> StyleItems) {
        this.mStyleItems = StyleItems;
        synchronized(this) {
            // Bit 0x8 only re-sends the list, through mask 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTextStyle(@Nullable TextStyleBuilder TextStyle) {
        this.mTextStyle = TextStyle;
        synchronized(this) {
            // Bit 0x2 re-reads and re-registers the observable and re-sends the selected id.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextEditStylePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 only re-sends the presenter, through mask 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt TextStyleSelectedId = null;
        int SelectedIdObjGet = 0;
        TextEditStylePresenter Presenter = mPresenter;
        java.util.List<IconTextItem> StyleItems = mStyleItems;
        TextStyleBuilder TextStyle = mTextStyle;

        // After setStyleItems alone the flags are 0x8. 0x8 & 0x13 is 0, so the id is not read,
        // while 0x8 & 0x18 is 0x8, so only setItems runs.
        if ((dirtyFlags & 0x13L) != 0) {



                if (TextStyle != null) {
                    // read TextStyle.selectedId
                    TextStyleSelectedId = TextStyle.textSize;
                }
                // A null style passes null, dropping the registration of the previous style's
                // observable.
                updateRegistration(0, TextStyleSelectedId);


                if (TextStyleSelectedId != null) {
                    // read TextStyle.selectedId.get()
                    SelectedIdObjGet = TextStyleSelectedId.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The list is passed as is, including null.
            this.selectView.setItems(StyleItems);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.selectView.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With no style or observable the selected id sent is 0.
            this.selectView.setSelectedId(SelectedIdObjGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): textStyle.selectedId
        flag 1 (0x2L): textStyle
        flag 2 (0x4L): presenter
        flag 3 (0x8L): styleItems
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
