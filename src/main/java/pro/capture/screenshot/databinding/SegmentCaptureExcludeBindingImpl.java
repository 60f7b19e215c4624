/*
 * Binds a presenter and a ShareOptionsBuilder to a row layout holding an IconTextView. The
 * presenter handles row clicks, and the data's excludeLabel observable supplies the text. setData
 * and setPresenter mark bit 0x2 or 0x4 and request a rebind, a label change marks 0x1 through
 * onFieldChange, and invalidateAll sets 0x8. executeBindings takes and clears the bits under the
 * lock, then resets the click listener for bits in 0xc and the text for bits in 0xb.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.widget.IconTextView;

public class SegmentCaptureExcludeBindingImpl extends SegmentCaptureExcludeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Held only by this class, since the abstract binding exposes just the layout; it is index 1
     * of the bindings array.
     */
    public final IconTextView iconTextView;
    /**
     * Created once on first use and repointed at each presenter, so rebinding with a new presenter
     * keeps the same listener object.
     */
    public PresenterClickListener mPresenterClickWithAnalyticsAndroidViewViewOnClickListener;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public SegmentCaptureExcludeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the bindings array size; sViewsWithIds is null, so both slots come from the layout
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureExcludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.iconTextView = (IconTextView) bindings[1];
        this.iconTextView.setTag(null);
        this.layout.setTag(null);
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
        // Id 21 takes the data and id 9 the presenter; any other id returns false without effect.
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
                // The cast relies on local field 0 being registered only to the data's
                // excludeLabel, an ObservableField of String.
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Field id 0 is what an ObservableField sends when set; any other id is ignored and no
        // rebind follows.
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
        java.lang.String dataTitleget = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        MainActivityPresenter presenter = mPresenter;
        // Mask 0xc is presenter (0x4) or full (0x8), so a label change alone leaves the click
        // listener untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null presenter the listener stays null and the row loses its click
                // handler below.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickWithAnalyticsAndroidViewViewOnClickListener = (((mPresenterClickWithAnalyticsAndroidViewViewOnClickListener == null) ? (mPresenterClickWithAnalyticsAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickWithAnalyticsAndroidViewViewOnClickListener).withPresenter(presenter));
                }
        }
        // Mask 0xb is label change, data replaced or full rebind; e.g. setPresenter alone gives
        // 0x4 & 0xb = 0 and the text is kept.
        if ((dirtyFlags & 0xbL) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.excludeLabel;
                }
                // Registered again on each pass so updates follow the current data's label; a null
                // label drops the earlier registration.
                updateRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleget = dataTitle.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layout.setOnClickListener(presenterClickWithAnalyticsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // No data, no label or an unset label all leave dataTitleget null, and that null is
            // passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconTextView, dataTitleget);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements View.OnClickListener{
        public MainActivityPresenter value;
        /**
         * Returns null for a null presenter. executeBindings() calls this only with a non-null
         * presenter.
         */
        public PresenterClickListener withPresenter(MainActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
