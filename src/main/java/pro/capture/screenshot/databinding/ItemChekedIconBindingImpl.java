/*
 * Binds an IconTextItem to a checkable icon-with-text view that sits inside a badge frame. The
 * item's three ObservableBoolean fields, changeSignal, enabled and checked, are registered as
 * local fields 0, 1 and 2. When one of them changes, onFieldChange sets that field's dirty bit,
 * and executeBindings then refreshes only the view properties tied to the bits that are set.
 * Setting a new item or calling invalidateAll marks everything dirty, so the whole item is read
 * again and the listeners move to the new item's observables.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.IconTextItem;

public class ItemChekedIconBindingImpl extends ItemChekedIconBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    public final android.widget.FrameLayout mRoot;
    @NonNull
    public final pro.capture.screenshot.widget.CheckedIconTextView mIconText;
    @NonNull
    public final pro.capture.screenshot.component.badge.BadgeFrameLayout mBadge;
    // reflects dirty flags
    public long mDirtyFlags = -1L;

    public ItemChekedIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the root frame, 1 the icon text and 2 the badge frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChekedIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable that executeBindings registers under
        // updateRegistration ids 0, 1 and 2.
        super(bindingComponent, root, 3
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIconText = (pro.capture.screenshot.widget.CheckedIconTextView) bindings[1];
        this.mIconText.setTag(null);
        this.mBadge = (pro.capture.screenshot.component.badge.BadgeFrameLayout) bindings[2];
        this.mBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask that executeBindings tests, so the next pass reads the
            // whole item again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration: 0 is changeSignal, 1 is
        // enabled and 2 is checked. Returning true tells the library that a rebind is needed, and
        // false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBadge((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemBadge(ObservableBoolean ItemBadge, int fieldId) {
        // fieldId 0 is the whole-object id that an ObservableBoolean reports when its value is
        // set; any other id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemEnabled(ObservableBoolean ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the given variable.
     *
     * @param variableId The variable id, as specified by the XML file.
     * @param variable   The new variable to listen to.
     * @return whether the variable is set in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id the setter passes to notifyPropertyChanged. An object
        // that is not an IconTextItem fails the cast.
        if (5 == variableId) {
            setIconItem((IconTextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIconItem(@Nullable IconTextItem iconItem) {
        this.item = iconItem;
        synchronized (this) {
            // 0x8 falls inside all four masks 0x18, 0x19, 0x1a and 0x1c, so a new item refreshes
            // the text, padding, drawable, badge, alpha and checked state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a concurrent change survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextItem iconItem = this.item;
        // Read once per pass; the alpha step below runs only when this value is at least 11.
        final int DESIGN_VERSION = getBuildSdkInt();
        int ItemPadding = 0;
        float ItemEnabledAlpha = 0.0f;
        IconTextItem.DrawableProvider ItemProvider = null;
        ObservableBoolean ItemChecked = null;
        boolean ItemCheckedGet = false;
        java.lang.String ItemText = null;
        ObservableBoolean ItemEnabled = null;
        boolean ItemEnabledGet = false;
        ObservableBoolean ItemBadge = null;
        android.graphics.drawable.Drawable ItemProviderBuild = null;
        boolean ItemBadgeGet = false;

        // 0x1f is the union of all five bits; when none of them is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Text, padding and drawable have no observable of their own, so they refresh only for
            // a new item (0x8) or a full refresh (0x10). A null item or provider leaves the text
            // and drawable null and the padding 0.
            if ((dirtyFlags & 0x18L) != 0) {
                if (iconItem != null) {
                    // read iconItem.provider
                    ItemProvider = iconItem.provider;
                    // read iconItem.text
                    ItemText = iconItem.text;
                    // read iconItem.padding
                    ItemPadding = iconItem.padding;
                }


                if (ItemProvider != null) {
                    // read iconItem.provider.build()
                    ItemProviderBuild = ItemProvider.build();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (iconItem != null) {
                        // read iconItem.changeSignal
                        ItemBadge = iconItem.changeSignal;
                    }
                // Points listener slot 0 at the current item's changeSignal. With a null item it
                // passes null, which removes the old listener, so a replaced item can no longer
                // mark this binding dirty.
                updateRegistration(0, ItemBadge);


                if (ItemBadge != null) {
                    // read iconItem.changeSignal.get()
                    ItemBadgeGet = ItemBadge.get();
                }
            }
            // Example: the item's enabled is set to false, so onChangeItemEnabled sets 0x2. In the
            // pass, 0x2 & 0x1a is nonzero and the alpha becomes 0.3f, while 0x18, 0x19 and 0x1c
            // each give 0, so only setAlpha runs. If enabled is true the alpha is 1.0f; a null
            // item or field counts as false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (iconItem != null) {
                        // read iconItem.enabled
                        ItemEnabled = iconItem.enabled;
                    }
                updateRegistration(1, ItemEnabled);


                if (ItemEnabled != null) {
                    // read iconItem.enabled.get()
                    ItemEnabledGet = ItemEnabled.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (ItemEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read iconItem.enabled.get() ? 1.0f : 0.3f
                    ItemEnabledAlpha = ItemEnabledGet ? 1.0f : 0.3f;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (iconItem != null) {
                        // read iconItem.checked
                        ItemChecked = iconItem.checked;
                    }
                // Slot 2 follows checked in the same way; a null item or field gives false.
                updateRegistration(2, ItemChecked);


                if (ItemChecked != null) {
                    // read iconItem.checked.get()
                    ItemCheckedGet = ItemChecked.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mIconText, ItemText);
            // TextViewBindingAdapter sets this value as the compound drawable padding, the gap
            // between the text and the top drawable.
            TextViewBindingAdapter.setDrawablePadding(this.mIconText, ItemPadding);
            this.mIconText.setDrawableTop(ItemProviderBuild);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 11

            if(DESIGN_VERSION >= 11) {
                // View.setAlpha needs API 11, hence the guard. A disabled item is drawn at 30%
                // opacity.
                this.mIconText.setAlpha(ItemEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mIconText.setChecked(ItemCheckedGet);
        }
        // The badge follows changeSignal: its value, or false when the item or field is null, is
        // passed to setShowBadge.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mBadge.setShowBadge(ItemBadgeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): iconItem.changeSignal
        flag 1 (0x2L): iconItem.enabled
        flag 2 (0x4L): iconItem.checked
        flag 3 (0x8L): iconItem
        flag 4 (0x10L): null
        flag 5 (0x20L): iconItem.enabled.get() ? 1.0f : 0.3f
        flag 6 (0x40L): iconItem.enabled.get() ? 1.0f : 0.3f
    flag mapping end*/
    //end
}
