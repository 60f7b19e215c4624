/*
 * Binds the stitch control layout to a StitchPreviewPresenter and an observable ModeSettings item.
 * Setters and item property callbacks mark bits 0 to 5 of mDirtyFlags. executeBindings snapshots
 * them, derives extra bits from FeatureFlags.isAutoScrollStitchEnabled() and item.isFlag(), and
 * updates only the affected views. The item's height drives the header icon, the title text and
 * textView's visibility, and its spacing drives the third image view's icon. The feature switch
 * and the flag set the flexbox divider width and whether the third image view and frame are shown.
 * Clicks on the four icons, the frame and textView reach the presenter through one reusable
 * StitchControlClickListener.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.misc.FeatureFlags;
import app.ui.binding2.ViewBindingsKt;
import app.ui.builder.ModeSettings;

import pro.capture.screenshot.mvp.presenter.StitchPreviewPresenter;

public class ViewScreenshotStitchControlBindingImpl extends ViewScreenshotStitchControlBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so every one of the 10 slots is found by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FlexboxLayout flexboxLayout;
    @NonNull
    public final IconicsImageView iconView;
    @NonNull
    public final TextView titleView;
    /**
     * Created on the first bind with a presenter and reused on later binds.
     */
    public StitchControlClickListener mClickListener;

    public ViewScreenshotStitchControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ViewScreenshotStitchControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the item registration.
        super(bindingComponent, root, 1
            , (IconicsImageView) bindings[5]
            , (IconicsImageView) bindings[3]
            , (IconicsImageView) bindings[4]
            , (IconicsImageView) bindings[9]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[1]
            );
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.imageViewThird.setTag(null);
        this.imageViewFourth.setTag(null);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        // The four views not declared in the base class are assigned here from slots 0, 8, 2 and
        // 7.
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleView = (TextView) bindings[8];
        this.titleView.setTag(null);
        this.flexboxLayout = (FlexboxLayout) bindings[2];
        this.flexboxLayout.setTag(null);
        this.iconView = (IconicsImageView) bindings[7];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 lies inside every section mask (0x39, 0x29, 0x31, 0x22, 0x2d, 0x25), so a
                // full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 maps to the item and 9 to the presenter; any other id returns false.
        if (21 == variableId) {
            setItem((ModeSettings) variable);
        }
        else if (9 == variableId) {
            setPresenter((StitchPreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable StitchPreviewPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ModeSettings Item) {
        // Registering before storing makes slot 0 follow the new item instead of the old one; a
        // null item leaves nothing registered.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemObservable((ModeSettings) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole item; ids 4, 11 and 1 mark bits 2, 3 and 4, which feed the
     * divider and visibility section, the height-based views and the spacing icon respectively,
     * and bits 2 and 3 also reach textView's visibility. Any other id returns false.
     */
    public final boolean onChangeItemObservable(ModeSettings item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModeSettings item = this.item;
        StitchPreviewPresenter presenter = this.presenter;
        int viewModelHeight;
        String viewModelDescription;
        String viewModelHeight2;
        String viewModelSpacingModeLabel;
        // 0x39 is the item, bit 3, bit 4 or invalidate; inside it, 0x29 limits the height work to
        // the item, bit 3 or invalidate.
        if ((0x39L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    viewModelHeight = item.getHeight();
                } else {
                    // A null item is treated as height 0 for the icon name and title.
                    viewModelHeight = 0;
                }
                viewModelDescription = ModeSettings.getIcon(viewModelHeight);
                viewModelHeight2 = ModeSettings.getShortLabel(viewModelHeight);
            } else {
                viewModelHeight = 0;
                viewModelDescription = null;
                viewModelHeight2 = null;
            }
            // 0x31 (item, bit 4 or invalidate) selects the spacing label; a null item passes
            // spacing 0.
            viewModelSpacingModeLabel = (dirtyFlags & 0x31L) != 0 ? ModeSettings.getModeLabel(item != null ? item.getSpacing() : 0) : null;
        } else {
            viewModelHeight = 0;
            viewModelDescription = null;
            viewModelSpacingModeLabel = null;
            viewModelHeight2 = null;
        }
        StitchControlClickListener presenterOnClick;
        // 0x22 is presenter or invalidate; a null presenter leaves presenterOnClick null, which
        // clears all six click listeners below.
        if ((dirtyFlags & 0x22L) != 0 && presenter != null) {
            StitchControlClickListener listener = mClickListener;
            if (listener == null) {
                listener = new StitchControlClickListener();
                mClickListener = listener;
            }
            presenterOnClick = listener.setValue(presenter);
        } else {
            presenterOnClick = null;
        }
        // the feature switch selects which of the derived flag bits are evaluated below
        if ((dirtyFlags & 0x2dL) != 0) {
            // With the switch on, bits 0x80 and 0x800 request the custom-mode visibility and the
            // flag-based divider width; with it off, 0x40 and 0x400 are set instead.
            if ((dirtyFlags & 0x25L) != 0) {
                if (FeatureFlags.isAutoScrollStitchEnabled()) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                // 512 (0x200) makes the flag be read for textView's visibility even when only bit
                // 3 is dirty; 256 is the switch-off counterpart.
                dirtyFlags |= FeatureFlags.isAutoScrollStitchEnabled() ? 512L : 256L;
            }
        }
        // 50 is the width left in place when the switch is off and the divider section runs.
        int dividerWidth = 50;
        boolean viewModelFlag;
        int flagDividerWidth;
        boolean customModeVisible;
        // 0xa80 covers 0x80, 0x200 and 0x800, so item.isFlag() is read only when the switch is on;
        // a null item counts as false.
        if ((dirtyFlags & 0xa80L) != 0) {
            if (item != null) {
                viewModelFlag = item.isFlag();
            } else {
                viewModelFlag = false;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= viewModelFlag ? 32768L : 16384L;
            }
            // Worked: with the switch on and the flag false, customModeVisible is true and
            // flagDividerWidth is 20; with the flag true they are false and 50.
            customModeVisible = (dirtyFlags & 0x80L) != 0 ? !viewModelFlag : false;
            if ((dirtyFlags & 0x800L) != 0) {
                flagDividerWidth = viewModelFlag ? 50 : 20;
            } else {
                flagDividerWidth = 0;
            }
        } else {
            viewModelFlag = false;
            customModeVisible = false;
            flagDividerWidth = 0;
        }
        // With the switch off the third icon and frame are hidden and the divider stays 50; with
        // it on they take the values above. Outside this section both are zeroed but never
        // applied, since the setters use the same 0x25 mask.
        if ((dirtyFlags & 0x25L) != 0) {
            if (!FeatureFlags.isAutoScrollStitchEnabled()) {
                customModeVisible = false;
            }
            if (FeatureFlags.isAutoScrollStitchEnabled()) {
                dividerWidth = flagDividerWidth;
            }
        } else {
            customModeVisible = false;
            dividerWidth = 0;
        }
        long flagDirty = dirtyFlags & 0x2dL;
        if (flagDirty != 0) {
            // The flag counts only while the switch is on, so textView stays hidden when it is
            // off.
            if (!FeatureFlags.isAutoScrollStitchEnabled()) {
                viewModelFlag = false;
            }
            if (flagDirty != 0) {
                if (viewModelFlag) {
                    // 0x2000 means the flag is true and gates the isTypeTwo check below.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            viewModelFlag = false;
        }
        // A null item checks height 0, since viewModelHeight is 0 on every path where item is
        // null.
        boolean viewModelHeight22 = (dirtyFlags & 0x2000L) != 0 ? ModeSettings.isTypeTwo(item != null ? item.getHeight() : viewModelHeight) : false;
        long textDirty = dirtyFlags & 0x2dL;
        // Worked: switch on, flag true and ModeSettings.isTypeTwo(height) true shows textView; if
        // any of these is false it is hidden.
        if (textDirty == 0 || !viewModelFlag) {
            viewModelHeight22 = false;
        }
        // Each block touches its views only when its own mask has a dirty bit, so untouched views
        // keep their last values.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingsKt.setDividerWidth(this.flexboxLayout, dividerWidth);
            ViewBindingsKt.setVisible(this.imageViewThird, customModeVisible);
            ViewBindingsKt.setVisible(this.frameLayout, customModeVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingsKt.setIconByName(this.iconView, viewModelDescription);
            TextViewBindingAdapter.setText(this.titleView, viewModelHeight2);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageViewFirst.setOnClickListener(presenterOnClick);
            this.imageViewSecond.setOnClickListener(presenterOnClick);
            this.imageViewThird.setOnClickListener(presenterOnClick);
            this.imageViewFourth.setOnClickListener(presenterOnClick);
            this.frameLayout.setOnClickListener(presenterOnClick);
            this.textView.setOnClickListener(presenterOnClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The third icon shows the icon named by the spacing mode label; the same view is
            // shown or hidden by the 0x25 block above.
            ViewBindingsKt.setIconByName(this.imageViewThird, viewModelSpacingModeLabel);
        }
        if (textDirty != 0) {
            ViewBindingsKt.setVisible(this.textView, viewModelHeight22);
        }

    }
    /**
     * Holds the current presenter and forwards clicks from all six targets to its onClick.
     */
    public static class StitchControlClickListener implements android.view.View.OnClickListener{
        public StitchPreviewPresenter value;
        public StitchControlClickListener setValue(StitchPreviewPresenter value) {
            this.value = value;
            // A null result lets a missing presenter clear the listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // bit 0: item, bit 1: presenter, bits 2-4: item properties, bit 5: invalidate all; higher bits are derived while binding
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
