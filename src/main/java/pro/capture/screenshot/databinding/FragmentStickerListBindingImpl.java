/*
 * Maps a sticker list layout to its two views without binding any data. It has no includes, no
 * observed fields and no variables, and a pass only clears the flag set by invalidateAll.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.indicator.CirclePageIndicator;

public class FragmentStickerListBindingImpl extends FragmentStickerListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are found by id: R.id.v8 goes to slot 1, the RecyclerView, and R.id.v7 to slot 2,
        // the indicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v8, 1);
        sViewsWithIds.put(R.id.v7, 2);
    }
    public final LinearLayout mboundView0;

    public FragmentStickerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentStickerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (CirclePageIndicator) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit makes hasPendingBindings report work until the first pass runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
