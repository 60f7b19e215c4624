/*
 * Binds the switch card, a layout that includes five child bindings: general, floating, scroll,
 * shake and booter. The item and presenter set here are passed to every child in executeBindings,
 * and then each child's pending bindings run at once in that same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to all five children. A full rebind also
 * decides from a feature flag whether the scroll child is shown.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import app.misc.FeatureFlags;
import app.ui.binding2.ViewBindingsKt;
import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public class SegmentMainSwitchBindingImpl extends SegmentMainSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // All five includes hang under slot 1 and fill slots 2 to 6 in the order listed, so names,
        // slots and layout ids must stay aligned by position.
        includedLayouts.setIncludes(1, new String[] {"segment_capture_general", "segment_capture_floating", "segment_capture_scroll", "segment_capture_shake", "segment_capture_booter"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.fw, R.layout.fu, R.layout.fz, R.layout.g1, R.layout.fq});
        viewsWithIds = null;
    }
    public final MaterialCardView cardView;
    public final LinearLayout rootLayout;
    public final SegmentCaptureGeneralBinding generalInclude;
    public final SegmentCaptureFloatingBinding floatingInclude;
    public final SegmentCaptureScrollBinding scrollInclude;
    public final SegmentCaptureShakeBinding shakeInclude;
    public final SegmentCaptureBooterBinding booterInclude;

    public SegmentMainSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the card, 1 the inner layout, and 2 to 6 the children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public SegmentMainSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.generalInclude = (SegmentCaptureGeneralBinding) bindings[2];
        // Each child is registered as contained, so its rebind requests go through this binding.
        setContainedBinding(this.generalInclude);
        this.floatingInclude = (SegmentCaptureFloatingBinding) bindings[3];
        setContainedBinding(this.floatingInclude);
        this.scrollInclude = (SegmentCaptureScrollBinding) bindings[4];
        setContainedBinding(this.scrollInclude);
        this.shakeInclude = (SegmentCaptureShakeBinding) bindings[5];
        setContainedBinding(this.shakeInclude);
        this.booterInclude = (SegmentCaptureBooterBinding) bindings[6];
        setContainedBinding(this.booterInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit remains; it matches both masks in executeBindings, so
                // every child gets the presenter and the item again.
                dirtyFlags = 0x4L;
        }
        this.generalInclude.invalidateAll();
        this.floatingInclude.invalidateAll();
        this.scrollInclude.invalidateAll();
        this.shakeInclude.invalidateAll();
        this.booterInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn, and the first one with pending work returns true.
        if (this.generalInclude.hasPendingBindings()) {
            return true;
        }
        if (this.floatingInclude.hasPendingBindings()) {
            return true;
        }
        if (this.scrollInclude.hasPendingBindings()) {
            return true;
        }
        if (this.shakeInclude.hasPendingBindings()) {
            return true;
        }
        if (this.booterInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 21 and 9 are refused with false; a value of the wrong class throws a
        // ClassCastException at the cast.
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
        // Sets bit 0x1, notifies observers of property 21 and schedules a rebind; the children
        // receive the item only when that rebind runs.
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
        // Every child gets the same owner, so lifecycle-aware values in the children follow this
        // binding's owner.
        this.generalInclude.setLifecycleOwner(lifecycleOwner);
        this.floatingInclude.setLifecycleOwner(lifecycleOwner);
        this.scrollInclude.setLifecycleOwner(lifecycleOwner);
        this.shakeInclude.setLifecycleOwner(lifecycleOwner);
        this.booterInclude.setLifecycleOwner(lifecycleOwner);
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
        // after setPresenter alone the flags are 0x2, so the presenters go down but the items are
        // not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            this.generalInclude.setPresenter(presenter);
            this.floatingInclude.setPresenter(presenter);
            this.scrollInclude.setPresenter(presenter);
            this.shakeInclude.setPresenter(presenter);
            this.booterInclude.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The children name their item variable differently, so some take it through setModel
            // and others through setData.
            this.generalInclude.setModel(item);
            this.floatingInclude.setData(item);
            this.scrollInclude.setModel(item);
            this.shakeInclude.setModel(item);
            this.booterInclude.setData(item);
        }
        // Visibility is read only on a full rebind, so a change to the feature flag shows after
        // invalidateAll, not after setting the item or presenter.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingsKt.setVisible(this.scrollInclude.getRoot(), FeatureFlags.isAutoScrollStitchEnabled());
        }
        // Running the children here applies the values just pushed in this same pass instead of
        // waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(generalInclude);
        ViewDataBinding.executeBindingsOn(floatingInclude);
        ViewDataBinding.executeBindingsOn(scrollInclude);
        ViewDataBinding.executeBindingsOn(shakeInclude);
        ViewDataBinding.executeBindingsOn(booterInclude);
    }
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
