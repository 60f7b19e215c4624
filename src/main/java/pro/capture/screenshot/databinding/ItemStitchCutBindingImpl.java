/*
 * Drives a stitch cut item from its CountingTracker and presenter. Setters and the two observable
 * callbacks set bits in mDirtyFlags under a lock and request a rebind; executeBindings snapshots
 * and clears those bits and runs only the blocks whose masks meet the snapshot. The tracker's
 * enabledFlag sets the icon's colour and clickability, its counter picks which of the two rows is
 * shown, and its limit becomes the tag of all four controls. The presenter is the click listener
 * of every control, and updateRegistration keeps the binding listening to the observables of
 * whichever model is current.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.CountingTracker;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.mvp.presenter.StitchEditPresenter;
import pro.capture.screenshot.pay.R;

public class ItemStitchCutBindingImpl extends ItemStitchCutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: model.enabledFlag, 0x2: model.count, 0x4: model, 0x8: presenter, 0x10: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * The root frame and both rows are known only to this class; the two rows change visibility
     * with the counter.
     */
    public final FrameLayout rootFrame;
    public final FlexboxLayout firstRow;
    public final FlexboxLayout secondRow;

    public ItemStitchCutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Index 0 is the root frame and 1 and 4 are the rows; 6, 5, 2 and 3 are the first button,
     * second button, third button and icon. The 2 local fields are enabledFlag (id 0) and counter
     * (id 1).
     */
    public ItemStitchCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (IconicsImageView) bindings[6]
                , (IconicsImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (IconicsImageView) bindings[3]
        );
        // Clears the layout's lookup tags. The buttons and icon receive the model's limit as their
        // tag on the first rebind.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.iconView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstRow = (FlexboxLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (FlexboxLayout) bindings[4];
        this.secondRow.setTag(null);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the numbers given to updateRegistration: 0 for enabledFlag, 1 for
        // the counter. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onStateChanged(ObservableBoolean Observable, int fieldId) {
        // Only a change reported with field id 0 sets the enabledFlag bit and returns true, which
        // lets the library request a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt Observable, int fieldId) {
        // Same rule for the counter, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void setPresenter(StitchEditPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setModel(CountingTracker model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 sets the presenter and id 5 the model; anything else returns false. A value of the
        // wrong type under either id fails its cast.
        if (9 == variableId) {
            setPresenter((StitchEditPresenter) variable);
        } else if (5 == variableId) {
            setModel((CountingTracker) variable);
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
        final CountingTracker model = mModel;
        final StitchEditPresenter presenter = mPresenter;

        // 0x1f covers every bit. The nested mask 0x1d leaves out only the counter bit, so a
        // counter change alone does not re-read enabledFlag.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                // read model.enabledFlag
                final androidx.databinding.ObservableBoolean modelEnabledFlag = (model != null) ? model.enabledFlag : null;
                // Registers the current flag as local field 0. Setting a new model moves the
                // listener to that model's flag, and a null model leaves no flag registered.
                updateRegistration(0, modelEnabledFlag);
                // read model.enabledFlag.get()
                final boolean modelEnabledFlagGet = (modelEnabledFlag) != null ? modelEnabledFlag.get() : false;

                // 0x15 is flag, model or invalidate-all, so a presenter change alone does not
                // recolour the icon. A true flag picks colour c7; a false flag or a null model
                // picks bk, and that colour is resolved before being applied.
                if ((dirtyFlags & 0x15L) != 0) {
                    final int viewColorRes = ((modelEnabledFlagGet)) ? (getColorFromResource(iconView, R.color.c7)) : (getColorFromResource(iconView, R.color.bk));
                    app.ui.binding2.ViewBindingsKt.setIconColorRes(this.iconView, viewColorRes);
                }

                // Runs on presenter changes too, since it needs both values. The presenter becomes
                // the icon's listener, and the icon is clickable only while the flag is true, so a
                // null model leaves it unclickable.
                ViewBindingAdapter.setOnClick(this.iconView, presenter, modelEnabledFlagGet);
            }
        }
        // 0x16 is counter, model or invalidate-all. A counter of 0 shows only firstRow, a counter
        // of 1 shows only secondRow, and 2 or more hides both; a null model counts as 0.
        if ((dirtyFlags & 0x16L) != 0) {
            // read model.count
            final androidx.databinding.ObservableInt modelCount = (model != null) ? model.counter : null;
            // Registers the counter as local field 1, so its changes come back through
            // onCountChanged.
            updateRegistration(1, modelCount);
            // read model.count.get()
            final int modelCountGet = (modelCount) != null ? modelCount.get() : 0;
            // read (model.count.get()) == (0)
            final boolean modelCountGet0 = (modelCountGet) == (0);
            // read (model.count.get()) == (1)
            final boolean modelCountGet1 = (modelCountGet) == (1);

            if ((dirtyFlags & 0x16L) != 0) {
                this.firstRow.setVisibility(modelCountGet0 ? View.VISIBLE : View.GONE);
                this.secondRow.setVisibility(modelCountGet1 ? View.VISIBLE : View.GONE);
            }
        }
        // 0x18 is presenter or invalidate-all. The icon is not set here; it gets its listener in
        // the enabledFlag block.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstButton.setOnClickListener(presenter);
            this.secondButton.setOnClickListener(presenter);
            this.thirdButton.setOnClickListener(presenter);
        }
        // 0x14 is model or invalidate-all. limit is a plain int read only here, so a change to it
        // shows after setModel or invalidateAll; a null model tags every control with 0.
        if ((dirtyFlags & 0x14L) != 0) {
            // read model.limit
            final int modelLimit = (model != null) ? model.limit : 0;
            this.firstButton.setTag(modelLimit);
            this.secondButton.setTag(modelLimit);
            this.thirdButton.setTag(modelLimit);
            this.iconView.setTag(modelLimit);
        }
    }
}
