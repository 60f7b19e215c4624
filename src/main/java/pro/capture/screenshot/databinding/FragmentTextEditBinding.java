/*
 * Abstract binding type for a text-edit screen. It exposes a nested SegmentEditTextBinding and a
 * FrameLayout container as final fields, plus a public list of IconTextItem values. The static
 * inflate methods create the binding from its layout.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.model.IconTextItem;

import pro.capture.screenshot.pay.R;

public abstract class FragmentTextEditBinding extends ViewDataBinding {

    public List<IconTextItem> items;

    @NonNull
    public final SegmentEditTextBinding segmentBinding;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * The subclass resolves the nested binding and the container before this runs; both are stored
     * unchanged.
     */
    public FragmentTextEditBinding(Object bindingComponent, View root, int localFieldCount,
        SegmentEditTextBinding segmentBinding, FrameLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.segmentBinding = segmentBinding;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with the process-wide default binding component, which is null unless one was
        // set.
        return inflateLegacy(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the layout with the given binding component.
    */
    @Deprecated
    @NonNull
    public static FragmentTextEditBinding inflateLegacy(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the inflated layout's binding to be of this type.
        return (FragmentTextEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ca, parent, attachToRoot, bindingComponent);
    }

}
