/*
 * Binds the format segment. The text of an IconTextView follows the model's iconName
 * ObservableField, and clicks on the root row go to the presenter's onClick. Setters and the
 * iconName callback OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, registers iconName again on the current model, and updates
 * only the views whose inputs changed.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.widget.IconTextView;

public class SegmentCaptureFormatBindingImpl extends SegmentCaptureFormatBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final IconTextView mboundView1;
    // variables
    public SegmentCaptureFormatBindingImpl.PresenterClickListener mPresenterListener;
    // others
    public long mDirtyFlags = -1L;

    public SegmentCaptureFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: index 0 is the root row and index 1 is the icon text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SegmentCaptureFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the iconName observable at slot 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
        );

        mboundView1 = (IconTextView) bindings[1];
        mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setModel(ShareOptionsBuilder Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread iconName and register it on the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public final boolean onChangeModelIconName(ObservableField<String> ModelIconName, int fieldId) {
        // Only the field id 0 that ObservableField.set sends counts as a change; any other id
        // returns false, so no rebind follows.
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
        switch (localFieldId) {
            case 0:
                return onChangeModelIconName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 21 and 9 match the ids that the two setters pass to notifyPropertyChanged; any other
        // id returns false.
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
        // Reading and clearing under the lock means a change arriving during this pass raises its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        String modelIconNameGet = null;
        ShareOptionsBuilder model = mModel;
        MainActivityPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelIconName = null;
        SegmentCaptureFormatBindingImpl.PresenterClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0xb means iconName changed, a new model, or a full rebind. Example: setModel raises 0x2.
        // 0x2 & 0xb is nonzero, so iconName is read, while 0x2 & 0xc is zero, so the click
        // listener is left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.iconName
                    modelIconName = model.iconName;
                }
                // A null model passes null, which drops the listener on the previous model's
                // field.
                updateRegistration(0, modelIconName);


                // With no model or no iconName, modelIconNameGet stays null and the text is set to
                // null.
                if (modelIconName != null) {
                    // read model.iconName.get()
                    modelIconNameGet = modelIconName.get();
                }
        }
        // 0xc means presenter set or full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

                // The single PresenterClickListener is reused. setValue returns null for a null
                // presenter, so no listener is installed.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterListener == null) ? (mPresenterListener = new SegmentCaptureFormatBindingImpl.PresenterClickListener()) : mPresenterListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelIconNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener clears any earlier click handler on the row.
            this.root.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks, so one pass refreshes both the text and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        public MainActivityPresenter value;
        public SegmentCaptureFormatBindingImpl.PresenterClickListener setValue(MainActivityPresenter value) {
            this.value = value;
            // Null in gives null out, so the root never holds a listener whose presenter is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
