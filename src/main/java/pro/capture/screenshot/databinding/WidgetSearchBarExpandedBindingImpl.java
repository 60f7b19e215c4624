/*
 * Concrete expanded search bar binding: it maps the root and seven id-bearing views into an 8-slot
 * array and passes them to the base constructor. It has no expressions, variables or observed
 * fields, so its dirty flag only records that the first pass is pending: invalidateAll sets 0x1
 * and executeBindings clears it.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public class WidgetSearchBarExpandedBindingImpl extends WidgetSearchBarExpandedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gives its view's slot. Slot 0 is the root, so the ids fill slots 1 through 7 and
        // mapBindings is sized 8.
        sViewsWithIds.put(R.id.se, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.sb, 3);
        sViewsWithIds.put(R.id.si, 4);
        sViewsWithIds.put(R.id.sf, 5);
        sViewsWithIds.put(R.id.sg, 6);
        sViewsWithIds.put(R.id.sd, 7);
    }

    public WidgetSearchBarExpandedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WidgetSearchBarExpandedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[5]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
        );
        this.linearContainer.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x1 set, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
        // Nothing is registered (the field count is 0), so no change can dirty this binding.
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
