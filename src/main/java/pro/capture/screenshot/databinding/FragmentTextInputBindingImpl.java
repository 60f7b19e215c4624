/*
 * Wires the text input layout's views into its binding without any data expressions. The
 * constructor maps four slots, the root by tag and three children by id. It then calls
 * invalidateAll(), which sets one dirty bit; the next executeBindings() clears that bit without
 * updating any view. With no observables, hasPendingBindings() is true only between
 * invalidateAll() and that pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.pay.R;

public class FragmentTextInputBindingImpl extends FragmentTextInputBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the left icon, the right icon and the input text, found by the ids
        // R.id.x5, R.id.x9 and R.id.x_.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x5, 1);
        sViewsWithIds.put(R.id.x9, 2);
        sViewsWithIds.put(R.id.x_, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentTextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
            , (pro.capture.screenshot.widget.InputEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the root's tag is cleared, because the three children were located by id rather
        // than by tag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings() clears it without changing any view.
                mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

}
