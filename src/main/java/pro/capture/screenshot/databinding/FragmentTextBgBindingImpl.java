/*
 * Keeps a text-background colour panel in step with a TextStyleBuilder. The builder's observable
 * colour and alpha drive the colour picker and the seek bar, and a TextBgColorPresenter receives
 * clicks, progress changes, colour picks and colour resets. Setters and observable callbacks only
 * OR bits into dirtyFlags under the object lock and request a rebind. executeBindings() then takes
 * and clears those bits and updates only the views whose bits are set. A colour of 0 disables the
 * seek bar and draws it in the disabled colour.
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

import pro.capture.screenshot.mvp.presenter.TextBgColorPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FragmentTextBgBindingImpl extends FragmentTextBgBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set; the constructor's invalidateAll() replaces this with the full-rebind bit
     * 0x10 alone.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final BubbleSeekBar seekBar;
    public final ColorPickLayout colorPickLayout;
    public FragmentTextBgBindingImpl.TextBgClickListener clickListener;
    public FragmentTextBgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is no id table, so all three views are found by their binding tags: the root
        // layout at 0, the seek bar at 1 and the colour picker at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTextBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Any set bit means executeBindings() still has work to do, including the full-rebind
            // bit left by construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registry slot: 0 is the colour and 1 the alpha. No other slot is
        // registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onAlphaChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onColorChanged(androidx.databinding.ObservableInt ViewModelObjectColor, int fieldId) {
        // ObservableInt.set() notifies with field id 0, the whole-object id, so only that id marks
        // the colour dirty. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAlphaChanged(androidx.databinding.ObservableInt ViewModelObjectAlpha, int fieldId) {
        // Follows the same rule as the colour, but sets bit 0x2, which feeds the seek bar progress
        // and the picker alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each setter flags its own bit and passes its variable id to notifyPropertyChanged().
     * setVariable dispatches on the same
     * ids, 21 and 9.
     */
    public void setViewModel(@Nullable TextStyleBuilder ViewModel) {
        // The new model sets bit 0x4, which every colour and alpha mask contains. The next pass
        // therefore re-reads both fields and re-registers their observers on the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextBgColorPresenter Presenter) {
        // With a null presenter, the next pass clears the root's click listener and passes null to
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
                setPresenter((TextBgColorPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the same lock lets a change that arrives mid-pass set new
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextStyleBuilder ViewModel = this.viewModel;
        TextBgColorPresenter Presenter = this.presenter;
        int ViewModelColor;
        boolean seekBarEnabled;
        int seekBarColor;
        int ViewModelAlpha;
        FragmentTextBgBindingImpl.TextBgClickListener PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = null;

        // 0x17 covers colour, alpha, view model and full rebind. For example, after only
        // setPresenter() the flags are 0x8, and 0x8 & 0x17 is 0, so every value local stays 0 and
        // no colour or alpha view is written.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableInt ViewModelColorObjectColor = null;
                if (ViewModel != null) {
                    // read ViewModel.color
                    ViewModelColorObjectColor = ViewModel.color;
                }
                // Registering slot 0 with the current field, or with null when there is no model,
                // replaces the observer left from an earlier view model.
                updateRegistration(0, ViewModelColorObjectColor);


                if (ViewModelColorObjectColor != null) {
                    // read ViewModel.color.get()
                    ViewModelColor = ViewModelColorObjectColor.get();
                } else {
                    // A missing view model or colour field counts as colour 0, which turns the
                    // seek bar off below.
                    ViewModelColor = 0;
                }

                // a zero color disables the seek bar
                seekBarEnabled = ViewModelColor != 0;
                if ((dirtyFlags & 0x15L) != 0) {
                    if(seekBarEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The resolved colour is used for both the second track and the thumb, so the two
                // always match the enabled state.
                seekBarColor = getColorFromResource(this.seekBar, seekBarEnabled ? pro.capture.screenshot.pay.R.color.seek_bar_enabled : pro.capture.screenshot.pay.R.color.seek_bar_disabled);
            } else {
                ViewModelColor = 0;
                seekBarEnabled = false;
                seekBarColor = 0;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    androidx.databinding.ObservableInt ViewModelAlphaObjectAlpha = null;
                    if (ViewModel != null) {
                        // read ViewModel.alpha
                        ViewModelAlphaObjectAlpha = ViewModel.alpha;
                    }
                    // Slot 1 is re-pointed at the current alpha field in the same way as slot 0
                    // for the colour.
                    updateRegistration(1, ViewModelAlphaObjectAlpha);


                    if (ViewModelAlphaObjectAlpha != null) {
                        // read ViewModel.alpha.get()
                        ViewModelAlpha = ViewModelAlphaObjectAlpha.get();
                    } else {
                        // With no view model the alpha reads 0, so the seek bar progress and the
                        // picker alpha are both set to 0.
                        ViewModelAlpha = 0;
                    }
            } else {
                ViewModelAlpha = 0;
            }
        } else {
            ViewModelColor = 0;
            seekBarEnabled = false;
            seekBarColor = 0;
            ViewModelAlpha = 0;
        }
        // 0x18 covers presenter and full rebind. The cached listener object is reused across
        // passes and only rebound to the current presenter.
        if ((dirtyFlags & 0x18L) != 0) {



                if (Presenter != null) {
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new FragmentTextBgBindingImpl.TextBgClickListener()) : clickListener;
                    PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener = PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener.bind(Presenter);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(PresenterOnClickAndroidViewViewAndroidViewViewOnClickListener);
            // The presenter itself is passed to the seek bar and to the picker, so its type has to
            // fit their listener parameters as well as serve as the click target.
            this.seekBar.setOnProgressChangedListener(Presenter);
            this.colorPickLayout.setColorResetClickListener(Presenter);
            this.colorPickLayout.setColorPickedListener(Presenter);
        }
        // For example, with colour 0 this block disables the bar, tints the track and thumb with
        // the disabled colour and selects 0 in the picker.
        if ((dirtyFlags & 0x15L) != 0) {

            this.seekBar.setEnabled(seekBarEnabled);
            this.seekBar.setSecondTrackColor(seekBarColor);
            this.seekBar.setThumbColor(seekBarColor);
            this.colorPickLayout.setSelectedColor(ViewModelColor);
        }
        // One alpha value feeds both the seek bar position and the picker's alpha, which keeps the
        // two in agreement.
        if ((dirtyFlags & 0x16L) != 0) {

            this.seekBar.setProgress(ViewModelAlpha);
            this.colorPickLayout.setSelectedAlpha(ViewModelAlpha);
        }
        // Only the full-rebind bit sets the palette and the range. They are applied on the first
        // pass and after any invalidateAll(), not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            this.colorPickLayout.setColorRes(pro.capture.screenshot.pay.R.array.picker_colors);
            // the alpha runs from 0 to 255, as the presenter applies it
            this.seekBar.setMax(255f);
        }
    }
    // forwards clicks to the bound presenter
    public static class TextBgClickListener implements android.view.View.OnClickListener{
        public TextBgColorPresenter value;
        public TextBgClickListener bind(TextBgColorPresenter value) {
            // A null presenter yields a null listener, so the view is given no listener rather
            // than one whose target is null.
            this.value = value;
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
