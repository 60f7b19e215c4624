/*
 * Binds a color picker and a seek bar to two observables of a TextStyleBuilder and routes their
 * events to a TextStrokePresenter. Setters and observable callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits and updates only the views
 * whose inputs changed. The style's minLines observable is registered as local field 0 and drives
 * the picker's color and alpha and the seek bar's enabled state and colors. maxLines is registered
 * as local field 1 and drives the seek bar position. Root clicks go through a reused
 * PresenterClickListener, and the presenter also listens to the picker and the seek bar.
 */
package pro.capture.screenshot.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickLayout;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.TextStrokePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class FragmentTextStrokeBindingImpl extends FragmentTextStrokeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ColorPickLayout mboundView1;
    public PresenterClickListener clickListener;
    /**
     * Replaced by the initial-binding bit 0x10 in the constructor before the first pass.
     */
    public long dirtyFlags = -1;

    public FragmentTextStrokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root, 1 the seek bar and 2 the color picker, matching
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTextStrokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, for the observables registered at ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (BubbleSeekBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ColorPickLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask below (0x17, 0x15, 0x16, 0x18), so the first pass
                // applies all values and also hands R.array.c to the picker.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These ids match the updateRegistration calls in executeBindings: 0 for the
                // minLines observable and 1 for maxLines.
                return onChangeStrokeColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSize((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStrokeColor(ObservableInt StrokeColorObj, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 refreshes only the picker's color and alpha and the seek bar's
                    // enabled state and colors, through mask 0x15.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSize(ObservableInt SizeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only the seek bar progress, through mask 0x16.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21: textStyle, 9: presenter
        if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextStrokePresenter) variable);
        }
        else {
            // Ids this layout does not declare change no flags and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextStyle(@Nullable TextStyleBuilder TextStyle) {
        this.mTextStyle = TextStyle;
        synchronized(this) {
            // Bit 0x4 appears in both 0x15 and 0x16, so a new style re-reads and re-registers both
            // observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable TextStrokePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 reaches only the listener block guarded by mask 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextStyleBuilder TextStyle = mTextStyle;
        TextStrokePresenter Presenter = mPresenter;
        int TextStyleStrokeColorJ;
        int seekBarColor;
        boolean TextStyleStrokeColorJInt0;
        int strokeAlpha;
        int ValueObjGet;

        // Mask 0x17 is the union of the two inner masks. When neither the color nor the size needs
        // work, every local falls back to zero or false and none of them is applied.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableInt TextStyleStrokeColor = null;
                if (TextStyle != null) {
                    // read TextStyle.strokeColor
                    TextStyleStrokeColor = TextStyle.minLines;
                }
                // A null style passes null, which drops the previous registration at field 0.
                updateRegistration(0, TextStyleStrokeColor);


                if (TextStyleStrokeColor != null) {
                    // read TextStyle.strokeColor.get()
                    TextStyleStrokeColorJ = TextStyleStrokeColor.get();
                }
                else {
                    TextStyleStrokeColorJ = 0;
                }
                // Color.alpha takes the top byte of the ARGB int, so 0x80FF0000 gives 128. A
                // missing observable gives color 0 and alpha 0.
                strokeAlpha = Color.alpha(TextStyleStrokeColorJ);


                // the seek bar is only enabled while a stroke color is set
                TextStyleStrokeColorJInt0 = TextStyleStrokeColorJ != 0;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (TextStyleStrokeColorJInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A nonzero color picks R.color.ap and zero picks R.color.bn. getColorFromResource
                // resolves the resource through the seek bar's context.
                seekBarColor = ViewDataBinding.getColorFromResource(seekBar,
                        TextStyleStrokeColorJInt0 ? R.color.ap : R.color.bn);
            }
            else {
                // These zeros are never applied, because the block that uses them also requires
                // one of bits 0x1, 0x4 or 0x10.
                TextStyleStrokeColorJ = 0;
                strokeAlpha = 0;
                seekBarColor = 0;
                TextStyleStrokeColorJInt0 = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableInt TextStyleSize = null;
                if (TextStyle != null) {
                    // read TextStyle.size
                    TextStyleSize = TextStyle.maxLines;
                }
                // Registers maxLines as field 1, so its changes arrive through onChangeSize as bit
                // 0x2.
                updateRegistration(1, TextStyleSize);


                if (TextStyleSize != null) {
                    // read TextStyle.size.get()
                    ValueObjGet = TextStyleSize.get();
                }
                else {
                    ValueObjGet = 0;
                }
            }
            else {
                // Unused in this case, since the progress block needs one of bits 0x2, 0x4 or
                // 0x10.
                ValueObjGet = 0;
            }
        }
        else {
            TextStyleStrokeColorJInt0 = false;
            TextStyleStrokeColorJ = 0;
            ValueObjGet = 0;
            seekBarColor = 0;
            strokeAlpha = 0;
        }
        PresenterClickListener presenterClickListener = null;
        if ((dirtyFlags & 0x18L) != 0) {



                if (Presenter != null) {
                    if (clickListener == null) {
                        clickListener = new PresenterClickListener();
                    }
                    // Only reached with a non-null presenter. A null presenter leaves the local
                    // null, which clears the root's click listener below.
                    presenterClickListener = clickListener.bind(Presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(presenterClickListener);
            // The presenter serves as the picker's color and reset listener and as the seek bar's
            // progress listener, so a null presenter removes all three.
            this.mboundView1.setColorPickedListener(Presenter);
            this.mboundView1.setColorResetClickListener(Presenter);
            this.seekBar.setOnProgressChangedListener(Presenter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The picker's resource array is applied only on the initial binding.
            this.mboundView1.setColorRes(R.array.c);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setSelectedAlpha(strokeAlpha);
            this.mboundView1.setSelectedColor(TextStyleStrokeColorJ);
            // A color of 0 disables the seek bar. Any nonzero color enables it, even one with
            // alpha 0 such as 0x00FF0000.
            this.seekBar.setEnabled(TextStyleStrokeColorJInt0);
            this.seekBar.setSecondTrackColor(seekBarColor);
            this.seekBar.setThumbColor(seekBarColor);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // With a null style or observable the progress is set to 0.
            this.seekBar.setProgress(ValueObjGet);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter clicks are forwarded to. The same listener object is rebound whenever the
         * presenter changes.
         */
        public TextStrokePresenter value;
        public PresenterClickListener bind(TextStrokePresenter value) {
            this.value = value;
            // A null result for a null presenter clears the view's click listener when passed on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Passes each root click, with its view, to the presenter's onClick.
        this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): textStyle.strokeColor
        flag 1 (0x2L): textStyle.size
        flag 2 (0x4L): textStyle
        flag 3 (0x8L): presenter
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): no stroke color set
        flag 6 (0x40L): stroke color set
    flag mapping end*/
}
