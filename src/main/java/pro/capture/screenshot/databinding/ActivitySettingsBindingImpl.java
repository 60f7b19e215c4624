/*
 * Binds the settings layout, which has no variables and no observable fields, so a binding pass
 * only clears the dirty flags.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.pay.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the 3-entry array receive the toolbar and the frame layout by id; slot
        // 0 holds the root linear layout.
        sViewsWithIds.put(R.id.y6, 1);
        sViewsWithIds.put(R.id.sw, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // system dirty flag
    public long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, and onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; setting it keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as accepted without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, since no view value here
            // depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
