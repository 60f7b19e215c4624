/*
 * Holds a toolbar, a web view and a progress view with no data expressions, so the binding keeps
 * only a one-bit pending flag. mapBindings fills a four-slot array: slot 0 is the root
 * LinearLayout, and slots 1 to 3 are the id-only views listed in sViewsWithIds. invalidateAll sets
 * the flag and schedules a rebind. executeBindings just clears it, after which hasPendingBindings
 * reports false.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.pay.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 1);
        sViewsWithIds.put(R.id.zk, 2);
        sViewsWithIds.put(R.id.zi, 3);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x1 before any rebind
     * runs.
     */
    public long dPendingRebindFlags = -1L;

    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (pro.capture.screenshot.fragment.webcap.progress.WebProgressView) bindings[3]
                , (android.webkit.WebView) bindings[2]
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
        // There is nothing to bind, so a pass only clears the flag, under the same lock that
        // hasPendingBindings uses to read it.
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
