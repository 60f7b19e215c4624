/*
 * Concrete binding for the loading dialog: it locates the root frame and three id-bearing views,
 * hands them to the base class, and has no bound expressions or observed fields. Its dirty flag
 * only tracks whether the first pass has run: invalidateAll sets 0x1 and executeBindings clears it
 * without touching any view.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public class WidgetLoadingDialogBindingImpl extends WidgetLoadingDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, with slot 0 reserved for the root. The
        // constructor relies on slot 1 being the layout, slot 2 the message text and slot 3 the
        // title text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m0, 1);
        sViewsWithIds.put(R.id.m2, 2);
        sViewsWithIds.put(R.id.m1, 3);
    }

    public WidgetLoadingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WidgetLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


}
