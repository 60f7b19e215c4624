/*
 * Binds the general segment of capture options. Three ObservableBoolean fields of the
 * ShareOptionsBuilder drive the checked state of switchOne and switchTwo and the enabled look of
 * the second row. The MainActivityPresenter handles clicks on both rows and checked changes on
 * both switches. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, registers each observable again on the
 * current model, and updates only the views whose inputs changed. The full-rebind bit is in every
 * mask, so invalidateAll refreshes everything in one pass.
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

public class SegmentCaptureGeneralBindingImpl extends SegmentCaptureGeneralBinding {

    /**
     * Both are null because there are no included layouts and no views found by id alone.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FlexboxLayout mboundView0;
    public final IconicsImageView mboundView2;
    public final TextView mboundView3;
    // variables
    public SegmentCaptureGeneralBindingImpl.PresenterClickListener mPresenterListener;
    // others
    public long mDirtyFlags = -1L;

    public SegmentCaptureGeneralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight tagged views, indices 0 to 7, which the next constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SegmentCaptureGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per observable flag, at slots 0, 1 and 2. The array
        // order 5, 7, 6, 1, 4 follows the base constructor's parameters: root, switchOne,
        // captionText, rowTwo, switchTwo.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );

        mboundView0 = (FlexboxLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (IconicsImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        this.root.setTag(null);
        this.switchOne.setTag(null);
        this.captionText.setTag(null);
        this.rowTwo.setTag(null);
        this.switchTwo.setTag(null);
        // Marks the root view so that this binding can be looked up from it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Only the presenter bit is raised, so the next pass rewires the listeners and leaves
            // the switches' checked state untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setModel(ShareOptionsBuilder Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x8 is in all three flag masks, so a new model rereads every flag and registers
            // it again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public final boolean onChangeModelSecondFlag(ObservableBoolean ModelSecondFlag, int fieldId) {
        // ObservableBoolean.set notifies with field id 0. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelExtraFlag(ObservableBoolean ModelExtraFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelThirdFlag(ObservableBoolean ModelThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 is extraFlag, 1 is secondFlag and 2 is thirdFlag.
        // Each slot n raises bit 1 << n.
        switch (localFieldId) {
            case 0:
                return onChangeModelExtraFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelSecondFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelThirdFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 21 and 9 are rejected with false.
        if (21 == variableId) {
            setModel((ShareOptionsBuilder) variable);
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
        // Reading and zeroing under the lock means a setter running during this pass raises its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // internal toggle values
        boolean modelThirdFlagActivated = false;
        boolean modelSecondFlagActivated = false;
        float mboundView2Alpha = 0.0f;
        boolean modelSecondFlagActivated1 = false;
        boolean modelExtraFlagActivated = false;
        // local variables
        ShareOptionsBuilder model = mModel;
        ObservableBoolean modelSecondFlag = null;
        MainActivityPresenter presenter = mPresenter;
        ObservableBoolean modelExtraFlag = null;
        ObservableBoolean modelThirdFlag = null;
        SegmentCaptureGeneralBindingImpl.PresenterClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x2f holds the three flag bits, the model bit and the full-rebind bit. If none of them
        // is set, the model is not read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means extraFlag changed, a new model, or a full rebind. Example: toggling
            // extraFlag raises only 0x1. That runs this block and the switchOne update at the end,
            // but skips the 0x2a, 0x2c and presenter blocks.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.extraFlag
                        modelExtraFlag = model.extraFlag;
                    }
                    // Registration follows the current model. A null model passes null, which
                    // drops the old listener on slot 0.
                    updateRegistration(0, modelExtraFlag);



                if ((dirtyFlags & 0x29L) != 0) {
                    if (modelExtraFlag != null) {
                        // read model.extraFlag.get()
                        modelExtraFlagActivated = modelExtraFlag.get();
                    }
                }
            }
            // 0x2a means secondFlag changed, a new model, or a full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.secondFlag
                        modelSecondFlag = model.secondFlag;
                    }
                    updateRegistration(1, modelSecondFlag);



                if ((dirtyFlags & 0x2aL) != 0) {
                    // With no model or no flag, the value stays false, so the row is enabled and
                    // the icon stays at full opacity.
                    if (modelSecondFlag != null) {
                        // read model.secondFlag.get()
                        modelSecondFlagActivated = modelSecondFlag.get();
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(modelSecondFlagActivated) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read !model.secondFlag.get()
                        modelSecondFlagActivated1 = !modelSecondFlagActivated;
                    // read model.secondFlag.get() ? 0.5f : 1.0f
                    mboundView2Alpha = modelSecondFlagActivated ? 0.5f : 1.0f;
                }
            }
            // 0x2c means thirdFlag changed, a new model, or a full rebind.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.thirdFlag
                        modelThirdFlag = model.thirdFlag;
                    }
                    updateRegistration(2, modelThirdFlag);



                if ((dirtyFlags & 0x2cL) != 0) {
                    if (modelThirdFlag != null) {
                        // read model.thirdFlag.get()
                        modelThirdFlagActivated = modelThirdFlag.get();
                    }
                }
            }
        }
        // 0x30 means presenter set or full rebind. A null presenter leaves the listener null, so
        // the row click listeners are cleared.
        if ((dirtyFlags & 0x30L) != 0) {

                // The one PresenterClickListener is reused across passes, and setValue puts the
                // current presenter into it.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterListener == null) ? (mPresenterListener = new SegmentCaptureGeneralBindingImpl.PresenterClickListener()) : mPresenterListener).setValue(presenter));
                }
        }
        // When secondFlag is true, the icon fades to alpha 0.5, and the label, both switches and
        // the caption are disabled.
        if ((dirtyFlags & 0x2aL) != 0) {

            // View.setAlpha exists only from API level 11, so older builds skip the fade.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(mboundView2Alpha);
            }
            this.mboundView3.setEnabled(modelSecondFlagActivated1);
            this.switchOne.setEnabled(modelSecondFlagActivated1);
            this.captionText.setEnabled(modelSecondFlagActivated1);
            this.switchTwo.setEnabled(modelSecondFlagActivated1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.root.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            // The presenter is each switch's OnCheckedChangeListener, so MainActivityPresenter
            // must implement CompoundButton.OnCheckedChangeListener.
            this.switchOne.setOnCheckedChangeListener(presenter);
            this.rowTwo.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.switchTwo.setOnCheckedChangeListener(presenter);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged flag does
            // not fire the presenter's checked-change callback again.
            CompoundButtonBindingAdapter.setChecked(this.switchOne, modelExtraFlagActivated);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // switchTwo's checked state follows thirdFlag, while its enabled state follows
            // secondFlag above.
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, modelThirdFlagActivated);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed: bit 0x20 is in every mask, so this bit alone
            // forces a full pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        public MainActivityPresenter value;
        public SegmentCaptureGeneralBindingImpl.PresenterClickListener setValue(MainActivityPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener that would forward to null is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes clicks from root or rowTwo unchanged to the presenter's onClick.
            this.value.onClick(arg0);
        }
    }
}
