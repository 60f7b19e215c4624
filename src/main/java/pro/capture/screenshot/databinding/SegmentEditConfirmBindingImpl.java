/*
 * Binds the edit confirm bar to a TextStyleBuilder model and a presenter. Setters and four
 * observables (label, confirmEnabled, cancelEnabled, flipEnabled, registered as local ids 0 to 3)
 * set bits in dirtyFlags. executeBindings reads and clears these bits under the lock, derives
 * colors, visibilities and one shared click listener, and applies only the affected view updates.
 * confirmEnabled drives the rotate icon's color and clickability, cancelEnabled drives the flip
 * icon's, and flipEnabled swaps the alternate button row for the title text.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SegmentEditConfirmBindingImpl extends SegmentEditConfirmBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout buttonRow;
    public final android.widget.LinearLayout altButtonRow;
    public final android.widget.TextView titleText;
    // variables
    public ConfirmClickListener presenterListener;
    /**
     * Bits: 0x1 label, 0x2 confirmEnabled, 0x4 cancelEnabled, 0x8 flipEnabled, 0x10 model set,
     * 0x20 presenter set, 0x40 full invalidation. The initial -1 is replaced by 0x40 in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public SegmentEditConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped, and the casts below fix which array index each field receives.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SegmentEditConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Up to 4 observables can be registered; indices 1, 2, 5 and 4 become confirmIcon,
        // cancelIcon, rotateIcon and flipIcon through the base constructor.
        super(bindingComponent, root, 4
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[5]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[4]
            );
        this.confirmIcon.setTag(null);
        this.cancelIcon.setTag(null);
        this.rotateIcon.setTag(null);
        this.flipIcon.setTag(null);
        this.buttonRow = (android.widget.LinearLayout) bindings[0];
        this.buttonRow.setTag(null);
        this.altButtonRow = (android.widget.LinearLayout) bindings[3];
        this.altButtonRow.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, so the next pass rebinds
                // everything.
                this.dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the updateRegistration ids: 0 label, 1 confirmEnabled, 2
        // cancelEnabled, 3 flipEnabled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCancelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFlipEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the bit and asks for a rebind.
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
    public final boolean onChangeConfirmEnabled(androidx.databinding.ObservableBoolean object, int fieldId) {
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
    public final boolean onChangeCancelEnabled(androidx.databinding.ObservableBoolean object, int fieldId) {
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
    public final boolean onChangeFlipEnabled(androidx.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 21 goes to setModel and 9 to setPresenter; other ids are refused with false.
            if (21 == variableId) {
                    this.setModel((app.ui.builder.TextStyleBuilder) variable);
            }
            else if (9 == variableId) {
                    this.setPresenter((pro.capture.screenshot.mvp.presenter.BasePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(pro.capture.screenshot.mvp.presenter.BasePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 reaches only the listener masks (0x60, 0x72, 0x74, 0x76) and never color,
            // visibility or text.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setModel(app.ui.builder.TextStyleBuilder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every model mask, so a new model rereads all four observables.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSdkIntIfVerticalNullModeConfirmEnabledAndroidViewVISIBLEAndroidViewGONE = 0;
        int androidxDatabindingViewDataBindingSdkIntBindingD0Far = 0;
        int rotateIconColor = 0;
        boolean confirmEnabledP0 = false;
        androidx.databinding.ObservableField<java.lang.String> label = null;
        androidx.databinding.ObservableBoolean confirmEnabled = null;
        androidx.databinding.ObservableBoolean flipEnabled = null;
        boolean flipEnabledP0 = false;
        int ifVerticalNullModeFlipEnabledAndroidViewVISIBLEAndroidViewGONE = 0;
        java.lang.String labelString = null;
        boolean cancelEnabledP0 = false;
        app.ui.builder.TextStyleBuilder viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean cancelEnabled = null;
        pro.capture.screenshot.mvp.presenter.BasePresenter presenter = this.mPresenter;
        ConfirmClickListener flipClickListener = null;

        // 0x7f is the union of all seven dirty bits, so even a presenter-only change enters this
        // block, and each inner mask then decides what is read.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.label
                            label = viewModel.label;
                        }
                        this.updateRegistration(0, label);


                        if (label != null) {
                            // read viewModel.label.get()
                            labelString = label.get();
                        }
                }
                // 0x72 includes the presenter bit 0x20 because the rotate icon's setOnClick below
                // needs both the listener and confirmEnabled; without this reread a presenter
                // change would pass false.
                if ((dirtyFlags & 0x72L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmEnabled
                            confirmEnabled = viewModel.confirmEnabled;
                        }
                        this.updateRegistration(1, confirmEnabled);


                        if (confirmEnabled != null) {
                            // read viewModel.confirmEnabled.get()
                            confirmEnabledP0 = confirmEnabled.get();
                        }
                    if ((dirtyFlags & 0x52L) != 0) {
                        if (confirmEnabledP0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // The color only needs model or observable changes (0x52). Example:
                    // confirmEnabled true resolves color c7 against the rotate icon, and false
                    // resolves bk.
                    if ((dirtyFlags & 0x52L) != 0) {
                        // read viewModel.confirmEnabled.get() ? @color/c7 : @color/bk
                        rotateIconColor = ((confirmEnabledP0) ? (getColorFromResource(this.rotateIcon, pro.capture.screenshot.pay.R.color.c7)) : (getColorFromResource(this.rotateIcon, pro.capture.screenshot.pay.R.color.bk)));
                    }
                }
                // cancelEnabled follows the same pattern and drives the flip icon; 0x74 includes
                // the presenter bit for the same reason as 0x72.
                if ((dirtyFlags & 0x74L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cancelEnabled
                            cancelEnabled = viewModel.cancelEnabled;
                        }
                        this.updateRegistration(2, cancelEnabled);


                        if (cancelEnabled != null) {
                            // read viewModel.cancelEnabled.get()
                            cancelEnabledP0 = cancelEnabled.get();
                        }
                    if ((dirtyFlags & 0x54L) != 0) {
                        if (cancelEnabledP0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    if ((dirtyFlags & 0x54L) != 0) {
                        // read viewModel.cancelEnabled.get() ? @color/c7 : @color/bk
                        androidxDatabindingViewDataBindingSdkIntBindingD0Far = ((cancelEnabledP0) ? (getColorFromResource(this.flipIcon, pro.capture.screenshot.pay.R.color.c7)) : (getColorFromResource(this.flipIcon, pro.capture.screenshot.pay.R.color.bk)));
                    }
                }
                // Example: flipEnabled true hides altButtonRow (GONE) and shows titleText, while
                // false shows altButtonRow and hides titleText.
                if ((dirtyFlags & 0x58L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flipEnabled
                            flipEnabled = viewModel.flipEnabled;
                        }
                        this.updateRegistration(3, flipEnabled);


                        if (flipEnabled != null) {
                            // read viewModel.flipEnabled.get()
                            flipEnabledP0 = flipEnabled.get();
                        }
                    if ((dirtyFlags & 0x58L) != 0) {
                        if (flipEnabledP0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x58L) != 0) {
                        if (flipEnabledP0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                            // read (viewModel.flipEnabled.get()) ? (View.GONE) : (View.VISIBLE)
                            androidxDatabindingViewDataBindingSdkIntIfVerticalNullModeConfirmEnabledAndroidViewVISIBLEAndroidViewGONE = ((flipEnabledP0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read (viewModel.flipEnabled.get()) ? (View.VISIBLE) : (View.GONE)
                            ifVerticalNullModeFlipEnabledAndroidViewVISIBLEAndroidViewGONE = ((flipEnabledP0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x76 covers presenter, model, invalidation and the confirm and cancel bits, the inputs
        // of every step that uses the listener; with a null presenter the listener stays null.
        if (((dirtyFlags & 0x76L) != 0) && (presenter != null)) {
                // read presenter::onClick
                flipClickListener = (presenter == null) ? null : ((this.presenterListener == null) ? (this.presenterListener = new ConfirmClickListener()) : this.presenterListener).bindPresenter(presenter);
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
                // The confirm and cancel icons share one listener, and the presenter tells them
                // apart by the view passed to onClick.
                this.confirmIcon.setOnClickListener(flipClickListener);
                this.cancelIcon.setOnClickListener(flipClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                app.ui.binding2.ViewBindingsKt.setIconColorRes(this.rotateIcon, rotateIconColor);
        }
        if ((dirtyFlags & 0x72L) != 0) {
                // setOnClick installs the listener and uses confirmEnabled as the view's clickable
                // state, so a false value blocks taps on the rotate icon.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rotateIcon, flipClickListener, confirmEnabledP0);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                app.ui.binding2.ViewBindingsKt.setIconColorRes(this.flipIcon, androidxDatabindingViewDataBindingSdkIntBindingD0Far);
        }
        if ((dirtyFlags & 0x74L) != 0) {
                // The flip icon is clickable only while cancelEnabled is true.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.flipIcon, flipClickListener, cancelEnabledP0);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                this.altButtonRow.setVisibility(androidxDatabindingViewDataBindingSdkIntIfVerticalNullModeConfirmEnabledAndroidViewVISIBLEAndroidViewGONE);
                this.titleText.setVisibility(ifVerticalNullModeFlipEnabledAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // labelString is null when the model or its label is null, and that null is passed
                // on to the title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, labelString);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * Target presenter, swapped on each bindPresenter call.
         */
        public pro.capture.screenshot.mvp.presenter.BasePresenter value;
        public ConfirmClickListener bindPresenter(pro.capture.screenshot.mvp.presenter.BasePresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so no click handler is installed.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Each click on any of the four icons ends up in the presenter's onClick with the
            // tapped view.
            this.value.onClick(view); 
        }
    }
}
