/*
 * Binds the stitch screen's four icon buttons to a model's three observable fields, enabled, mode
 * and visible, and to a StitchEditPresenter. Observable changes and setters only set bits in
 * mDirtyFlags: 0x1 for enabled, 0x2 for mode, 0x4 for visible, 0x8 for the model, 0x10 for the
 * presenter and 0x20 for a full invalidation. executeBindings takes and clears those bits under
 * the lock. It then uses masks to recompute only what each change affects: 0x29 for alpha, 0x2a
 * for the share icon's drawable, 0x2d for the enabled state and 0x30 for click listeners.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.builder.RoundedBuilder;

import pro.capture.screenshot.mvp.presenter.StitchEditPresenter;
import pro.capture.screenshot.pay.R;

public class ActivityStitchBindingImpl extends ActivityStitchBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression go to slots 5 to 10 of the 11-entry array;
        // slots 0 to 4 hold the root layout and the four icon buttons.
        sViewsWithIds.put(R.id.y6, 5);
        sViewsWithIds.put(R.id.hz, 6);
        sViewsWithIds.put(R.id.i_, 7);
        sViewsWithIds.put(R.id.vf, 8);
        sViewsWithIds.put(R.id.i9, 9);
        sViewsWithIds.put(R.id.i2, 10);
    }
    /**
     * Created on the first pass that has a presenter and reused afterwards.
     */
    public StitchClickListener clickListener;
    // system dirty flag
    public long mDirtyFlags = -1L;

    public ActivityStitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityStitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for enabled, 1 for mode and 2 for visible, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.bravolia.module.ad.view.AdContainerView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.bravolia.module.kernel.widget.StateView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (pro.capture.screenshot.widget.IconTextView) bindings[4]
            , (pro.capture.screenshot.widget.IconTextView) bindings[1]
            , (pro.capture.screenshot.widget.IconTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (pro.capture.screenshot.widget.IconTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags of the bound views once they are mapped, then marks the root with this
        // binding and schedules the first full pass.
        this.ivPreview.setTag(null);
        this.ivEdit.setTag(null);
        this.ivShare.setTag(null);
        this.ivRemove.setTag(null);
        this.relativeLayout.setTag(null);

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
            // Bit 0x20 lies in every mask tested in executeBindings, so the next pass reapplies
            // alpha, enabled state, drawable and listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMode((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelEnabled(ObservableBoolean model_enabled, int fieldId) {
        // Bit 0x1 falls in both 0x29 and 0x2d, so a change to enabled recomputes both alpha and
        // the enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelVisible(ObservableBoolean model_visible, int fieldId) {
        // Bit 0x4 reaches only mask 0x2d, so a visibility change updates the enabled state but
        // leaves alpha and the drawable alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMode(ObservableInt model_mode, int fieldId) {
        // Bit 0x2 reaches only mask 0x2a, which refreshes the share icon's top drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 21 and 9 return false; a value of the wrong type for either id throws
        // ClassCastException.
        if (21 == variableId) {
            setModel((app.ui.builder.RoundedBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.StitchEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.ui.builder.RoundedBuilder Model) {
        // Bit 0x8 lies in the alpha, drawable and enabled-state masks, so a new model has all
        // three observables read and registered again.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(pro.capture.screenshot.mvp.presenter.StitchEditPresenter Presenter) {
        // Bit 0x10 reaches only mask 0x30, so a presenter change rewires the listeners without
        // touching model-driven values.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A non-null model that is not a StitchEditModel throws ClassCastException here; a null
        // model passes, and every value below keeps its default.
        app.mvp.model.StitchEditModel model = (app.mvp.model.StitchEditModel) this.model;
        StitchEditPresenter presenter = this.presenter;

        ObservableBoolean modelEnabled = null;
        boolean modelEnabledGetValue = false;
        String modelModeDrawableTop = null;
        boolean modelVisibleGetValue = false;
        float modelEnabledAlpha = 0;
        boolean modelEnabledGetValueNOT = false;
        boolean viewsEnabled = false;
        android.view.View.OnClickListener presenterAndroidViewViewOnClickListener = null;

        // 0x2f covers every bit except the presenter's, so any model-side change enters this
        // block.
        if ((dirtyFlags & 0x2fL) != 0) {

            if((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                }
                // Registers the current enabled object in slot 0 so that later changes call
                // onChangeModelEnabled; doing this on each pass follows the model when it is
                // replaced.
                updateRegistration(0, modelEnabled);


                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGetValue = modelEnabled.get();
                }
                if(modelEnabledGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Example: enabled true gives alpha 0.5, while enabled false, or a null model,
                // gives 1.0.
                modelEnabledAlpha = modelEnabledGetValue ? 0.5F : 1.0F;
            }

            if((dirtyFlags & 0x2aL) != 0) {
                ObservableInt modelMode = null;
                int modelModeGetValue = 0;

                    if (model != null) {
                        // read model.mode
                        modelMode = model.mode;
                    }
                updateRegistration(1, modelMode);

                if (modelMode != null) {
                    // read model.mode.get()
                    modelModeGetValue = modelMode.get();
                }

                // Only a mode of exactly 1 selects the first string; any other value, including 0
                // from a null model, selects the second.
                boolean modelMode1 = (modelModeGetValue) == (1);
                    if(modelMode1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                modelModeDrawableTop = this.ivShare.getResources()
                        .getString(modelMode1 ? R.string.byf : R.string.byh);
            }

            // Reads visible whenever enabled, visible or the model changed, because the buttons'
            // enabled state depends on both fields.
            if((dirtyFlags & 0x2dL) != 0) {
                ObservableBoolean modelVisible = null;

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.visible;
                    }
                updateRegistration(2, modelVisible);


                if (modelVisible != null) {
                    // read model.visible.get()
                    modelVisibleGetValue = modelVisible.get();
                }
                    // Bit 0x200, set only when visible is true, gates the next block, so enabled
                    // is read there only for a visible model.
                    if(modelVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                presenterAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new StitchClickListener()) : clickListener).setValue(presenter));
            }
        }
        // Reads enabled again because a pass started by visible alone (bit 0x4) skipped the 0x29
        // block, which would leave modelEnabledGetValue at false.
        if ((dirtyFlags & 0x200L) != 0) {


                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                }
            updateRegistration(0, modelEnabled);


            if (modelEnabled != null) {
                // read model.enabled.get()
                modelEnabledGetValue = modelEnabled.get();
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(modelEnabledGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read !model.enabled.get()
                modelEnabledGetValueNOT = !(modelEnabledGetValue);
        }
        // the buttons are enabled only while visible is set and enabled is not
        if ((dirtyFlags & 0x2dL) != 0 && modelVisibleGetValue) {
            viewsEnabled = modelEnabledGetValueNOT;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 also runs when the presenter is null, and then sets null listeners on the
            // four buttons.
            this.ivPreview.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.ivEdit.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.ivRemove.setOnClickListener(presenterAndroidViewViewOnClickListener);
        }
        // Alpha and the enabled state are set separately: with visible false and enabled false the
        // buttons show at alpha 1.0 yet stay disabled; setAlpha needs API level 11.
        if ((dirtyFlags & 0x29L) != 0 && getBuildSdkInt() >= 11) {
                this.ivPreview.setAlpha(modelEnabledAlpha);
                this.ivEdit.setAlpha(modelEnabledAlpha);
                this.ivShare.setAlpha(modelEnabledAlpha);
                this.ivRemove.setAlpha(modelEnabledAlpha);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            this.ivPreview.setEnabled(viewsEnabled);
            this.ivEdit.setEnabled(viewsEnabled);
            this.ivShare.setEnabled(viewsEnabled);
            this.ivRemove.setEnabled(viewsEnabled);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Only the share button's top drawable depends on mode.
            this.ivShare.setDrawableTop(modelModeDrawableTop);
        }
    }
    /**
     * Forwards clicks to the presenter last given to setValue, which returns null for a null
     * presenter.
     */
    public static class StitchClickListener implements android.view.View.OnClickListener{
        public pro.capture.screenshot.mvp.presenter.StitchEditPresenter value;
        public StitchClickListener setValue(pro.capture.screenshot.mvp.presenter.StitchEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
