/*
 * Binds the second main layout, whose root includes segment_main_switch as a nested binding. On
 * each rebind, the view model and presenter given to this binding are handed down to the nested
 * one, and executeBindingsOn then runs the nested binding's own pass at once. Pending state,
 * lifecycle owner and full invalidation are forwarded in the same way, so the parent and the
 * nested binding stay in step.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pro.capture.screenshot.pay.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The include entry places the nested binding for layout gg, tagged
        // segment_main_switch, at slot 1 inside the root at slot 0, and the id map fills slots 2
        // to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"segment_main_switch"}
            , new int[] {1}
            , new int[] {R.layout.gg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 2);
        sViewsWithIds.put(R.id.zg, 3);
        sViewsWithIds.put(R.id.ve, 4);
        sViewsWithIds.put(R.id.vi, 5);
        sViewsWithIds.put(R.id.mi, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Nested binding for the included segment; it receives this binding's presenter as its
     * presenter and this binding's view model as its item.
     */
    public final pro.capture.screenshot.databinding.SegmentMainSwitchBinding mboundView1;

    public ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes nothing itself, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pro.capture.screenshot.databinding.SegmentMainSwitchBinding) bindings[1];
        // Links the nested binding to this one so that its rebinds run as part of this binding.
        setContainedBinding(mboundView1);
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
        // A dirty nested binding counts as pending even when this binding's own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so a new view model triggers setItem but does not
            // re-send the presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(pro.capture.screenshot.mvp.presenter.MainActivityPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding observes with the same lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.builder.ShareOptionsBuilder viewModel = this.viewModel;
        pro.capture.screenshot.mvp.presenter.MainActivityPresenter presenter = this.presenter;

        // 0x6 is presenter or full rebind; 0x5 is view model or full rebind. Example: after
        // setViewModel only bit 0x1 is set, so setItem runs and setPresenter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView1.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setItem(viewModel);
        }
        // Runs the nested binding's pending pass synchronously, so the values just handed to it
        // are applied in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding too means a full rebind here also recomputes every view
        // of the segment.
        mboundView1.invalidateAll();
        requestRebind();
    }
    // dirty flag
    // bit 0: view model, bit 1: presenter, bit 2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }
}
