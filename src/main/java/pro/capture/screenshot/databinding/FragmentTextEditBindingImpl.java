/*
 * Binds a fragment layout whose root LinearLayout includes the segment edit layout and holds one
 * more view found by id. All view updates happen in the included binding. The constructor maps
 * three slots, links the included binding and calls invalidateAll(), which marks both bindings
 * dirty and requests a rebind. executeBindings() clears this binding's flags and then runs the
 * included binding's pending work. hasPendingBindings() reports work in either binding.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.model.IconTextItem;
import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.TextEditPresenter;
import pro.capture.screenshot.pay.R;

public class FragmentTextEditBindingImpl extends FragmentTextEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included segment layout at 1 inside it, and the view
        // with id R.id.xa at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"segment_edit_text"}, new int[]{1}, new int[]{R.layout.g7});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xa, 2);
    }
    public final LinearLayout rootLayout;
    /**
     * All bits start set, so any check before the first invalidateAll() sees this binding as dirty.
     */
    public long mDirtyFlags = -1L;

    public FragmentTextEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (pro.capture.screenshot.databinding.SegmentEditTextBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        this.setContainedBinding(segmentBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier change bits are replaced; 0x10 alone keeps
                // hasPendingBindings() true until the next executeBindings().
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, because executeBindings() only forwards to it
        // and computes nothing here.
        segmentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (segmentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        segmentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSegmentEditText((pro.capture.screenshot.databinding.SegmentEditTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSegmentEditText(pro.capture.screenshot.databinding.SegmentEditTextBinding SegmentEditText, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; any other id returns
        // false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without testing which bits were set, since the only work is
            // forwarding to the included binding.
            mDirtyFlags = 0;
        }
        // only the included segment layout has bindings of its own
        ViewDataBinding.executeBindingsOn(this.segmentBinding);
    }

    public void setSegments(List<IconTextItem> segments) {

        this.items = segments;
    }
    public void setPresenter(TextEditPresenter presenter) {

    }
    public void setTextStyle(TextStyleBuilder textStyle) {

    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 6, 9 or 21, so a caller can tell this binding did
        // not take the variable.
        if (6 == variableId) {
            setSegments((List<IconTextItem>) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextEditPresenter) variable);
        }
        else if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
