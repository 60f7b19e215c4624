// Stands in for the androidx data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's generated mapper and, through it, the mappers it
 * depends on. The app's mapper is added by name, so this class compiles while that mapper is not
 * in the build yet; until then no layout has a binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("pro.capture.screenshot.DataBinderMapperImpl");
    }
}
