/*
 * Binds the stitch newbie layout to a StitchPreviewPresenter whose onClick receives taps on
 * textView. setPresenter marks bit 0 and requests a rebind; executeBindings clears the flags and
 * attaches or clears one reusable NewbieClickListener. No observable values are registered, so the
 * presenter setter and invalidateAll are the only triggers for a rebind.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.mvp.presenter.StitchPreviewPresenter;

public class ViewScreenshotStitchNewbieBindingImpl extends ViewScreenshotStitchNewbieBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The image view has a plain id instead of a binding tag, so mapBindings places it in slot
        // 2 by that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.vh, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Created on the first bind with a presenter and kept for later binds.
     */
    public NewbieClickListener mClickListener;

    public ViewScreenshotStitchNewbieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the text view and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewScreenshotStitchNewbieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing here is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Only the tag-mapped views have their tags cleared; the image view in slot 2 came from
        // the id table.
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies inside mask 0x3, so a full invalidation rebinds the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setPresenter((StitchPreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable StitchPreviewPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StitchPreviewPresenter presenter = this.presenter;
        NewbieClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        // 0x3 is presenter replaced or invalidate all.
        long presenterDirty = dirtyFlags & 0x3L;
        // A null presenter leaves the listener variable null, which removes textView's click
        // listener below.
        if (presenterDirty != 0 && presenter != null) {
            NewbieClickListener listener = mClickListener;
            if (listener == null) {
                listener = new NewbieClickListener();
                mClickListener = listener;
            }
            presenterOnClickAndroidViewViewOnClickListener = listener.setValue(presenter);
        }
        if (presenterDirty != 0) {
            // textView is the only view given the presenter's listener; the image view gets none.
            this.textView.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }

    }
    /**
     * Holds the current presenter and forwards each click to its onClick.
     */
    public static class NewbieClickListener implements android.view.View.OnClickListener{
        public StitchPreviewPresenter value;
        public NewbieClickListener setValue(StitchPreviewPresenter value) {
            this.value = value;
            // A null result lets a missing presenter clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // bit 0: presenter, bit 1: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
