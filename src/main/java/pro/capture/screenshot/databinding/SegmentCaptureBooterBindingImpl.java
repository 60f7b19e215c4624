/*
 * Binds a presenter and a ShareOptionsBuilder to a row layout with a switch. The presenter handles
 * row clicks and switch changes, and the data's flag observable sets the checked state. setData
 * and setPresenter store their value, mark bit 0x2 or 0x4 and request a rebind; a flag change
 * marks 0x1 through onFieldChange, and invalidateAll sets 0x8. executeBindings takes and clears
 * the bits under the lock, then refreshes the listeners for bits in 0xc and the checked state for
 * bits in 0xb.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;

public class SegmentCaptureBooterBindingImpl extends SegmentCaptureBooterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * One listener object, created on first use and repointed at each new presenter, so the row
     * keeps the same instance across rebinds.
     */
    public PresenterClickListener mPresenterClickWithAnalyticsAndroidViewViewOnClickListener;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public SegmentCaptureBooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, with index 0 the row layout and index 1 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureBooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (SwitchCompat) bindings[1]
        );
        this.layout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 21 takes the data and id 9 the presenter; any other id returns false and changes
        // nothing.
        if (21 == variableId) {
            setData((ShareOptionsBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((MainActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(ShareOptionsBuilder Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.databinding.ObservableBoolean Data, int fieldId) {
        // Field id 0 is the whole-value change that an ObservableBoolean sends when set; returning
        // true lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareOptionsBuilder data = mData;
        PresenterClickListener presenterClickWithAnalyticsAndroidViewViewOnClickListener = null;
        boolean dataEnabledget = false;
        androidx.databinding.ObservableBoolean dataEnabled = null;
        MainActivityPresenter presenter = mPresenter;
        // Mask 0xc is presenter (0x4) or full (0x8), so a flag change alone (0x1) leaves both
        // listeners as they are.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null presenter the local listener stays null, and the row's click handler
                // is cleared below.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickWithAnalyticsAndroidViewViewOnClickListener = (((mPresenterClickWithAnalyticsAndroidViewViewOnClickListener == null) ? (mPresenterClickWithAnalyticsAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickWithAnalyticsAndroidViewViewOnClickListener).withPresenter(presenter));
                }
        }
        // Mask 0xb is flag change, data replaced or full rebind; e.g. a new presenter alone gives
        // 0x4 & 0xb = 0 and the switch state is not rewritten.
        if ((dirtyFlags & 0xbL) != 0) {

                if (data != null) {
                    // read data.enabled
                    dataEnabled = data.flag;
                }
                // Registering again on each pass moves the listener to the current data's flag, or
                // drops it when there is no data.
                updateRegistration(0, dataEnabled);


                if (dataEnabled != null) {
                    // read data.enabled.get()
                    dataEnabledget = dataEnabled.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layout.setOnClickListener(presenterClickWithAnalyticsAndroidViewViewOnClickListener);
            // The presenter itself is the checked-change listener; it is set before setChecked
            // below, so in a pass that runs both, a changed checked state reaches the new
            // listener.
            this.switchView.setOnCheckedChangeListener(presenter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no data or no flag the switch is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, dataEnabledget);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements View.OnClickListener{
        public MainActivityPresenter value;
        /**
         * Returns null for a null presenter, so the view never gets a listener holding a null
         * value. executeBindings() calls this only with a non-null presenter.
         */
        public PresenterClickListener withPresenter(MainActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the presenter given to withPresenter; executeBindings attaches
            // this listener only after setting a non-null presenter.
            this.value.onClick(arg0); 
        }
    }
}
