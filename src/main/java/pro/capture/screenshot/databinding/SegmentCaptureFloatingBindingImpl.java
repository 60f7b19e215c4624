/*
 * Binds a floating-capture options row to a ShareOptionsBuilder and a MainActivityPresenter. Two
 * ObservableBoolean fields of the builder drive two things: the checked state of switchTwo, and
 * whether the caption, icon, label and switch look enabled. The presenter supplies the click and
 * checked-change listeners. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose inputs changed. Each observable is registered again on every pass
 * that rereads it, so replacing the builder moves the change listeners onto its new flags.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;

public class SegmentCaptureFloatingBindingImpl extends SegmentCaptureFloatingBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings relies only on binding tags.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FlexboxLayout mboundView0;
    public final IconicsImageView mboundView2;
    public final TextView mboundView3;
    // variables
    public SegmentCaptureFloatingBindingImpl.PresenterClickListener mPresenterListener;
    // others
    public long mDirtyFlags = -1L;

    public SegmentCaptureFloatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the seven tagged views into an array indexed 0 to 6, which the other
        // constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SegmentCaptureFloatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is two, matching the two observables registered in executeBindings
        // at slots 0 and 1.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );

        // Binding tags are cleared once the views are mapped. setRootTag then marks the root view
        // so that this binding can be looked up from it.
        this.root.setTag(null);
        this.captionText.setTag(null);
        mboundView0 = (FlexboxLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (IconicsImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        this.rowTwo.setTag(null);
        this.switchTwo.setTag(null);
        setRootTag(root);

        // Schedules a full first pass so that every view gets its initial values before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Only the presenter bit is raised, so the next pass rewires the listeners without
            // rereading the builder's flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setData(ShareOptionsBuilder Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x4 falls in both flag masks, so the next pass rereads both flags and registers
            // them again on the new builder.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public final boolean onChangeDataSecondFlag(ObservableBoolean DataSecondFlag, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, so only that id marks secondFlag dirty.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDataFirstFlag(ObservableBoolean DataFirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for firstFlag and 1 for
        // secondFlag.
        switch (localFieldId) {
            case 0:
                return onChangeDataFirstFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataSecondFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 21 or 9 returns false, which tells the caller that this layout has no
        // such variable.
        boolean variableSet = true;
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
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setter running on another thread
        // adds its bit for the following pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // internal toggle values
        boolean dataSecondFlagActivated = false;
        boolean dataFirstFlagActivated = false;
        float mboundView2Alpha = 0.0f;
        boolean dataSecondFlagActivated1 = false;
        // local variables
        ObservableBoolean dataSecondFlag = null;
        ShareOptionsBuilder data = mData;
        ObservableBoolean dataFirstFlag = null;
        MainActivityPresenter presenter = mPresenter;
        SegmentCaptureFloatingBindingImpl.PresenterClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x17 covers both flags, a new builder and a full rebind. When none of these is set, the
        // builder is not read at all.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means firstFlag changed, a new builder, or a full rebind. Example: setData
            // alone leaves 0x4, which passes this mask and 0x16 below, but not the presenter mask
            // 0x18.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (data != null) {
                        // read data.firstFlag
                        dataFirstFlag = data.firstFlag;
                    }
                    // A null builder passes null here, which drops any earlier listener on slot 0.
                    updateRegistration(0, dataFirstFlag);



                if ((dirtyFlags & 0x15L) != 0) {
                    if (dataFirstFlag != null) {
                        // read data.firstFlag.get()
                        dataFirstFlagActivated = dataFirstFlag.get();
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (data != null) {
                        // read data.secondFlag
                        dataSecondFlag = data.secondFlag;
                    }
                    updateRegistration(1, dataSecondFlag);



                if ((dirtyFlags & 0x16L) != 0) {
                    // With no builder or no flag, dataSecondFlagActivated stays false, so the
                    // views end up enabled and the icon stays at full opacity (alpha 1.0).
                    if (dataSecondFlag != null) {
                        // read data.secondFlag.get()
                        dataSecondFlagActivated = dataSecondFlag.get();
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(dataSecondFlagActivated) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read !data.secondFlag.get()
                        dataSecondFlagActivated1 = !dataSecondFlagActivated;
                    // read data.secondFlag.get() ? 0.5f : 1.0f
                    mboundView2Alpha = dataSecondFlagActivated ? 0.5f : 1.0f;
                }
            }
        }
        // 0x18 means presenter set or full rebind. A null presenter leaves the listener null,
        // which clears the click listeners below.
        if ((dirtyFlags & 0x18L) != 0) {

                // One PresenterClickListener is kept and reused. setValue puts the current
                // presenter into it and returns the listener itself.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterListener == null) ? (mPresenterListener = new SegmentCaptureFloatingBindingImpl.PresenterClickListener()) : mPresenterListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.root.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rowTwo.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            // The presenter itself is switchTwo's checked-change listener, so
            // MainActivityPresenter must implement CompoundButton.OnCheckedChangeListener.
            this.switchTwo.setOnCheckedChangeListener(presenter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Enabled is the inverse of secondFlag. When secondFlag is true, the caption, label
            // and switch are disabled and the icon drops to alpha 0.5.
            this.captionText.setEnabled(dataSecondFlagActivated1);
            this.mboundView3.setEnabled(dataSecondFlagActivated1);
            this.switchTwo.setEnabled(dataSecondFlagActivated1);
            // View.setAlpha exists only from API level 11, so older builds skip the fade.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(mboundView2Alpha);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged flag does
            // not fire the presenter's checked-change callback again.
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, dataFirstFlagActivated);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed. Bit 0x10 appears in every mask of
            // executeBindings, so this one bit refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. executeBindings sets it before the listener
         * is installed.
         */
        public MainActivityPresenter value;
        public SegmentCaptureFloatingBindingImpl.PresenterClickListener setValue(MainActivityPresenter value) {
            this.value = value;
            // Returning null for a null presenter means the caller installs no listener at all,
            // rather than one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view, root or rowTwo, unchanged to the presenter's onClick.
            this.value.onClick(arg0);
        }
    }
}
