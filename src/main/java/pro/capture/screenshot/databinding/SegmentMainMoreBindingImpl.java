/*
 * Binds the "more" card, whose inner layout holds two included child bindings, one for the FAQ and
 * one for settings. The item and presenter set on this binding are handed to both children during
 * executeBindings, and then the children's own pending bindings run in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to both children, so
 * parent and children are dirtied, queried and owned together.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public class SegmentMainMoreBindingImpl extends SegmentMainMoreBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside binding slot 1 and fill slots 2 and 3, with their layout ids
        // given in the same order.
        includedLayouts.setIncludes(1, new String[] {"segment_capture_faq", "segment_capture_settings"},
            new int[] {2, 3},
            new int[] {R.layout.ft, R.layout.g0});
        viewsWithIds = null;
    }
    public final MaterialCardView cardView;
    public final LinearLayout rootLayout;
    public final SegmentCaptureFaqBinding faqInclude;
    public final SegmentCaptureSettingsBinding settingsInclude;

    public SegmentMainMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card, 1 the inner layout, and 2 and 3 the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public SegmentMainMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.faqInclude = (SegmentCaptureFaqBinding) bindings[2];
        // Registering the child as contained sends its rebind requests through this binding.
        setContainedBinding(this.faqInclude);
        this.settingsInclude = (SegmentCaptureSettingsBinding) bindings[3];
        setContainedBinding(this.settingsInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind redraws their own views too, not
        // just the values passed to them.
        this.faqInclude.invalidateAll();
        this.settingsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, even when this binding's own flags are zero.
        if (this.faqInclude.hasPendingBindings()) {
            return true;
        }
        if (this.settingsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setItem((ShareOptionsBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((MainActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ShareOptionsBuilder Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties any lifecycle-aware observers in the children to the same
        // owner as the parent.
        this.faqInclude.setLifecycleOwner(lifecycleOwner);
        this.settingsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareOptionsBuilder item = mItem;
        MainActivityPresenter presenter = mPresenter;
        // 0x6 means presenter or full rebind, and 0x5 means item or full rebind. For example,
        // setItem leaves 0x1, so only the item is passed on and the presenters stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.faqInclude.setPresenter(presenter);
            this.settingsInclude.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.faqInclude.setData(item);
            this.settingsInclude.setModel(item);
        }
        // Any bindings the children now have pending run right away, so the values pushed above
        // appear in this same pass.
        ViewDataBinding.executeBindingsOn(faqInclude);
        ViewDataBinding.executeBindingsOn(settingsInclude);
    }
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
