/*
 * Keeps the vertical stitch cut item in step with a CountingTracker and a presenter. Setters and
 * the observable callbacks record dirty bits under a lock and ask for a rebind; executeBindings
 * takes and clears a snapshot of those bits and updates only the affected views. enabledFlag
 * colours the icon and makes it clickable, the counter chooses between the two rows, limit is
 * copied into the controls' tags, and the presenter handles clicks on all four controls.
 * Observable registrations follow the current model through updateRegistration.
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

public class ItemStitchCutVertBindingImpl extends ItemStitchCutVertBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: model.enabledFlag, 0x2: model.count, 0x4: model, 0x8: presenter, 0x10: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Frame and rows exist only in this class; the rows' visibility follows the counter.
     */
    public final FrameLayout rootFrame;
    public final FlexboxLayout firstRow;
    public final FlexboxLayout secondRow;

    public ItemStitchCutVertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Views sit at these indexes: 0 frame, 1 and 4 the rows, 5 first button, 6 second button, 3
     * third button, 2 icon. Two local fields are observed: enabledFlag as id 0 and the counter as
     * id 1.
     */
    public ItemStitchCutVertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (IconicsImageView) bindings[5]
                , (IconicsImageView) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (IconicsImageView) bindings[2]
        );
        // Removes the layout's lookup tags. The buttons and icon get the limit as their tag at the
        // first rebind.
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
        // Ids match those passed to updateRegistration in executeBindings; unknown ids cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onStateChanged(ObservableBoolean Observable, int fieldId) {
        // Only field id 0 marks enabledFlag dirty. Returning true lets the library request a
        // rebind, and false means nothing to do.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt Observable, int fieldId) {
        // The counter's equivalent, marking bit 0x2.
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
        // Accepts only ids 9 (presenter) and 5 (model) and returns false otherwise. Passing the
        // wrong type under either id fails the cast.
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
            // Taken and cleared under the lock; bits set meanwhile survive for the next pass.
            mDirtyFlags = 0;
        }
        final CountingTracker model = mModel;
        final StitchEditPresenter presenter = mPresenter;

        // 0x1f is every bit. The inner mask 0x1d excludes only the counter bit, so counter updates
        // skip the flag work.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                // read model.enabledFlag
                final androidx.databinding.ObservableBoolean modelEnabledFlag = (model != null) ? model.enabledFlag : null;
                // Listens to the current model's flag as local field 0. A replaced model moves the
                // registration, and a null model leaves it empty.
                updateRegistration(0, modelEnabledFlag);
                // read model.enabledFlag.get()
                final boolean modelEnabledFlagGet = (modelEnabledFlag) != null ? modelEnabledFlag.get() : false;

                // 0x15 means flag, model or invalidate-all. Enabled uses colour c7, while disabled
                // or no model uses bk; the colour is resolved from resources first.
                if ((dirtyFlags & 0x15L) != 0) {
                    final int viewColorRes = ((modelEnabledFlagGet)) ? (getColorFromResource(iconView, R.color.c7)) : (getColorFromResource(iconView, R.color.bk));
                    app.ui.binding2.ViewBindingsKt.setIconColorRes(this.iconView, viewColorRes);
                }

                // Also runs when only the presenter changed. The presenter is set as the listener,
                // and clickability equals the flag, so the icon is clickable only while
                // enabledFlag is true.
                ViewBindingAdapter.setOnClick(this.iconView, presenter, modelEnabledFlagGet);
            }
        }
        // 0x16 means counter, model or invalidate-all. With counter 1 only secondRow shows, with 0
        // or a null model only firstRow shows, and with 3 neither does.
        if ((dirtyFlags & 0x16L) != 0) {
            // read model.count
            final androidx.databinding.ObservableInt modelCount = (model != null) ? model.counter : null;
            // Counter is local field 1 and reports back through onCountChanged.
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
        // 0x18 means presenter or invalidate-all. The icon's listener is handled in the
        // enabledFlag block.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstButton.setOnClickListener(presenter);
            this.secondButton.setOnClickListener(presenter);
            this.thirdButton.setOnClickListener(presenter);
        }
        // 0x14 means model or invalidate-all. limit is not observable, so updates to it appear
        // only after setModel or invalidateAll; no model gives tag 0.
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
