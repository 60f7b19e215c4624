/*
 * Keeps a text-colour panel in step with a TextStyleBuilder. The builder's observable colour
 * selects the picker colour and enables the seek bar only when non-zero. Its alpha sets both the
 * seek bar progress and the picker alpha. A TextColorPresenter receives root clicks, seek bar
 * progress and picked colours. Setters and observable callbacks only OR bits into dirtyFlags under
 * the object lock and request a rebind. executeBindings() then takes and clears those bits and
 * writes only the views whose bits are set.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextColorPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FragmentTextColorBindingImpl extends FragmentTextColorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set; the constructor's invalidateAll() replaces this with the full-rebind bit
     * 0x10.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final BubbleSeekBar seekBar;
    public final ColorPickLayout colorPickLayout;
    public FragmentTextColorBindingImpl.TextColorClickListener clickListener;
    public FragmentTextColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table, the three views are found by their binding tags: the root at 0, the
        // seek bar at 1 and the colour picker at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTextColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields. Slot 0 is the colour and slot 1 the alpha, matching the
        // updateRegistration calls in
        // executeBindings().
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar = (BubbleSeekBar) bindings[1];
        this.seekBar.setTag(null);
        this.colorPickLayout = (ColorPickLayout) bindings[2];
        this.colorPickLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit. Every mask in executeBindings() includes it, so the next
            // pass
            // refreshes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by construction, means a pass is
            // still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the colour and slot 1 the alpha. No other slot is registered, so any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onAlphaChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onColorChanged(androidx.databinding.ObservableInt ViewModelObjectColor, int fieldId) {
        // ObservableInt.set() notifies with the whole-object id 0, so only that id sets bit 0x1
        // and asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAlphaChanged(androidx.databinding.ObservableInt ViewModelObjectAlpha, int fieldId) {
        // Follows the same rule as the colour, setting bit 0x2 for the alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TextStyleBuilder ViewModel) {
        // Bit 0x4 is in both the colour and the alpha masks, so a new model makes the next pass
        // re-read both fields and move both observers to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextColorPresenter Presenter) {
        // With a null presenter, the next pass removes the root click listener and passes null to
        // the seek bar and picker listener setters.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and leaves every field unchanged.
        switch(variableId) {
            case 21 :
                setViewModel((TextStyleBuilder) variable);
                return true;
            case 9 :
                setPresenter((TextColorPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the same lock lets a change that arrives during the pass leave bits
            // for another pass.
            this.dirtyFlags = 0;
        }
        TextStyleBuilder ViewModel = this.viewModel;
        TextColorPresenter Presenter = this.presenter;
        FragmentTextColorBindingImpl.TextColorClickListener PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        int ViewModelAlpha = 0;
        int ViewModelColor;
        boolean seekBarEnabled;

        // 0x17 covers colour, alpha, view model and full rebind. For example, after only
        // setPresenter() the flags are 0x8, and 0x8 & 0x17 is 0, so the colour and alpha views are
        // left untouched.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableInt ViewModelColorObjectColor = null;
                if (ViewModel != null) {
                    // read ViewModel.color
                    ViewModelColorObjectColor = ViewModel.color;
                }
                // Registering slot 0 with the current field, or with null when there is no model,
                // replaces the observer from an earlier view model.
                updateRegistration(0, ViewModelColorObjectColor);


                if (ViewModelColorObjectColor != null) {
                    // read ViewModel.color.get()
                    ViewModelColor = ViewModelColorObjectColor.get();
                } else {
                    // A missing model or field counts as colour 0, which disables the seek bar
                    // below.
                    ViewModelColor = 0;
                }

                // a zero color disables the seek bar
                seekBarEnabled = ViewModelColor != 0;
            } else {
                ViewModelColor = 0;
                seekBarEnabled = false;
            }

            if ((dirtyFlags & 0x16L) != 0) {
                    androidx.databinding.ObservableInt ViewModelAlphaObjectAlpha = null;
                    if (ViewModel != null) {
                        // read ViewModel.alpha
                        ViewModelAlphaObjectAlpha = ViewModel.alpha;
                    }
                    // Slot 1 is re-pointed at the current alpha field in the same way.
                    updateRegistration(1, ViewModelAlphaObjectAlpha);


                    // When there is no field, the alpha keeps its initial 0.
                    if (ViewModelAlphaObjectAlpha != null) {
                        // read ViewModel.alpha.get()
                        ViewModelAlpha = ViewModelAlphaObjectAlpha.get();
                    }
            }
        } else {
            ViewModelColor = 0;
            seekBarEnabled = false;
        }
        // 0x18 covers presenter and full rebind; the cached listener object is reused and only
        // rebound.
        if ((dirtyFlags & 0x18L) != 0) {



                if (Presenter != null) {
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new FragmentTextColorBindingImpl.TextColorClickListener()) : clickListener;
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener.bind(Presenter);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
            // The presenter itself serves as the seek bar's progress listener and as the picker's
            // colour listener.
            this.seekBar.setOnProgressChangedListener(Presenter);
            this.colorPickLayout.setColorPickedListener(Presenter);
        }
        // For example, with colour 0 the bar is disabled and the picker selects 0.
        if ((dirtyFlags & 0x15L) != 0) {

            this.seekBar.setEnabled(seekBarEnabled);
            this.colorPickLayout.setSelectedColor(ViewModelColor);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // One alpha value drives both the seek bar position and the picker alpha.
            this.seekBar.setProgress(ViewModelAlpha);
            this.colorPickLayout.setSelectedAlpha(ViewModelAlpha);
        }
        // Only the full-rebind bit sets the palette and the range, so they are applied on the
        // first pass and after invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {

            this.colorPickLayout.setColorRes(pro.capture.screenshot.pay.R.array.picker_colors);
            // the alpha runs from 0 to 255, as the presenter applies it
            this.seekBar.setMax(255f);
        }
    }
    // forwards clicks to the bound presenter
    public static class TextColorClickListener implements android.view.View.OnClickListener{
        public TextColorPresenter value;
        public TextColorClickListener bind(TextColorPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so the root gets no listener rather than
            // one with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): ViewModel.color
        flag 1 (0x2L): ViewModel.alpha
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): Presenter
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
