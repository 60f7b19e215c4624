/*
 * Binds the screenshot preview layout to a ShotPreviewPresenter and a FlagBuilder view state. Each
 * setter, and each change to the observable flag, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. One reusable PreviewClickListener forwards clicks from the icon and five action
 * views to the presenter, and the view state's ObservableBoolean decides whether the five action
 * views are enabled. The flag is watched through observable slot 0, so toggling it later updates
 * the actions without another setViewState call.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.ad.view.AdContainerView;
import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.FlagBuilder;

import pro.capture.screenshot.ImageClipView;
import pro.capture.screenshot.mvp.presenter.ShotPreviewPresenter;
import pro.capture.screenshot.widget.IconTextView;

public class ViewScreenshotPreviewBindingImpl extends ViewScreenshotPreviewBinding  {

    /**
     * No included layouts, so mapBindings resolves views only by binding tag and by the id table
     * below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three views carry plain ids instead of binding tags; mapBindings stores them at slots 8,
        // 9 and 10 of the 11-slot array, matching the indices the second constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.dr, 8);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.du, 9);
        sViewsWithIds.put(pro.capture.screenshot.pay.R.id.dq, 10);
    }
    /**
     * Created on the first bind with a non-null presenter and reused afterwards, so a rebind swaps
     * the presenter inside it instead of allocating a new listener.
     */
    public PreviewClickListener mClickListener;
    // the base binding's views under the names this class uses
    private final com.mikepenz.iconics.view.IconicsImageView iconButton = iconImage;
    /**
     * Field initialisers run after the super constructor returns, so these aliases see the views
     * it has already stored.
     */
    private final pro.capture.screenshot.widget.IconTextView firstActionView = textOne;
    private final android.widget.RelativeLayout rootLayout = layoutOne;
    private final pro.capture.screenshot.widget.IconTextView secondActionView = textTwo;
    private final pro.capture.screenshot.widget.IconTextView thirdActionView = textThree;
    private final pro.capture.screenshot.widget.IconTextView fourthActionView = textFour;
    private final android.widget.LinearLayout fifthActionView = layoutTwo;

    public ViewScreenshotPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into an 11-slot array, then hands it to the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ViewScreenshotPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for viewState.flag; the
        // casts fix which slot feeds which base view.
        super(bindingComponent, root, 1
            , (AdContainerView) bindings[10]
            , (FlexboxLayout) bindings[8]
            , (IconicsImageView) bindings[1]
            , (IconTextView) bindings[6]
            , (FlexboxLayout) bindings[9]
            , (RelativeLayout) bindings[0]
            , (IconTextView) bindings[2]
            , (ImageClipView) bindings[7]
            , (IconTextView) bindings[5]
            , (IconTextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.iconButton.setTag(null);
        this.firstActionView.setTag(null);
        this.rootLayout.setTag(null);
        this.secondActionView.setTag(null);
        this.clipView.setTag(null);
        this.thirdActionView.setTag(null);
        this.fourthActionView.setTag(null);
        this.fifthActionView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 alone falls inside both section masks in
                // executeBindings (0xb and 0xc), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones initial value before the first
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 9 route to the two setters; any other id returns false, so the caller sees
        // that the variable was not accepted.
        if (21 == variableId) {
            setViewState((FlagBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((ShotPreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable FlagBuilder ViewState) {
        // Only bit 1 is marked here; the registration on the flag is refreshed in executeBindings,
        // not in this setter.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ShotPreviewPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in executeBindings for viewState.flag.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewItemObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePreviewItemObservable(ObservableBoolean previewItemObservable, int fieldId) {
        // Only field id 0 marks bit 0; any other field id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlagBuilder viewState = this.mViewState;
        ShotPreviewPresenter presenter = this.mPresenter;
        PreviewClickListener presenterOnClick = null;
        boolean viewStateItemEqualFalse = false;
        // 0xb covers bits 0, 1 and 3: the flag changed, the view state was replaced, or everything
        // was invalidated.
        long viewStateDirty = 0xbL & dirtyFlags;

        if (viewStateDirty != 0) {
            ObservableBoolean previewItemObservableFlag;
            if (viewState != null) {
                previewItemObservableFlag = viewState.flag;
            } else {
                previewItemObservableFlag = null;
            }

            // Re-registering slot 0 moves the listener to the current flag, or drops it when
            // viewState or its flag is null.
            updateRegistration(0, previewItemObservableFlag);

            // A null view state or flag leaves the value false, which the inversion below turns
            // into enabled; a flag reading true ends up disabling the actions.
            if (previewItemObservableFlag != null) {
                viewStateItemEqualFalse = previewItemObservableFlag.get();
            }
            // the actions are enabled while the flag is not set
            viewStateItemEqualFalse ^= true;
        }
        // 0xc covers bit 2 (presenter replaced) and bit 3 (invalidate all).
        long presenterDirty = dirtyFlags & 0xcL;
        // With a null presenter presenterOnClick stays null, so the block below clears every click
        // listener and the crop listener.
        if (presenterDirty != 0 && presenter != null) {
            PreviewClickListener listener = mClickListener;
            if (listener == null) {
                listener = new PreviewClickListener();
                mClickListener = listener;
            }
            // setValue returns the listener itself for a non-null presenter.
            presenterOnClick = listener.setValue(presenter);
        }
        if (presenterDirty != 0) {
            this.iconButton.setOnClickListener(presenterOnClick);
            this.firstActionView.setOnClickListener(presenterOnClick);
            this.secondActionView.setOnClickListener(presenterOnClick);
            // The presenter itself receives crop-complete callbacks from the clip view, and null
            // clears them.
            this.clipView.setOnCropImageCompleteListener(presenter);
            this.thirdActionView.setOnClickListener(presenterOnClick);
            this.fourthActionView.setOnClickListener(presenterOnClick);
            this.fifthActionView.setOnClickListener(presenterOnClick);
        }
        // Only the five action views follow the flag; the icon button's enabled state is never set
        // here.
        if (viewStateDirty != 0) {
            this.firstActionView.setEnabled(viewStateItemEqualFalse);
            this.secondActionView.setEnabled(viewStateItemEqualFalse);
            this.thirdActionView.setEnabled(viewStateItemEqualFalse);
            this.fourthActionView.setEnabled(viewStateItemEqualFalse);
            this.fifthActionView.setEnabled(viewStateItemEqualFalse);
        }

    }
    /**
     * Holds the current presenter and forwards each click to its onClick, so one instance serves
     * all six click targets.
     */
    public static class PreviewClickListener implements android.view.View.OnClickListener{
        public ShotPreviewPresenter value;
        public PreviewClickListener setValue(ShotPreviewPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // bit 0: viewState.flag, bit 1: viewState, bit 2: presenter, bit 3: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
