/*
 * Implements the function fragment's binding: a ScrollView root whose ad container, content layout
 * and flow helper are found by id and handed to the base. The OnItemClickListener view model is
 * stored when set but is not applied to any view. The dirty flags therefore only record that a
 * rebind was requested: invalidateAll() sets bit 0x2 and executeBindings() clears it.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.OnItemClickListener;

public class FragmentFuncBindingImpl extends FragmentFuncBinding  {

    public static final IncludedLayouts sIncludes;
    /**
     * The ids map to slot 1 for the ad container, slot 2 for the content layout and slot 3 for the
     * flow. With the root at slot 0, this needs the 4 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.ad_container, 1);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.content_layout, 2);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.flow_ads, 3);
    }
    /**
     * Starts at -1, so the binding stays pending until the constructor's invalidateAll() sets 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.ScrollView rootScrollView;

    public FragmentFuncBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentFuncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.bravolia.module.ad.view.AdContainerView) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Only stores the value. It raises no dirty bit and requests no rebind, so no views change in
     * response.
     */
    @Override
    public void setViewModel(OnItemClickListener ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * Only id 19 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (19 == variableId) {
                setViewModel((OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
