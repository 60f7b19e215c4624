/*
 * Keeps the text shadow panel, a color picker and two seek bars, in step with a TextStyleBuilder
 * and hands their events to a TextShadowPresenter. Setters and observable callbacks set bits in
 * mDirtyFlags: 0x1, 0x2 and 0x4 for the shadow color, offset and radius observables, 0x8 for a new
 * style, 0x10 for a new presenter and 0x20 for invalidateAll(). executeBindings() snapshots and
 * clears those bits, then reads and re-registers only the observables whose masks match. It then
 * updates the views. The shadow color also decides whether the seek bars are enabled and how they
 * are tinted.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.TextShadowPresenter;
import pro.capture.screenshot.pay.R;

public class FragmentTextShadowBindingImpl extends FragmentTextShadowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The picker and the root have no superclass fields, so this class holds them, taken from
     * slots 3 and 0.
     */
    public final ColorPickLayout colorPicker;
    public final LinearLayout rootLayout;
    /**
     * Created on the first pass with a presenter and reused after that; only the root layout's
     * clicks go through it.
     */
    public TextShadowClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public FragmentTextShadowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, offset seek bar 1, radius seek bar 2 and color picker 3, all found
        // by tag because the id tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTextShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
            , (pro.capture.screenshot.widget.BubbleSeekBar) bindings[1]
            , (pro.capture.screenshot.widget.BubbleSeekBar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorPicker = (com.bravolia.module.kernel.widget.colorpicker.ColorPickLayout) bindings[3];
        this.colorPicker.setTag(null);
        this.offsetSeekBar.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask checked in executeBindings(), including the block that sets
                // the seek bar
                // ranges, which runs only on that bit.
                mDirtyFlags = 0x20L;
        }
        this.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers here must match the updateRegistration calls in executeBindings():
                // 0 is color, 1 offset, 2 radius.
                return onChangeColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeOffset((ObservableInt) object, fieldId);
            case 2 :
                return onChangeRadius((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColor(ObservableInt color, int fieldId) {
        // Only fieldId 0 sets the bit and reports the change; the offset and radius handlers use
        // 0x2 and 0x4 the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOffset(ObservableInt offset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRadius(ObservableInt radius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share one lock, so bits set during the pass stay in
            // mDirtyFlags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorAlpha = 0;
        int colorGetValue = 0;
        int offsetJ = 0;
        ObservableInt textStyleShadowColor = null;
        ObservableInt textStyleShadowOffset = null;
        int radiusSeekBarColor = 0;
        int offsetSeekBarColor = 0;
        int radiusJ = 0;
        boolean colorJ0Boolean = false;
        TextShadowPresenter presenter = this.presenter;
        ObservableInt textStyleShadowRadius = null;
        TextStyleBuilder textStyle = this.textStyle;
        TextShadowClickListener presenterClickListener = null;

        // 0x2f covers the three observable bits, the style bit and the invalidateAll bit; a
        // presenter-only change (0x10) skips all reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    // read textStyle.shadowColor
                    textStyleShadowColor = textStyle != null ? textStyle.shadowColor : null;
                    updateRegistration(0, textStyleShadowColor);


                    // With a null style or observable, colorGetValue stays 0, so the alpha is 0
                    // and the seek bars end up disabled. Color.alpha takes the top byte, so
                    // 0x80FF0000 gives 128.
                    if (textStyleShadowColor != null) {
                        // read textStyle.shadowColor.get()
                        colorGetValue = textStyleShadowColor.get();
                    }
                    // read android.graphics.Color.alpha(textStyle.shadowColor.get())
                    colorAlpha = android.graphics.Color.alpha(colorGetValue);
                    // read textStyle.shadowColor.get() != 0
                    colorJ0Boolean = (colorGetValue) != (0);
                if((dirtyFlags & 0x29L) != 0) {
                    if(colorJ0Boolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // seek bar tint depends on whether a shadow color is set
                    offsetSeekBarColor = (colorJ0Boolean) ? (ViewDataBinding.getColorFromResource(offsetSeekBar, R.color.ap)) : (ViewDataBinding.getColorFromResource(offsetSeekBar, R.color.bn));
                    radiusSeekBarColor = (colorJ0Boolean) ? (ViewDataBinding.getColorFromResource(radiusSeekBar, R.color.ap)) : (ViewDataBinding.getColorFromResource(radiusSeekBar, R.color.bn));
            }
        // Example: an offset change alone gives 0x2, which matches only 0x2a here and in the
        // setProgress check, so only the offset bar moves.
        if ((dirtyFlags & 0x2aL) != 0) {


                    // read textStyle.shadowOffset
                    textStyleShadowOffset = textStyle != null ? textStyle.shadowOffset : null;
                    updateRegistration(1, textStyleShadowOffset);


                    if (textStyleShadowOffset != null) {
                        // read textStyle.shadowOffset.get()
                        offsetJ = textStyleShadowOffset.get();
                    }
            }
        if ((dirtyFlags & 0x2cL) != 0) {


                    // read textStyle.shadowRadius
                    textStyleShadowRadius = textStyle != null ? textStyle.shadowRadius : null;
                    updateRegistration(2, textStyleShadowRadius);


                    if (textStyleShadowRadius != null) {
                        // read textStyle.shadowRadius.get()
                        radiusJ = textStyleShadowRadius.get();
                    }
            }
        }
        // If presenter is null the listener stays null, so the block below clears the root's click
        // listener and passes null to the other setters.
        if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
                TextShadowClickListener listener = mClickListener;
                if (listener == null) {
                    listener = new TextShadowClickListener();
                    mClickListener = listener;
                }
                presenterClickListener = listener.setValue(presenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The presenter itself is the listener for the picker and both seek bars; only the
                // root layout gets the wrapper object.
                this.colorPicker.setColorPickedListener(presenter);
                this.colorPicker.setColorResetClickListener(presenter);
                this.offsetSeekBar.setOnProgressChangedListener(presenter);
                this.radiusSeekBar.setOnProgressChangedListener(presenter);
                this.rootLayout.setOnClickListener(presenterClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The fixed ranges, offset -30 to 30 and radius 1 to 20, are set in the same pass
                // and before the progress values further down.
                this.colorPicker.setColorRes(R.array.c);
                this.offsetSeekBar.setMax(30.0f);
                this.offsetSeekBar.setMin((-30.0f));
                this.radiusSeekBar.setMax(20.0f);
                this.radiusSeekBar.setMin(1.0f);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.colorPicker.setSelectedAlpha(colorAlpha);
                this.colorPicker.setSelectedColor(colorGetValue);
                // Enabling and tinting use the same test: color 0 disables both bars and tints
                // them with R.color.bn, while any non-zero color enables them with R.color.ap,
                // even one with alpha 0 such as 0x00FF0000.
                this.offsetSeekBar.setEnabled(colorJ0Boolean);
                this.offsetSeekBar.setSecondTrackColor(offsetSeekBarColor);
                this.offsetSeekBar.setThumbColor(offsetSeekBarColor);
                this.radiusSeekBar.setEnabled(colorJ0Boolean);
                this.radiusSeekBar.setSecondTrackColor(radiusSeekBarColor);
                this.radiusSeekBar.setThumbColor(radiusSeekBarColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // offsetJ is 0 when the style or its observable is null, which lies inside the -30
                // to 30 range.
                this.offsetSeekBar.setProgress(offsetJ);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                this.radiusSeekBar.setProgress(radiusJ);
        }
    }
    // Listener Stub Implementations
    public static class TextShadowClickListener implements android.view.View.OnClickListener{
        public TextShadowPresenter value;
        // a null presenter yields no listener
        public TextShadowClickListener setValue(TextShadowPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter; the binding installs this object only
            // after setValue received a non-null presenter.
            this.value.onClick(arg0); 
        }
    }

    public void setTextStyle(TextStyleBuilder textStyle) {

        this.textStyle = textStyle;
        synchronized(this) {
            // 0x8 is in all three observable masks, so a new style re-reads color, offset and
            // radius and refreshes every view that depends on them.
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(TextShadowPresenter presenter) {

        this.presenter = presenter;
        synchronized(this) {
            // 0x10 matches only the 0x30 mask, so a new presenter re-attaches the listeners
            // without touching the style values.
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 21 or 9.
        if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextShadowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
