/*
 * Binds a layout that contains an included search bar binding, a toolbar, a scroll view, an ad
 * container and a text view. Both constructors end in the three-argument one. That constructor
 * receives the views found by mapBindings in a seven-slot array and passes slots 3 to 6 to the
 * superclass. All the methods share one long of dirty bits, guarded by synchronizing on this:
 * invalidateAll and onChangeSearchBar raise bits, and executeBindings and hasPendingBindings read
 * them. The included search bar keeps its own pending state, so pending checks, invalidation,
 * lifecycle owner and rebinds are also forwarded to it.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import pro.capture.screenshot.pay.R;

public class ActivityWebCapBindingImpl extends ActivityWebCapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, one for each view index from 0 to 6; the include sits under the view at
        // index 1, and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1, new String[]{"widget_search_bar"}, new int[]{3}, new int[]{R.layout.ho});
        // Views that have ids but no bound expressions, placed in the fixed slots 4, 5 and 6 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 4);
        sViewsWithIds.put(R.id.zj, 5);
        sViewsWithIds.put(R.id.z9, 6);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView2;

    // bit 0: search bar changed, bit 1: rebind everything
    public long dPendingRebindFlags = -1L;

    public ActivityWebCapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the views under root and passes them on as the array that the other constructor
        // casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityWebCapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the search bar is the only observed field, and
        // onFieldChange reports it as localFieldId 0.
        super(bindingComponent, root, 1
                , (pro.capture.screenshot.databinding.WidgetSearchBarBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.bravolia.module.ad.view.AdContainerView) bindings[6]
                , (android.widget.ScrollView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared because they only serve mapBindings while it locates views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers searchBar as a binding contained in this one, so the search bar is tracked as
        // part of it.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings sets the text, and also invalidates the search
        // bar.
        invalidateAll();
    }

    /**
     * Only field id 0 is handled: it sets bit 0 and returns true. Any other field id returns false
     * and leaves the flags unchanged.
     */
    public final boolean onChangeSearchBar(pro.capture.screenshot.databinding.WidgetSearchBarBinding searchBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dPendingRebindFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBar((pro.capture.screenshot.databinding.WidgetSearchBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The search bar is a separate binding, so it is given the same lifecycle owner here.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a bit set by another thread after
        // this point is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = dPendingRebindFlags;
            dPendingRebindFlags = 0;
        }
        // Only bit 1 drives the text. For example, flags of 0x1 from onChangeSearchBar skip this
        // branch and reach only the search bar below.
        if ((dirtyFlags & 0x2) != 0) {
            // The text is one string resource formatted with a second string resource as its
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.e0o, mboundView2.getResources().getString(R.string.ba)));
        }
        // Runs on every pass whatever the flags are; the search bar decides from its own state
        // whether it has work to do.
        executeBindingsOn(searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dPendingRebindFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so an earlier bit 0 is dropped; the search
            // bar still gets rebound because executeBindings calls it on every pass.
            dPendingRebindFlags = 0x2L;
        }
        // The search bar is invalidated before the rebind is requested, so both are dirty when the
        // scheduled pass runs.
        searchBar.invalidateAll();
        requestRebind();
    }
}
