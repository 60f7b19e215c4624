/*
 * Maps the layout's views into an eight-slot array and casts them into the base-class fields. Slot
 * 0 is the root LinearLayout, and slots 1 to 7 come from the ids in sViewsWithIds. There are no
 * variables or expressions, so the only state is dPendingRebindFlags. invalidateAll sets it to 1
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.pay.R;

public class DialogEditSaveBindingImpl extends DialogEditSaveBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Through the constructor, these slots end up as follows: slot 1 is cropRow, 2
        // cropSpinner, 3 labelRow, 4 labelSpinner, 5 numberRow, 6 numberSpinner and 7
        // dontAskCheckBox.
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.tk, 2);
        sViewsWithIds.put(R.id.qt, 3);
        sViewsWithIds.put(R.id.qs, 4);
        sViewsWithIds.put(R.id.jg, 5);
        sViewsWithIds.put(R.id.jf, 6);
        sViewsWithIds.put(R.id.p4, 7);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 1.
     */
    public long dPendingRebindFlags = -1L;

    public DialogEditSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogEditSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 6, 5, 7, 4, 3, 2, 1 to match the base constructor's
        // parameter order; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (pro.capture.screenshot.widget.EnhanceSpinner) bindings[6]
                , (com.google.android.flexbox.FlexboxLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (pro.capture.screenshot.widget.EnhanceSpinner) bindings[4]
                , (com.google.android.flexbox.FlexboxLayout) bindings[3]
                , (pro.capture.screenshot.widget.EnhanceSpinner) bindings[2]
                , (com.google.android.flexbox.FlexboxLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag under the lock that
        // hasPendingBindings also takes.
        synchronized (this) {
            dPendingRebindFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dPendingRebindFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dPendingRebindFlags = 0x1L;
        }
        requestRebind();
    }
}
