/*
 * Binds a row of three icons inside a linear root to a MosaicSelectorPresenter. Setting the
 * presenter sets bit 0x1 and schedules a rebind. executeBindings then gives the root and all three
 * icons one shared click listener that forwards to the presenter. A full rebind also decides from
 * VersionUtils.isAtLeast(21) whether the third icon is shown.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.VersionUtils;

import pro.capture.screenshot.mvp.presenter.MosaicSelectorPresenter;

public class SegmentMosaicSelectorBindingImpl extends SegmentMosaicSelectorBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    public final LinearLayout rootLayout;
    public PresenterClickListener clickListener;

    public SegmentMosaicSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, and 1 to 3 are the icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public SegmentMosaicSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 matches both checks in executeBindings, so the listeners
                // and the third icon's visibility are both set.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the presenter id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setPresenter((MosaicSelectorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(MosaicSelectorPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        MosaicSelectorPresenter presenter = mPresenter;
        // 0x3 means presenter or full rebind. For example, setPresenter(null) leaves 0x1, gives a
        // null listener, and clears clicks on all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter == null) {
                presenterOnClickAndroidViewViewOnClickListener = (View.OnClickListener)null;
            }
            else {
                if (clickListener == null) {
                    // Created once and reused, so later presenters only repoint the same object.
                    clickListener = new PresenterClickListener();
                }
                presenterOnClickAndroidViewViewOnClickListener = clickListener.withPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= VersionUtils.isAtLeast(21) ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one listener, so each click reaches the presenter with the
            // clicked view as its argument.
            this.rootLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.firstIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.secondIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.thirdIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Evaluated only on a full rebind; when the check is false the icon is GONE and takes
            // no space in the row.
            this.thirdIcon.setVisibility(VersionUtils.isAtLeast(21) ? View.VISIBLE : View.GONE);
        }
    }
    // Forwards clicks to the presenter; reused across rebinds.
    public static class PresenterClickListener implements View.OnClickListener{
        public MosaicSelectorPresenter value;
        public PresenterClickListener withPresenter(MosaicSelectorPresenter value) {
            this.value = value;
            // A null presenter returns null instead of this listener, so no view keeps a handler
            // that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter most recently passed to withPresenter.
            this.value.onClick(arg0); 
        }
    }
    // dirty bits: 0x1 presenter, 0x2 full rebind, 0x4/0x8 result of isSdkAtLeast(21)
    public long dirtyFlags = 0xffffffffffffffffL;
}
