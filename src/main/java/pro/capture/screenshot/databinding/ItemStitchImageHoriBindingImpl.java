/*
 * Binds one stitch-image item to its views, and the only value it writes is the slider's
 * visibility, taken from the model's counter observable. A model arrives through setImageItem or
 * setVariable(5, ...), which marks bit 0x2 and requests a rebind. A change from the observed
 * counter comes in through onFieldChange and marks bit 0x1. executeBindings later takes and clears
 * the bits under the lock, registers the current counter as local field 0 and shows the slider
 * only while the counter holds 1.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.model.BaseTracker;
import app.model.CropController;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.cutableview.CutableFrameLayout;
import pro.capture.screenshot.widget.cutableview.CutableImageView;
import pro.capture.screenshot.widget.rangeslider.RangeSlider;

/**
 * Dirty bits: 0x1 means the counter reported a change, 0x2 means the model was replaced and 0x4
 * means a full rebind. executeBindings() acts when any bit in 0x7 is set.
 */
public class ItemStitchImageHoriBindingImpl extends ItemStitchImageHoriBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the view with this id at index 2 of the array that mapBindings fills, which the
        // second constructor casts to CutableImageView; frame and slider take indexes 0 and 1.
        sViewsWithIds.put(R.id.kw, 2);
    }
    // 状态字节，用于绑定
    public long mDirtyFlags = -1L;
    public ItemStitchImageHoriBindingImpl(DataBindingComponent b, View root) {
        this(b, root, ViewDataBinding.mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemStitchImageHoriBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which executeBindings registers to the
        // model's counter.
        super(bindingComponent, root, 1
                , (CutableFrameLayout) bindings[0]
                , (RangeSlider) bindings[1]
                , (CutableImageView) bindings[2]
        );
        this.frame.setTag(null);
        this.slider.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x4 alone and schedules the first bind, so the
        // slider gets a visibility even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        boolean variableSet = true;
        if (5 == variableId) {
            setImageItem((CropController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageItem(CropController ImageItem) {
        this.mModel = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(5) tells listeners on this binding that variable 5 changed;
        // requestRebind then schedules executeBindings to act on bit 0x2.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImageState(androidx.databinding.ObservableInt ImageState, int fieldId) {
        // Field id 0 is the whole-value change that an ObservableInt sends when set; returning
        // true lets the framework schedule a rebind, while other ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // the views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseTracker imageItem = mModel;
        int imageStateGet = 0;
        int vMboundView1VisibilitygetImageStateGetInt1VISIBLEGONE = 0;
        androidx.databinding.ObservableInt imageState = null;
        boolean imageStateGetInt1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (imageItem != null) {
                    // read imageItem.counter
                    imageState = imageItem.counter;
                }
                // Registering on every pass moves the listener from an earlier model's counter to
                // the current one; with no model the argument is null and the old registration is
                // dropped.
                updateRegistration(0, imageState);


                if (imageState != null) {
                    // read imageItem.counter.get()
                    imageStateGet = imageState.get();
                }


                // read imageItem.counter.get() == 1
                imageStateGetInt1 = (imageStateGet) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(imageStateGetInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read imageItem.counter.get() == 1 ? View.VISIBLE : View.GONE
                vMboundView1VisibilitygetImageStateGetInt1VISIBLEGONE = ((imageStateGetInt1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a counter of 1 gives VISIBLE; a counter of 0 or 2, or no model at all (the
            // value stays 0), gives GONE.
            this.slider.setVisibility(vMboundView1VisibilitygetImageStateGetInt1VISIBLEGONE);
        }
    }
}
