/*
 * Wires a sticker edit panel whose only bound content is the included sticker segment. A ViewPager
 * is located by id and gets no data. The pass clears this binding's own flags and hands off to the
 * included binding, so the actual view updates happen there.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.ui.builder.TextStyleBuilder;
import pro.capture.screenshot.mvp.presenter.StickerEditPresenter;
import pro.capture.screenshot.pay.R;

public class FragmentStickerEditBindingImpl extends FragmentStickerEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root is 0, the included segment_edit_sticker is 1, and the view with id
        // R.id.va is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"segment_edit_sticker"},
            new int[] {1},
            new int[] {R.layout.g6});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.va, 2);
    }
    public final LinearLayout mboundView0;

    public FragmentStickerEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentStickerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the included binding.
        super(bindingComponent, root, 1
            , (SegmentEditStickerBinding) bindings[1]
            , (ViewPager) bindings[2]
            );
        // Makes this binding the parent of the included one, so the child's rebind requests route
        // through here.
        setContainedBinding(this.segmentEditSticker);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. The included binding tracks its own flags, so it is invalidated
                // as well.
                mDirtyFlags = 0x8L;
        }
        segmentEditSticker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending either here or in the included binding counts.
        if (segmentEditSticker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ids 21 and 9 and returns false for any other id.
        if (21 == variableId) {
            setViewModel((TextStyleBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((StickerEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TextStyleBuilder ViewModel) {
    }
    public void setPresenter(StickerEditPresenter Presenter) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        segmentEditSticker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSegmentEditSticker((SegmentEditStickerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSegmentEditSticker(SegmentEditStickerBinding SegmentEditSticker, int fieldId) {
        // A notification with field id 0 from the included binding sets 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view here takes bound data, so the flags are simply cleared before the included
        // binding runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(segmentEditSticker);
    }
    // 0x1L: segmentEditSticker, 0x8L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
