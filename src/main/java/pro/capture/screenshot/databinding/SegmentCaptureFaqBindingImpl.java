/*
 * Binds only a presenter to the FAQ row layout, giving the row a click listener that forwards to
 * it. setPresenter stores the presenter, marks bit 0x2 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock and resets the click listener
 * when either bit is set. The data variable is accepted but has no effect.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;

public class SegmentCaptureFaqBindingImpl extends SegmentCaptureFaqBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on first use and repointed at each new presenter, so the row keeps one listener
     * object.
     */
    public PresenterClickListener mPresenterClickWithAnalyticsAndroidViewViewOnClickListener;
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;

    public SegmentCaptureFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 is the bindings array size, and its single slot holds the row layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SegmentCaptureFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so there is nothing to observe and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits here: 0x2 means the presenter was replaced and 0x4 means a full rebind; no
                // bit stands for an observed change.
                mDirtyFlags = 0x4L;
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
        // setVariable(21, ...) still returns true, though setData stores nothing and schedules no
        // rebind.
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
            // 0x2 is the presenter bit in this class, which is why executeBindings masks with 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(ShareOptionsBuilder Data) {
        // expecting no data variable
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresenterClickListener presenterClickWithAnalyticsAndroidViewViewOnClickListener = null;
        MainActivityPresenter presenter = mPresenter;
        // E.g. a full rebind gives 0x4 & 0x6 = 4 and a presenter change gives 0x2 & 0x6 = 2, so
        // either one resets the listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter the listener stays null, and the row's click handler is
                // removed below.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterClickWithAnalyticsAndroidViewViewOnClickListener = (((mPresenterClickWithAnalyticsAndroidViewViewOnClickListener == null) ? (mPresenterClickWithAnalyticsAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickWithAnalyticsAndroidViewViewOnClickListener).withPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layout.setOnClickListener(presenterClickWithAnalyticsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements View.OnClickListener{
        public MainActivityPresenter value;
        public PresenterClickListener withPresenter(MainActivityPresenter value) {
            this.value = value;
            // Returns null for a null presenter. executeBindings() calls this only with a non-null
            // presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the presenter most recently given to withPresenter.
            this.value.onClick(arg0); 
        }
    }
}
