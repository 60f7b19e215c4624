/*
 * Shows or hides a stitch image item's range slider from its CropController's counter. setModel
 * and counter changes set bits in mDirtyFlags under a lock and ask for a rebind; executeBindings
 * snapshots and clears them, re-registers the counter of the current model and makes the slider
 * visible only when the counter is 1. Frame and image are only located here; this class binds
 * nothing to them.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.model.BaseTracker;
import app.model.CropController;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.cutableview.CutableFrameLayout;
import pro.capture.screenshot.widget.cutableview.CutableImageView;
import pro.capture.screenshot.widget.rangeslider.RangeSlider;

public class ItemStitchImageBindingImpl extends ItemStitchImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views by id as well as by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0x1: model.counter, 0x2: model, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    static {
        // The view with this id is stored at index 2, the image, which carries no lookup tag and
        // is found by its id instead.
        sViewsWithIds.put(R.id.kw, 2);
    }

    public ItemStitchImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: indexes 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemStitchImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the frame, 1 the slider and 2 the image. The single local field is the
        // model's counter.
        super(bindingComponent, root, 1
                , (CutableFrameLayout) bindings[0]
                , (RangeSlider) bindings[1]
                , (CutableImageView) bindings[2]
        );
        // Only frame and slider carry lookup tags to clear; the image was found by id.
        this.frame.setTag(null);
        this.slider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The counter is the only registered field, as id 0; other ids return false.
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt Observable, int fieldId) {
        // Only field id 0 marks the counter dirty and returns true, which lets the library request
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setModel(CropController model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted. A value that is not a CropController fails the cast.
        if (5 == variableId) {
            setModel((CropController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the update wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Read as BaseTracker, which the assignment shows CropController to be; only counter is
        // needed here.
        final BaseTracker model = mModel;

        // 0x7 covers every bit. A counter of 1 shows the slider; 0, 2 or a null model hides it
        // with GONE, so it takes no space.
        if ((dirtyFlags & 0x7L) != 0) {
            // read model.counter
            final androidx.databinding.ObservableInt modelCounter = (model) != null ? model.counter : null;
            // Listens to the current model's counter as local field 0, moving the registration
            // when the model is replaced.
            updateRegistration(0, modelCounter);
            // read model.counter.get()
            final int modelCounterGet = (modelCounter) != null ? modelCounter.get() : 0;
            // read (model.counter.get()) == (1)
            final boolean modelCounterGet1 = (modelCounterGet) == (1);

            if ((dirtyFlags & 0x7L) != 0) {
                this.slider.setVisibility(modelCounterGet1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
