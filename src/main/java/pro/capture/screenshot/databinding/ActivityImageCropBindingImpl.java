/*
 * Concrete binding that finds the layout's views once and fills the base fields; it binds no
 * expressions, so executeBindings only clears the dirty flags and setVariable just reports which
 * variable ids it knows.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ExtendedTextBuilder;

import pro.capture.screenshot.mvp.presenter.ImageEditPresenter;
import pro.capture.screenshot.pay.R;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold the toolbar, frame and crop view, matching the casts in the second
        // constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y6, 1);
        sViewsWithIds.put(R.id.gg, 2);
        sViewsWithIds.put(R.id.gh, 3);
    }

    public ActivityImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length: one slot for the root plus three for id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.bravolia.module.photocrop.crop.CropImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero bit keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x4L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 9 return true and any other id returns false; the object is cast first, so a
        // wrong type for a known id throws ClassCastException.
        if (21 == variableId) {
            setViewModel((ExtendedTextBuilder) variable);
        }
        else if (9 == variableId) {
            setPresenter((ImageEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ImageEditPresenter Presenter) {
    }

    public void setViewModel(@Nullable ExtendedTextBuilder ViewModel) {
    }

    /**
     * With a local field count of 0 nothing is registered, so every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
