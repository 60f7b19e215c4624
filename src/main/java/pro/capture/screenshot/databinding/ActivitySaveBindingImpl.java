/*
 * Binds the save screen's views to a FrameBuilder view model and a SaveActivityPresenter, and
 * updates them from the model's observable status. The setters and the status listener only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then pushes new values to the views. Bit 0x1 marks a status change, 0x2 a
 * new view model, 0x4 a new presenter and 0x8 a full invalidation. Mask 0xb therefore covers the
 * status-driven views and mask 0xc covers the click listeners, which one shared SaveClickListener
 * routes to the presenter.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.builder.FrameBuilder;

import pro.capture.screenshot.mvp.presenter.SaveActivityPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.IconTextView;

public class ActivitySaveBindingImpl extends ActivitySaveBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Puts the views that have ids but no binding expression into slots 13 to 16 of the 17-entry
     * bindings array; the constructor reads slots 0 to 12 for the other views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 13);
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.rs, 15);
        sViewsWithIds.put(R.id.rf, 16);
    }
    // views
    public final LinearLayout rootLayout;
    public final IconTextView statusIcon;
    /**
     * Created on the first pass that has a presenter and reused on later passes, where only its
     * presenter reference is replaced.
     */
    public ActivitySaveBindingImpl.SaveClickListener clickListener;
    // system dirty flag
    public long mDirtyFlags = -1L;

    public ActivitySaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 17-slot array, indexes 0 to 16, which the
        // next constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only slot 0, the
        // model's status, is ever registered.
        super(bindingComponent, root, 1
            , (com.bravolia.module.ad.view.AdContainerView) bindings[16]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (pro.capture.screenshot.widget.IconTextView) bindings[5]
            , (pro.capture.screenshot.widget.IconTextView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view sits in the bindings array; setRootTag
        // then marks the root with this binding.
        this.rootLayout.setTag(null);
        this.statusIcon = (pro.capture.screenshot.widget.IconTextView) bindings[3];
        this.statusIcon.setTag(null);
        this.arcProgress.setTag(null);
        this.shareText.setTag(null);
        this.saveText.setTag(null);
        this.thumbnailFrame.setTag(null);
        this.durationText.setTag(null);
        this.shareIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.sizeText.setTag(null);
        this.pathText.setTag(null);
        this.dateText.setTag(null);

        setRootTag(root);
        // Queues the first full pass, so every view gets a value even before any variable is set;
        // with no model the status reads as 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the initial -1 and any bit left by a
            // setter or status change that has not been executed yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 0x8 falls in both masks 0xb and 0xc,
            // so the next pass rewrites every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, through updateRegistration in executeBindings; any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableInt model_status, int fieldId) {
        // Only fieldId 0 marks the status dirty; other ids return false, telling the caller not to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than 21 and 9, so the caller knows the variable was not
        // taken; a value of the wrong type for either id throws ClassCastException here.
        if (21 == variableId) {
            setViewModel((FrameBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((pro.capture.screenshot.mvp.presenter.SaveActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FrameBuilder Model) {
        // Setting bit 0x2 makes the next executeBindings read the status again from this model; a
        // null model is allowed and reads as status 0.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(pro.capture.screenshot.mvp.presenter.SaveActivityPresenter Presenter) {
        // Bit 0x4 falls only in mask 0xc, so the next pass rewires click listeners and leaves the
        // status-driven views alone.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrameBuilder model = viewModel;
        SaveActivityPresenter presenter = this.presenter;

        ObservableInt modelStatus = null;
        int modelStatusGetValue = 0;
        boolean modelStatusAtLeast110 = false;
        boolean modelStatusIs111 = false;
        boolean modelStatusIs101 = false;
        android.view.View.OnClickListener presenterAndroidViewViewOnClickListener = null;
        float contentLayoutAlpha = 0;
        String durationIconDrawableTop = null;
        String durationIconText = null;
        int statusIconVisibility = 0;
        int thumbnailFrameVisibility = 0;
        int arcProgressVisibility = 0;

        // Example: status 111 gives full alpha, a shown thumbnail, a hidden status icon and the
        // first string pair. Status 101 gives alpha 0.3, a hidden thumbnail and a shown status
        // icon. Status 50, or a null model, gives alpha 0.3 with only the progress shown.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.status
                    modelStatus = model.status;
                }
                // Registers the current status object in slot 0 so its changes reach
                // onChangeModelStatus, replacing whatever was registered there before.
                updateRegistration(0, modelStatus);


                if (modelStatus != null) {
                    // read model.status.get()
                    modelStatusGetValue = modelStatus.get();
                }


                // Three comparisons drive every view below: >= 110 sets alpha and thumbnail
                // visibility, == 111 picks the share icon's strings, and == 101 sets the status
                // icon; all start false, so a missing status behaves like 0.
                modelStatusAtLeast110 = (modelStatusGetValue) >= (110);
                modelStatusIs111 = (modelStatusGetValue) == (111);
                modelStatusIs101 = (modelStatusGetValue) == (101);
            // These higher bits only record which branch each condition took; the view updates
            // below test only masks 0xb and 0xc.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelStatusAtLeast110) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelStatusIs111) {
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelStatusIs101) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
                contentLayoutAlpha = modelStatusAtLeast110 ? 1.0F : 0.3F;
                thumbnailFrameVisibility = modelStatusAtLeast110 ? View.VISIBLE : View.GONE;
                // The share icon's top drawable and its text are both resource strings picked by
                // the same == 111 test and read through the icon's own resources.
                durationIconDrawableTop = this.shareIcon.getResources()
                        .getString(modelStatusIs111 ? R.string.azx : R.string.c2x);
                durationIconText = this.shareIcon.getResources()
                        .getString(modelStatusIs111 ? R.string.dys : R.string.at);
                statusIconVisibility = modelStatusIs101 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                presenterAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SaveClickListener()) : clickListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the progress is hidden once the status is 101 or at least 110
            boolean arcProgressGone = modelStatusIs101;
            if (modelStatusAtLeast110) {
                arcProgressGone = true;
            }
            if (arcProgressGone) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            arcProgressVisibility = arcProgressGone ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A status change reaches only these five views here and never the click listeners.
            this.statusIcon.setVisibility(statusIconVisibility);
            this.arcProgress.setVisibility(arcProgressVisibility);
            this.thumbnailFrame.setVisibility(thumbnailFrameVisibility);
            TextViewBindingAdapter.setText(this.shareIcon, durationIconText);
            this.shareIcon.setDrawableTop(durationIconDrawableTop);
            // setAlpha exists only from API level 11, so older builds keep the content layout's
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(contentLayoutAlpha);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All nine views share one listener, and the presenter's onClick receives the clicked
            // view as its argument.
            this.shareText.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.saveText.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.thumbnailFrame.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.durationText.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.shareIcon.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.deleteIcon.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.sizeText.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.pathText.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.dateText.setOnClickListener(presenterAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the presenter set most recently, so one instance can be reused when the
     * presenter changes; setValue returns null for a null presenter.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        public pro.capture.screenshot.mvp.presenter.SaveActivityPresenter value;
        public SaveClickListener setValue(pro.capture.screenshot.mvp.presenter.SaveActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
