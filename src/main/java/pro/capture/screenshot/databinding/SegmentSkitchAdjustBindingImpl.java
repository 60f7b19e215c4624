/*
 * Binds a color picker, a color button and alpha and size seek bars to three ObservableInt fields
 * of a TextStyleBuilder item and to a SkitchAdjustPresenter. Each observable has its own slot and
 * dirty bit. executeBindings rereads and reapplies only the values whose own bit, the item bit or
 * the full-rebind bit is set. The presenter receives button clicks through a cached listener and
 * is itself installed as the callback for the picker and both seek bars.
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

import pro.capture.screenshot.mvp.presenter.SkitchAdjustPresenter;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class SegmentSkitchAdjustBindingImpl extends SegmentSkitchAdjustBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final LinearLayout colorButton;
    public final ColorPickLayout colorPickLayout;
    // Bits: 0x1 color, 0x2 alpha, 0x4 size observables, 0x8 item, 0x10 presenter, 0x20 full rebind.
    public long dirtyFlags = -1L;
    public SkitchAdjustClickListener clickListener;

    public SegmentSkitchAdjustBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: root 0, color button 1, size bar 2, alpha bar 3 and picker 4,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public SegmentSkitchAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for color, 1 for alpha and 2 for size, as wired in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 3, (BubbleSeekBar) bindings[3], (BubbleSeekBar) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        colorButton = (LinearLayout) bindings[1];
        colorButton.setTag(null);
        colorPickLayout = (ColorPickLayout) bindings[4];
        colorPickLayout.setTag(null);
        alphaSeekBar.setTag(null);
        sizeSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeAlphaState(ObservableInt state, int fieldId) {
        // Only field id 0, the id ObservableInt uses for a value change, marks alpha dirty. The
        // color and size handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeColorState(ObservableInt state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeSizeState(ObservableInt state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings(). A
        // mismatch would mark the wrong
        // property dirty.
        if (localFieldId == 0) {
            return onChangeColorState((ObservableInt) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAlphaState((ObservableInt) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSizeState((ObservableInt) object, fieldId);
        }
        return false;
    }

    public void setPresenter(SkitchAdjustPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItem(TextStyleBuilder item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setItem((TextStyleBuilder) variable);
        } else if (9 == variableId) {
            setPresenter((SkitchAdjustPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextStyleBuilder item = this.item;
        SkitchAdjustPresenter presenter = this.presenter;
        int stateColor = 0;
        int stateAlpha = 0;
        int stateSize = 0;
        // Mask 0x2f takes every observable bit, the item and a full rebind, but not the presenter
        // alone. For example, a letterSpacing change sets only 0x2, so just the 0x2a branch
        // rereads. The color and size locals stay 0, but their apply blocks below also skip, so
        // those zeros never reach the views.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                // Color comes from item.minLines in slot 0. A null item unregisters the slot and
                // reads as 0.
                ObservableInt state = item != null ? item.minLines : null;
                updateRegistration(0, state);
                stateColor = state != null ? state.get() : 0;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableInt state = item != null ? item.letterSpacing : null;
                updateRegistration(1, state);
                stateAlpha = state != null ? state.get() : 0;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableInt state = item != null ? item.maxLines : null;
                updateRegistration(2, state);
                stateSize = state != null ? state.get() : 0;
            }
        }
        SkitchAdjustClickListener clickPresenterOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null presenter leaves the click listener null, and the same null presenter is
            // passed below as the callback for the picker and both seek bars, clearing them all.
            if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
                if (clickListener == null) {
                    clickListener = new SkitchAdjustClickListener();
                }
                clickPresenterOnClickAndroidViewViewOnClickListener = clickListener.withPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.colorButton.setOnClickListener(clickPresenterOnClickAndroidViewViewOnClickListener);
            // The presenter itself serves as the callback for the picker and both bars, so its
            // type has to implement those listener interfaces.
            this.colorPickLayout.setColorPickedListener(presenter);
            this.alphaSeekBar.setOnProgressChangedListener(presenter);
            this.sizeSeekBar.setOnProgressChangedListener(presenter);
        }
        // Fixed settings applied only on a full rebind. This block runs before the progress
        // updates, so on the first pass the size bar has its 1 to 20 range before its progress is
        // set.
        if ((dirtyFlags & 0x20L) != 0) {
            this.colorPickLayout.setColorRes(pro.capture.screenshot.pay.R.array.c);
            this.sizeSeekBar.setMin(1.0f);
            this.sizeSeekBar.setMax(20.0f);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Alpha feeds both the picker and the alpha bar, keeping the two in step.
            this.colorPickLayout.setSelectedAlpha(stateAlpha);
            this.alphaSeekBar.setProgress(stateAlpha);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.colorPickLayout.setSelectedColor(stateColor);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.sizeSeekBar.setProgress(stateSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20 alone. Every mask in executeBindings includes that bit,
            // so all bindings are redone.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public static class SkitchAdjustClickListener implements View.OnClickListener {
        public SkitchAdjustPresenter value;

        public SkitchAdjustClickListener withPresenter(SkitchAdjustPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click and its view to the stored presenter. It can only be reached
            // after withPresenter received a non-null presenter.
            value.onClick(arg0);
        }
    }
}
