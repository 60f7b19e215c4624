/*
 * Connects the two icon buttons of a segment layout to a presenter: a click on either icon is
 * forwarded to the presenter's onClick, while the tab layout and root container are exposed only
 * as views. Setting the presenter sets dirty bit 2 and requests a rebind. invalidateAll, run from
 * the constructor, sets bit 4. executeBindings takes and clears the flags under the object lock,
 * then reuses one PresenterClickListener and attaches it to both icons.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;

public class SegmentEditCropBindingImpl extends SegmentEditCropBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the tab layout's view id against slot 3 of the array that mapBindings fills,
        // which the three-argument constructor casts to TabLayout.
        sViewsWithIds.put(R.id.gf, 3);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4; bit 2
     * marks a new presenter and bit 4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public SegmentEditCropBindingImpl.PresenterClickListener presenterListener;

    public SegmentEditCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the root: 0 the container, 1 and 2 the icons, 3 the
        // tab layout, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(BasePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so the change is not lost between threads.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the model variable id, 9 the presenter's
        if (21 == variableId) {
            // Returns true for both known ids, so the caller treats the model as handled; any
            // other id falls through to false.
            setViewModel((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((BasePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TextStyleBuilder viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long ifCapDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a presenter set while bindings
            // run sets a fresh bit and schedules another pass.
            ifCapDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePresenter presenter = this.mPresenter;
        PresenterClickListener androidDatabindingInterfaceOnClickListener = null;

        // Mask 0x6 covers bits 2 and 4: after construction the flags are 4, and 4 & 6 = 4, so the
        // icons are wired even before any presenter is set.
        if ((ifCapDirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                // One listener instance is created lazily and reused on later passes; only its
                // presenter is swapped.
                if (this.presenterListener == null) {
                    this.presenterListener = new PresenterClickListener();
                }
                androidDatabindingInterfaceOnClickListener = this.presenterListener.withPresenter(presenter);
            }
        }
        // With a null presenter the listener stays null, so both icons have their click listeners
        // cleared.
        if ((ifCapDirtyFlags & 0x6L) != 0) {
            this.leftIcon.setOnClickListener(androidDatabindingInterfaceOnClickListener);
            this.rightIcon.setOnClickListener(androidDatabindingInterfaceOnClickListener);
        }
    }

    public static class PresenterClickListener implements View.OnClickListener{
        public BasePresenter presenter;

        public SegmentEditCropBindingImpl.PresenterClickListener withPresenter(BasePresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter keeps a view from holding a listener whose
            // onClick would have no presenter to call.
            return (presenter == null) ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            // Both icons share this instance, so the presenter receives the clicked view to tell
            // them apart.
            this.presenter.onClick(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x04L;
        }
        requestRebind();
    }

    public SegmentEditCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (TabLayout) objects[3]
                , (IconicsImageView) objects[1]
                , (IconicsImageView) objects[2]
        );
        // Clearing the tags removes the markers that mapBindings read while finding these views.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first pass wires the icons.
        invalidateAll();
    }
}
