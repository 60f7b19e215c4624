/*
 * Binds a layout with several root views, a color pick list and two checked icons, to no
 * variables. mapBindings scans all roots into three slots, and the three-argument constructor
 * assigns them and tags each root. Only one dirty bit exists, set by invalidateAll.
 * executeBindings just clears it, because no expression reads a variable.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import pro.capture.screenshot.widget.CheckedIconImageView;

public class SegmentHorColorPickerBindingImpl extends SegmentHorColorPickerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
    	// No view is looked up by id; all three are found while the roots are scanned.
    	sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public SegmentHorColorPickerBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Takes the array of root views and maps three bound views across them.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    public SegmentHorColorPickerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] objects) {
        // Slots run opposite to the field order: slot 2 is the color picker, slot 1 the first
        // checked icon and slot 0 the second, and roots[0] serves as the binding root.
        super(bindingComponent, roots[0], 0
                , (ColorPickListView) objects[2]
                , (CheckedIconImageView) objects[1]
                , (CheckedIconImageView) objects[0]
        );
        this.colorPicker.setTag(null);
        this.firstCheckedIcon.setTag(null);
        this.secondCheckedIcon.setTag(null);
        // The array form links each root view to this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }
}
