// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding for a layout id. Each module with data-binding layouts has one mapper; it
 * returns null for a layout it does not know.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * For a layout with several root views (a merge layout).
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * The layout id for a root tag such as "layout/activity_main_0", or 0 if this mapper does not
     * know the tag. The project's mapper keeps no such table, so this default knows none.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
