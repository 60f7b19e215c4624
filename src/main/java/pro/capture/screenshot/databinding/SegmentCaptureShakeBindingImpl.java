/*
 * Binds a shake-capture settings row to a model and a presenter. Setters and observable callbacks
 * set bits in dirtyFlags and request a rebind; executeBindings later reads and clears those bits
 * under the lock and pushes only the affected values into the views. The model's shakeEnabled,
 * revertEnabled and label observables are registered under local ids 0, 1 and 2, so their changes
 * come back through onFieldChange. The presenter supplies the click listener for the two layouts
 * and is itself the toggle's checked-change listener.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SegmentCaptureShakeBindingImpl extends SegmentCaptureShakeBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-index table for this
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.google.android.flexbox.FlexboxLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView shakeIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final pro.capture.screenshot.widget.IconTextView iconView;
    // variables
    public ShakeClickListener presenterListener;
    /**
     * Bits: 0x1 shakeEnabled changed, 0x2 revertEnabled changed, 0x4 label changed, 0x8 model set,
     * 0x10 presenter set, 0x20 full invalidation; higher bits are set only on the local copy
     * inside executeBindings. The initial -1 (all bits set) is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SegmentCaptureShakeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped from the inflated tree, and the next constructor casts each array
        // index to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureShakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding may register (shakeEnabled, revertEnabled,
        // label). Indices 5, 1 and 4 are handed to the base constructor, and the code below then
        // uses them as firstLayout, secondLayout and toggle.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // The tags used to locate views during mapping are cleared now that each view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.shakeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.shakeIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.iconView = (pro.capture.screenshot.widget.IconTextView) bindings[7];
        this.iconView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.toggle.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 lies in every mask executeBindings tests,
                // so the next pass rebinds every view.
                this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or observable change.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; ids outside 0
        // to 2 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShakeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRevertEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShakeEnabled(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1; returning true tells
        // the framework a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
return false;
    }
    public final boolean onChangeRevertEnabled(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
return false;
    }
    public final boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 21 routes to setModel and 9 to setPresenter; any other id returns false, so
        // the caller knows the variable was not consumed.
        boolean variableSet = true;
            if (21 == variableId) {
                    this.setModel((app.ui.builder.ShareOptionsBuilder) variable);
            }
            else if (9 == variableId) {
                    this.setPresenter((pro.capture.screenshot.mvp.presenter.MainActivityPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(app.ui.builder.ShareOptionsBuilder Model) {
        // Bit 0x8 is in every model mask (0x29, 0x2b, 0x2c, 0x2a), so a new model refreshes alpha,
        // enabled states, label and checked state together.
        this.mModel = Model;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(pro.capture.screenshot.mvp.presenter.MainActivityPresenter Presenter) {
        // Bit 0x10 reaches only the 0x30 checks, so a new presenter rewires the listeners without
        // touching model-driven views.
        this.mPresenter = Presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ShakeEnabled = null;
        boolean shakeEnabledP0 = false;
        float androidxDatabindingViewDataBindingSdkIntE0 = 0f;
        androidx.databinding.ObservableBoolean revertEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> label = null;
        app.ui.builder.ShareOptionsBuilder model = this.mModel;
        boolean revertEnabledP0 = false;
        boolean shakeEnabledP0Revert = false;
        boolean subtitleEnabled = false;
        java.lang.String labelString = null;
        pro.capture.screenshot.mvp.presenter.MainActivityPresenter presenter = this.mPresenter;
        ShakeClickListener shakeClickListener = null;
        // 0x2f covers invalidation, model set and all three observable bits; a presenter-only
        // change (0x10) skips every model read.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                        if (model != null) {
                            // read model.shakeEnabled
                            ShakeEnabled = model.shakeEnabled;
                        }
                        // Registering under local id 0 routes later changes of this observable to
                        // onChangeShakeEnabled; with a null model the observable stays null and
                        // shakeEnabledP0 stays false.
                        this.updateRegistration(0, ShakeEnabled);


                        if (ShakeEnabled != null) {
                            // read model.shakeEnabled.get()
                            shakeEnabledP0 = ShakeEnabled.get();
                        }
                    if ((dirtyFlags & 0x29L) != 0) {
                        if (shakeEnabledP0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                            // Example: shakeEnabled true gives alpha 0.5 and disables the title
                            // and the toggle; false gives alpha 1.0 and enables both.
                            androidxDatabindingViewDataBindingSdkIntE0 = shakeEnabledP0 ? 0.5f : 1.0f;
                            shakeEnabledP0Revert = !shakeEnabledP0;
                }
                // 0x2b includes the shakeEnabled bit 0x1 because subtitleEnabled depends on both
                // values.
                if ((dirtyFlags & 0x2bL) != 0) {
                        if (model != null) {
                            // read model.revertEnabled
                            revertEnabled = model.revertEnabled;
                        }
                        this.updateRegistration(1, revertEnabled);


                        if (revertEnabled != null) {
                            // read model.revertEnabled.get()
                            revertEnabledP0 = revertEnabled.get();
                        }
                    // Bit 0x200 marks revertEnabled as true, and the block below relies on it to
                    // read shakeEnabled for the subtitle.
                    if ((dirtyFlags & 0x2bL) != 0) {
                        if (revertEnabledP0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (model != null) {
                            // read model.label
                            label = model.label;
                        }
                        // Registered under local id 2; a null model or label leaves labelString
                        // null, and that null is what iconView receives.
                        this.updateRegistration(2, label);


                        if (label != null) {
                            // read model.label.get()
                            labelString = label.get();
                        }
                }
        }
        // The listener is built only for a presenter change or a full invalidation with a non-null
        // presenter; with a null presenter it stays null, so the 0x30 step below removes the click
        // listeners.
        if (((dirtyFlags & 0x30L) != 0) && (presenter != null)) {
                // read presenter::onClick
                shakeClickListener = (presenter == null) ? null : ((this.presenterListener == null) ? (this.presenterListener = new ShakeClickListener()) : this.presenterListener).bindPresenter(presenter);
        }
        // Runs when revertEnabled is true, so shakeEnabled is read even when only revertEnabled
        // changed and the first block skipped it. Example: flags 0x2 with revertEnabled true set
        // 0x200, and this block loads shakeEnabled so the subtitle uses its current value.
        if ((dirtyFlags & 0x200L) != 0) {
                if (model != null) {
                    // read model.shakeEnabled
                    ShakeEnabled = model.shakeEnabled;
                }
                this.updateRegistration(0, ShakeEnabled);


                if (ShakeEnabled != null) {
                    // read model.shakeEnabled.get()
                    shakeEnabledP0 = ShakeEnabled.get();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (shakeEnabledP0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !model.shakeEnabled.get()
                    shakeEnabledP0Revert = !shakeEnabledP0;
        }
        // subtitleEnabled is revertEnabled && !shakeEnabled. Revert true with shake false enables
        // the subtitle; every other combination leaves it false.
        if (((dirtyFlags & 0x2bL) != 0) && revertEnabledP0) {
                // read model.revertEnabled.get() && !model.shakeEnabled.get()
                subtitleEnabled = shakeEnabledP0Revert;
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
                // setAlpha needs API 11, so builds below that skip the dimming.
                if(getBuildSdkInt() >= 11) {
                    this.shakeIcon.setAlpha(androidxDatabindingViewDataBindingSdkIntE0);
                }
                this.titleText.setEnabled(shakeEnabledP0Revert);
                this.toggle.setEnabled(shakeEnabledP0Revert);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
                this.subtitleText.setEnabled(subtitleEnabled);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, labelString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.firstLayout.setOnClickListener(shakeClickListener);
                this.secondLayout.setOnClickListener(shakeClickListener);
                // The presenter is passed directly, so MainActivityPresenter must implement the
                // compound button's checked-change listener.
                this.toggle.setOnCheckedChangeListener(presenter);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // The checked state follows revertEnabled alone, which is why 0x2a leaves out the
                // shakeEnabled bit.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, revertEnabledP0);
        }
    }
    // Listener Stub Implementations
    public static class ShakeClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; it is replaced on each bindPresenter call.
         */
        public pro.capture.screenshot.mvp.presenter.MainActivityPresenter value;
        public ShakeClickListener bindPresenter(pro.capture.screenshot.mvp.presenter.MainActivityPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so callers install no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click on the two bound layouts to the presenter's onClick, together
            // with the clicked view.
            this.value.onClick(view); 
        }
    }
}
