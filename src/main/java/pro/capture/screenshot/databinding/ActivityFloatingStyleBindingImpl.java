/*
 * Keeps a layout's views in step with a PrefsBuilder style and a FloatingStylePresenter. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears the bits, reads the style's five observables, re-registers them under
 * local ids 0 to 4, and writes only the views whose bits are set. The presenter is attached as
 * checked-change, progress and click listener, with clicks passing through a reused
 * OnClickListenerImpl.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.builder.PrefsBuilder;

import pro.capture.screenshot.mvp.presenter.FloatingStylePresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;
import pro.capture.screenshot.widget.FloatingImageView;

public class ActivityFloatingStyleBindingImpl extends ActivityFloatingStyleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 11 to 14; slots 0 to 10 come from layout tags and are cast
        // by index in the constructor below.
        sViewsWithIds.put(R.id.y6, 11);
        sViewsWithIds.put(R.id.j4, 12);
        sViewsWithIds.put(R.id.ja, 13);
        sViewsWithIds.put(R.id.j_, 14);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FloatingImageView mboundView10;
    @NonNull
    public final TextView mboundView3inmboundView3;
    @NonNull
    public final TextView mboundView3;
    // listeners
    public OnClickListenerImpl presenterClickListener;

    public ActivityFloatingStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityFloatingStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (SwitchCompat) bindings[8]
            , (LinearLayout) bindings[12]
            , (BubbleSeekBar) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (BubbleSeekBar) bindings[6]
            , (Toolbar) bindings[11]
            );
        // Clears the lookup tags the layout placed on bound views, leaving view tags free for
        // other code.
        this.alphaSwitch.setTag(null);
        this.alphaSeekBar.setTag(null);
        this.colorLayout.setTag(null);
        this.sizeLayout.setTag(null);
        this.alphaLayout.setTag(null);
        this.sizeSwitch.setTag(null);
        this.sizeSeekBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (FloatingImageView) bindings[1];
        this.mboundView10.setTag(null);
        this.mboundView3inmboundView3 = (TextView) bindings[3];
        this.mboundView3inmboundView3.setTag(null);
        this.mboundView3 = (TextView) bindings[5];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes 0xbf, 0xc0 and every per-field group mask in executeBindings, so a
                // full pass sets all views and listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 21 and 9 route to setStyle and setPresenter; any other id returns false so
        // the caller knows it was not taken, and a wrong object type for a known id throws
        // ClassCastException.
        if (21 == variableId) {
            setStyle((PrefsBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((FloatingStylePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable PrefsBuilder Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x20 is part of every style group mask in executeBindings, so a new style
            // refreshes all its fields and re-registers on its observables.
            mDirtyFlags |= 0x20L;
        }
        // Reports the change under the same id 21 that setVariable uses.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FloatingStylePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is only in the presenter mask 0xc0, so a new presenter does not rewrite the
            // style views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings; an id outside
        // 0 to 4 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAlphaModel((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSizeModel((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSwitchModel((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOffsetModel((ObservableInt) object, fieldId);
            case 4 :
                return onChangeColorModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAlphaModel(ObservableInt AlphaModel, int fieldId) {
        // fieldId 0 is the whole-object change ObservableInt and ObservableBoolean send on set;
        // returning true tells the runtime to schedule a rebind. The sibling handlers below do the
        // same, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSizeModel(ObservableInt SizeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSwitchModel(ObservableBoolean SwitchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOffsetModel(ObservableInt OffsetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorModel(ObservableBoolean ColorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrefsBuilder style = mStyle;
        FloatingStylePresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClick = null;
        boolean checkedValue = false;
        int alphaValue;
        int sizeValue;
        String sizeText;
        int offsetValue;
        String offsetText;
        boolean colorValue;

        // 0xbf is every bit except the presenter bit 0x40; when none of them is set, all style
        // values keep their defaults.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 combines rebind-all 0x80, new style 0x20 and the alpha observable 0x1; for
            // example, flags of 0x1 alone run only this group and end in setButtonColor.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableInt styleAlpha = null;
                if (style != null) {
                    styleAlpha = style.alpha;
                }
                // Re-registers slot 0 on the current observable, or on null when style is null, so
                // updates from a replaced style no longer reach this binding.
                updateRegistration(0, styleAlpha);
                if (styleAlpha != null) {
                    alphaValue = styleAlpha.get();
                } else {
                    alphaValue = 0;
                }
            } else {
                alphaValue = 0;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableInt styleSize = null;
                if (style != null) {
                    styleSize = style.size;
                }
                updateRegistration(1, styleSize);
                if (styleSize != null) {
                    sizeValue = styleSize.get();
                } else {
                    sizeValue = 0;
                }
                // Builds label and value as "%s: %s"; with a value of 24 the text is the label, a
                // colon, a space and 24.
                sizeText = String.format("%s: %s", mboundView3.getResources().getString(R.string.aj8), sizeValue);
            } else {
                sizeText = null;
                sizeValue = 0;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableBoolean styleChecked = null;
                if (style != null) {
                    styleChecked = style.checked;
                }
                updateRegistration(2, styleChecked);
                if (styleChecked != null) {
                    checkedValue = styleChecked.get();
                } else {
                    checkedValue = false;
                }
            } else {
                checkedValue = false;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableInt styleOffset = null;
                if (style != null) {
                    styleOffset = style.offset;
                }
                updateRegistration(3, styleOffset);
                if (styleOffset != null) {
                    offsetValue = styleOffset.get();
                } else {
                    offsetValue = 0;
                }
                offsetText = String.format("%s: %s", mboundView3inmboundView3.getResources().getString(R.string.e03), offsetValue);
            } else {
                offsetText = null;
                offsetValue = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableBoolean styleColor = null;
                if (style != null) {
                    styleColor = style.color;
                }
                updateRegistration(4, styleColor);
                if (styleColor != null) {
                    colorValue = styleColor.get();
                } else {
                    colorValue = false;
                }
            } else {
                colorValue = false;
            }
        } else {
            offsetText = null;
            sizeText = null;
            colorValue = false;
            alphaValue = 0;
            offsetValue = 0;
            sizeValue = 0;
        }
        // 0xc0 is rebind-all plus the presenter bit.
        long presenterFlags = dirtyFlags & 0xc0L;
        // With a null presenter, presenterOnClick stays null, and null is passed to every listener
        // setter below.
        if (presenterFlags != 0 && presenter != null) {
            // The listener object is created once and reused; only its target presenter is
            // replaced.
            OnClickListenerImpl listener = presenterClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                presenterClickListener = listener;
            }
            presenterOnClick = listener.setValue(presenter);
        }
        // Each view write runs under the same mask that computed its value above, so a value left
        // at its default is never written.
        if ((dirtyFlags & 0xa4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.alphaSwitch, checkedValue);
        }
        if (presenterFlags != 0) {
            this.alphaSwitch.setOnCheckedChangeListener(presenter);
            this.alphaSeekBar.setOnProgressChangedListener(presenter);
            this.colorLayout.setOnClickListener(presenterOnClick);
            this.sizeLayout.setOnClickListener(presenterOnClick);
            this.alphaLayout.setOnClickListener(presenterOnClick);
            this.sizeSwitch.setOnCheckedChangeListener(presenter);
            this.sizeSeekBar.setOnProgressChangedListener(presenter);
        }
        // The offset observable drives the alpha seek bar's progress, the preview's button alpha
        // and the offset label together.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.alphaSeekBar.setProgress(offsetValue);
            this.mboundView10.setButtonAlpha(offsetValue);
            TextViewBindingAdapter.setText(this.mboundView3inmboundView3, offsetText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sizeSwitch, colorValue);
        }
        // The size value sets the seek bar's progress, the preview's button size and the size
        // label together.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.sizeSeekBar.setProgress(sizeValue);
            this.mboundView10.setButtonSize(sizeValue);
            TextViewBindingAdapter.setText(this.mboundView3, sizeText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView10.setButtonColor(alphaValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public FloatingStylePresenter value;
        /**
         * Returns null for a null presenter, so a view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(FloatingStylePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClick(view);
        }
    }
    // dirty flag: 0x1-0x10 the style's observable fields, 0x20 style, 0x40 presenter, 0x80 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
