/*
 * Maps one layout to its binding class: for layout id R.layout.d_ the root view's tag selects
 * KnViewCircularLoadingBindingImpl, and getLayoutId maps that same tag back to the id.
 */
package com.bravolia.module.kernel;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.kernel.databinding.KnViewCircularLoadingBindingImpl;

import java.util.Collections;
import java.util.List;

import pro.capture.screenshot.pay.R;

/**
 * The kernel module's data-binding layouts: kn_view_circular_loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gets null from this mapper.
        if (layoutId != R.layout.d_) {
            return null;
        }
        Object tag = view.getTag();
        // The tag names the layout variant the view came from, so a view without one cannot be
        // bound.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if ("layout/kn_view_circular_loading_0".equals(tag)) {
            return new KnViewCircularLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kn_view_circular_loading is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds from several root views, so this is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for any other tag.
        return "layout/kn_view_circular_loading_0".equals(tag) ? R.layout.d_ : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the data-binding library's base adapters mapper, so its bindings are looked up too.
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
