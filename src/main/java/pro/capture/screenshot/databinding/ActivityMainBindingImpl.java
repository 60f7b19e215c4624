/*
 * Binds main layout a6 onto ActivityMainBinding's fields and takes no input from variables.
 * setVariable accepts the view model and presenter ids, but their setters store nothing.
 * executeBindings therefore has one job: disabling the view pager on a full rebind, which the
 * constructor's invalidateAll triggers.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 7; slot 0 is the CoordinatorLayout root and slot 1 the view pager,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 2);
        sViewsWithIds.put(R.id.qb, 3);
        sViewsWithIds.put(R.id.qa, 4);
        sViewsWithIds.put(R.id.jv, 5);
        sViewsWithIds.put(R.id.dl, 6);
        sViewsWithIds.put(R.id.m4, 7);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to whatsnewIconFrame, which the base class stores as contentFrame; slot 5
        // becomes bannerFrame and slot 7 bottomNavigation.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.bravolia.module.kernel.widget.bottomview.BottomNavigationViewEx) bindings[7]
            , (pro.capture.screenshot.widget.EnableViewPager) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.viewPager.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for ids 21 and 9 even though both setters drop the value, so callers see
        // the variable as handled.
        boolean __androidx_dualengine_variable_value_is_handled = false;
        if (21 == variableId) {
            setViewModel((app.ui.builder.ShareOptionsBuilder) variable);
            __androidx_dualengine_variable_value_is_handled = true;
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.MainActivityPresenter) variable);
            __androidx_dualengine_variable_value_is_handled = true;
        }
        return __androidx_dualengine_variable_value_is_handled;
    }

    public void setViewModel(app.ui.builder.ShareOptionsBuilder ViewModel) {
    }
    public void setPresenter(pro.capture.screenshot.mvp.presenter.MainActivityPresenter Presenter) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Within this class only invalidateAll sets bit 0x4, so paging is disabled on the first
        // pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                this.viewPager.setEnabled(false);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    // bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }
}
