/*
 * Concrete search bar binding whose root view includes the expanded search layout as a nested
 * binding. The parent has no expressions of its own, so each lifecycle call is forwarded:
 * invalidateAll invalidates the child too, hasPendingBindings reports the child's pending work,
 * executeBindings runs the child's pass, and setLifecycleOwner passes the owner down.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pro.capture.screenshot.pay.R;

public class WidgetSearchBarBindingImpl extends WidgetSearchBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WidgetSearchBarExpandedBinding mboundView01;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root (index 0) and fills slot 1 with the binding for
        // R.layout.hp, the layout WidgetSearchBarExpandedBinding inflates. Slots 2 and 3 come from
        // the two ids below, giving 4 slots in all.
        sIncludes.setIncludes(0, new String[] {"widget_search_bar_expanded"}, new int[] {1}, new int[] {R.layout.hp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s7, 2);
        sViewsWithIds.put(R.id.s8, 3);
    }

    public WidgetSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WidgetSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (pro.capture.screenshot.widget.search.SearchViewLayout) bindings[0]
        );
        this.mboundView01 = (WidgetSearchBarExpandedBinding) bindings[1];
        // Registering the included binding as contained ties it to this parent binding's rebind
        // handling.
        setContainedBinding(mboundView01);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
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
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // flag is cleared.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
}
