/*
 * Wires a MaterialCardView so that each click is forwarded to the bound OnItemClickListener with a
 * null item. The icon, title and badge are only located, through the ids in sViewsWithIds, and
 * handed to the superclass; no binding expression sets them. The card's click callback is attached
 * in the first pass, which invalidateAll triggers, and the listener itself is read at click time.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.binding.callback.ClickCallback;

import app.ui.binding.OnItemClickListener;

import pro.capture.screenshot.pay.R;

public class ItemMainFuncBindingImpl extends ItemMainFuncBinding implements ClickCallback.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jk, 1);
        sViewsWithIds.put(R.id.jq, 2);
        sViewsWithIds.put(R.id.jn, 3);
    }
    // views
    public final com.google.android.material.card.MaterialCardView card;
    // listeners
    public final android.view.View.OnClickListener clickCallback;

    public ItemMainFuncBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMainFuncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 3 the title and slot 2 the badge, matching the superclass
        // parameter order icon, titleView, badgeView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so only a full invalidation attaches the
            // click callback.
            this.mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 triggers a rebind that finds nothing to update, since the new listener is
            // picked up in onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.card.setOnClickListener(this.clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            OnItemClickListener listener = mListener;
            boolean listenerJavaLangObjectNull = false;
            // listener != null

            listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // No item is bound to this layout, so the listener always receives null alongside the
            // clicked view.
            listener.onItemClick(callbackArg_0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
