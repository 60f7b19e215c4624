/*
 * Keeps six icon toggles of the text format panel in step with a TextStyleBuilder and routes their
 * clicks to a TextFormatPresenter. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings() later snapshots those bits, reads the style's
 * observables, re-registers them in local slots 0 to 3 and updates only the views whose mask bits
 * are set. Bits 0x1, 0x2, 0x4 and 0x8 mark the four observables, 0x10 a new textStyle, 0x20 a new
 * presenter and 0x40 invalidateAll(). One click listener object is kept and reused across passes.
 */
package pro.capture.screenshot.databinding;

import android.text.Layout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.TextFormatPresenter;

public class FragmentTextFormatBindingImpl extends FragmentTextFormatBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root has no field in the superclass, so it is held here; it also receives the
     * presenter's click listener.
     */
    public final LinearLayout rootLayout;
    /**
     * Created on the first pass that has a presenter and reused after that; only its value is
     * swapped.
     */
    public TextFormatClickListener mClickListener;
    public long mDirtyFlags = -1L;

    public FragmentTextFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root LinearLayout and the six icon views, all found by tag because both
        // id tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentTextFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: alignStart is slot 1 and alignCenter slot 2.
        // Four local fields match onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[2]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[1]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[3]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[4]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[5]
            , (pro.capture.screenshot.widget.CheckedIconImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared once mapped, since mapBindings has already used them to fill the slots.
        this.alignCenter.setTag(null);
        this.alignStart.setTag(null);
        this.alignEnd.setTag(null);
        this.italic.setTag(null);
        this.underline.setTag(null);
        this.bold.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings(), so the next pass sets
                // every listener
                // and checked state.
                mDirtyFlags = 0x40L;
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
            // Each case casts to the type that executeBindings() registers in that slot, so
            // registering another observable type under a slot would fail the cast.
            case 0 :
                return onChangeBold((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAlignment((ObservableField<Layout.Alignment>) object, fieldId);
            case 2 :
                return onChangeItalic((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeUnderline((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBold(ObservableBoolean bold, int fieldId) {
        // Only fieldId 0 sets the bold bit 0x1 and reports a change; the three handlers below
        // follow the same rule with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlignment(ObservableField<Layout.Alignment> alignment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItalic(ObservableBoolean italic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUnderline(ObservableBoolean underline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits set by a change
            // during the pass stay in mDirtyFlags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean textStyleUnderline = null;
        ObservableField<Layout.Alignment> textStyleAlignment = null;
        ObservableBoolean textStyleItalic = null;
        boolean viewAlignmentAlignCenter = false;
        boolean viewAlignmentAlignEnd = false;
        boolean viewAlignmentAlignStart = false;
        ObservableBoolean textStyleBold = null;
        boolean textStyleUnderlineJAndroidBoolean = false;
        boolean textStyleBoldJAndroidBoolean = false;
        boolean textStyleItalicJAndroidBoolean = false;
        TextFormatPresenter presenter = this.presenter;
        TextStyleBuilder textStyle = this.textStyle;
        Layout.Alignment textStyleAlignmentGetValue = null;
        TextFormatClickListener presenterClickListener = null;

        // 0x5f is the union of the four observable masks, so the style is read only when one of
        // bits 0x1 to 0x10 or 0x40 is set; a presenter-only change (0x20) skips it.
        if ((dirtyFlags & 0x5fL) != 0) {

            // Example: a bold change alone gives dirtyFlags 0x1, which passes only this mask of
            // 0x51, so only bold is read and only bold.setChecked runs below.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read textStyle.bold
                    textStyleBold = textStyle != null ? textStyle.bold : null;
                    // Index 0 here must match case 0 in onFieldChange, so a change reported for
                    // bold sets bit
                    // 0x1. The same pairing holds for indexes 1 to 3 below.
                    updateRegistration(0, textStyleBold);

                    // A null textStyle or a null bold observable leaves the value false, so the
                    // bold view is shown unchecked.
                    if (textStyleBold != null) {
                        // read textStyle.bold.get()
                        textStyleBoldJAndroidBoolean = textStyleBold.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    // read textStyle.alignment
                    textStyleAlignment = textStyle != null ? textStyle.alignment : null;
                    updateRegistration(1, textStyleAlignment);

                    if (textStyleAlignment != null) {
                        // read textStyle.alignment.get()
                        textStyleAlignmentGetValue = textStyleAlignment.get();
                    }

                    // Identity comparison on the enum: a null alignment makes all three false, and
                    // ALIGN_CENTER, for example, gives true only for alignCenter.
                    viewAlignmentAlignCenter = (textStyleAlignmentGetValue) == (android.text.Layout.Alignment.ALIGN_CENTER);
                    viewAlignmentAlignEnd = (textStyleAlignmentGetValue) == (android.text.Layout.Alignment.ALIGN_OPPOSITE);
                    viewAlignmentAlignStart = (textStyleAlignmentGetValue) == (android.text.Layout.Alignment.ALIGN_NORMAL);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read textStyle.italic
                    textStyleItalic = textStyle != null ? textStyle.italic : null;
                    updateRegistration(2, textStyleItalic);

                    if (textStyleItalic != null) {
                        // read textStyle.italic.get()
                        textStyleItalicJAndroidBoolean = textStyleItalic.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    // read textStyle.visible
                    textStyleUnderline = textStyle != null ? textStyle.visible : null;
                    updateRegistration(3, textStyleUnderline);

                    if (textStyleUnderline != null) {
                        // read textStyle.underline.get()
                        textStyleUnderlineJAndroidBoolean = textStyleUnderline.get();
                    }
            }
        }
        // The listener is built only for a non-null presenter; otherwise presenterClickListener
        // stays null and the block below removes the click listeners from all seven views.
        if ((dirtyFlags & 0x60L) != 0 && presenter != null) {
                TextFormatClickListener listener = mClickListener;
                if (listener == null) {
                    listener = new TextFormatClickListener();
                    mClickListener = listener;
                }
                // setValue returns the same object, so every view shares one listener that
                // forwards to the current presenter.
                presenterClickListener = listener.setValue(presenter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.rootLayout.setOnClickListener(presenterClickListener);
                this.alignCenter.setOnClickListener(presenterClickListener);
                this.alignStart.setOnClickListener(presenterClickListener);
                this.alignEnd.setOnClickListener(presenterClickListener);
                this.italic.setOnClickListener(presenterClickListener);
                this.underline.setOnClickListener(presenterClickListener);
                this.bold.setOnClickListener(presenterClickListener);
        }
        // The three alignment toggles are set together, and at most one of them ends up checked.
        if ((dirtyFlags & 0x52L) != 0) {
                this.alignCenter.setChecked(viewAlignmentAlignCenter);
                this.alignEnd.setChecked(viewAlignmentAlignEnd);
                this.alignStart.setChecked(viewAlignmentAlignStart);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                this.bold.setChecked(textStyleBoldJAndroidBoolean);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                this.italic.setChecked(textStyleItalicJAndroidBoolean);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                this.underline.setChecked(textStyleUnderlineJAndroidBoolean);
        }
    }
    // Listener Stub Implementations
    public static class TextFormatClickListener implements android.view.View.OnClickListener{
        public TextFormatPresenter value;
        // a null presenter yields no listener
        public TextFormatClickListener setValue(TextFormatPresenter value) {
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
            // Bit 0x10 is in all four observable masks, so a new style re-reads and re-registers
            // every observable and refreshes all six toggles.
            mDirtyFlags |= 0x10L;
        }

        // Notifies property id 21, the same id setVariable routes to this setter, before asking
        // for a rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(TextFormatPresenter presenter) {

        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x20 matches only the 0x60 mask, so a new presenter updates the click listeners
            // without reading the style.
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 21 or 9, so the caller knows this binding did not
        // take the variable.
        if (21 == variableId) {
            setTextStyle((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((TextFormatPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
