/*
 * Binds a card whose content layout includes four child bindings, and fans one ShareOptionsBuilder
 * model and one MainActivityPresenter out to all of them. setModel sets dirty bit 1 and
 * setPresenter bit 2, and invalidateAll sets bit 4 and also invalidates every child.
 * executeBindings pushes the presenter or model only when the matching bits are set, then always
 * runs each child's pending bindings. Lifecycle owner, pending checks and invalidation are all
 * forwarded to the children, so the five bindings act as one.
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

public class SegmentMainFormatBindingImpl extends SegmentMainFormatBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all: 0 the card, 1 the content layout, and 2 to 5 the four included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Layout index 1, the content layout, contains the four includes. The names, binding slots
        // and layout resources are matched by position, so the three arrays must stay in the same
        // order.
        sIncludes.setIncludes(1, new String[]{"segment_capture_format", "segment_capture_quality", "segment_capture_prefix", "segment_capture_exclude"},
        new int[]{2, 3, 4, 5},
        new int[]{R.layout.fv, R.layout.fy, R.layout.fx, R.layout.fs});
    }
    static {
    	// No view is registered by id; every slot is found through binding tags or includes.
    	sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 4. Bit 1 marks the
     * model, bit 2 the presenter and bit 4 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView cardView;
    public final LinearLayout contentLayout;
    public final SegmentCaptureFormatBinding captureFormatBinding;
    public final SegmentCaptureQualityBinding captureQualityBinding;
    public final SegmentCapturePrefixBinding capturePrefixBinding;
    public final SegmentCaptureExcludeBinding captureExcludeBinding;

    public SegmentMainFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(MainActivityPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 2 is picked up by the 0x6 mask in executeBindings, so only the children's
            // presenters are updated.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setModel(ShareOptionsBuilder viewModel) {
        this.formatModel = viewModel;
        synchronized (this) {
            // Bit 1 is picked up only by the 0x5 mask, so a model change does not reassign
            // presenters.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner owner)
    {
        // Each child gets the same owner, so LiveData bindings inside the includes follow this
        // binding's lifecycle.
        super.setLifecycleOwner(owner);
        captureFormatBinding.setLifecycleOwner(owner);
        captureQualityBinding.setLifecycleOwner(owner);
        capturePrefixBinding.setLifecycleOwner(owner);
        captureExcludeBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the model variable id, 9 the presenter's
        if (21 == variableId) {
            setModel((ShareOptionsBuilder) variable);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags; any one of them with pending
        // work makes the whole card report pending.
        if (captureFormatBinding.hasPendingBindings()) {
            return true;
        }
        if (captureQualityBinding.hasPendingBindings()) {
            return true;
        }
        if (capturePrefixBinding.hasPendingBindings()) {
            return true;
        }
        if (captureExcludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long ifCapDirtyFlags;
        synchronized (this) {
            // Flags are swapped out under the lock so setters called during this pass set bits for
            // the next one.
            ifCapDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareOptionsBuilder formatModel = this.formatModel;
        MainActivityPresenter presenter = this.presenter;

        // For example, after only setModel the flags are 1: 1 & 6 = 0 skips this block, and 1 & 5
        // = 1 runs the model block. After construction the flags are 4, which passes both masks.
        if ((ifCapDirtyFlags & 0x6L) != 0) {
            this.captureFormatBinding.setPresenter(presenter);
            this.captureQualityBinding.setPresenter(presenter);
            this.capturePrefixBinding.setPresenter(presenter);
            this.captureExcludeBinding.setPresenter(presenter);
        }
        if ((ifCapDirtyFlags & 0x5L) != 0) {
            this.captureFormatBinding.setModel(formatModel);
            this.captureQualityBinding.setModel(formatModel);
            this.capturePrefixBinding.setModel(formatModel);
            // The exclude child takes the model through setData rather than setModel.
            this.captureExcludeBinding.setData(formatModel);
        }
        // Runs unconditionally, so changes pending inside the children are applied even when this
        // binding's own flags were zero.
        ViewDataBinding.executeBindingsOn(captureFormatBinding);
        ViewDataBinding.executeBindingsOn(captureQualityBinding);
        ViewDataBinding.executeBindingsOn(capturePrefixBinding);
        ViewDataBinding.executeBindingsOn(captureExcludeBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x04L;
        }
        // Children are invalidated before the rebind request so the next pass refreshes them as
        // well.
        captureFormatBinding.invalidateAll();
        captureQualityBinding.invalidateAll();
        capturePrefixBinding.invalidateAll();
        captureExcludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SegmentMainFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) objects[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);
        this.captureFormatBinding = (SegmentCaptureFormatBinding) objects[2];
        // Registering each include as a contained binding attaches it to this binding; children
        // are wired in slot order 2 to 5.
        setContainedBinding(this.captureFormatBinding);
        this.captureQualityBinding = (SegmentCaptureQualityBinding) objects[3];
        setContainedBinding(this.captureQualityBinding);
        this.capturePrefixBinding = (SegmentCapturePrefixBinding) objects[4];
        setContainedBinding(this.capturePrefixBinding);
        this.captureExcludeBinding = (SegmentCaptureExcludeBinding) objects[5];
        setContainedBinding(this.captureExcludeBinding);
        setRootTag(root);
        // Bit 4 plus the child invalidations ensure the first pass sets both presenter and model
        // on every include.
        invalidateAll();
    }
}
