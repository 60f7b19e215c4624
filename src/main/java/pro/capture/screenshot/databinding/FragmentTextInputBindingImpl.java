package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.l.e_2;

import pro.capture.screenshot.pay.R;

public class FragmentTextInputBindingImpl extends FragmentTextInputBinding  {

    public static final ViewDataBinding.g_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are looked up by view id and the root is slot 0, so the constructor asks
        // for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x5, 1);
        sViewsWithIds.put(R.id.x9, 2);
        sViewsWithIds.put(R.id.x_, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentTextInputBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.J0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTextInputBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so R0 always returns false.
        super(bindingComponent, root, 0
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[2]
            , (pro.capture.screenshot.widget.InputEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.e1(root);
        this.x0();
    }

    @Override
    public void x0() {
        synchronized(this) {
                // 0x1 is the only bit, and x() clears it without changing any view.
                mDirtyFlags = 0x1L;
        }
        this.X0();
    }

    @Override
    public boolean q0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean R0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void x() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean k1(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

}
