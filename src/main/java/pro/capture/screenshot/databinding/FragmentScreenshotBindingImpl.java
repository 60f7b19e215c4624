/*
 * Holds the screenshot screen's views without binding any expression to them. The constructor maps
 * four slots: the root frame at 0, and three views found by resource id at 1 to 3, which it passes
 * to the parent. setVariable accepts only id 20, whose setter keeps nothing, so executeBindings
 * merely clears the dirty flags and no view is changed by rebinding.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolia.module.ad.view.AdContainerView;
import com.bravolia.module.kernel.widget.StateView;

import app.viewmodel.ScreenshotViewModel;

public class FragmentScreenshotBindingImpl extends FragmentScreenshotBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 3 line up with the ad container, recycler view and state view casts in
        // the constructor.
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.ba, 1);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.qz, 2);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.v2, 3);
    }

    public FragmentScreenshotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentScreenshotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AdContainerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (StateView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ScreenshotViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers know the variable belongs to a different layout.
        if (20 == variableId) {
            setViewModel((ScreenshotViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding uses. It keeps hasPendingBindings true until the
            // next executeBindings clears it.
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
        // Clearing the flags under the lock is the whole pass, since there are no values to
        // compute.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
