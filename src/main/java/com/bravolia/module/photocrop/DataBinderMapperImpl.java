/*
 * Maps the photo crop module's single binding layout id to its binding class, checking the root
 * view's tag first, and lists the base adapters mapper as its one dependency.
 */
package com.bravolia.module.photocrop;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolia.module.photocrop.databinding.PcpActivityImageCropBindingImpl;

import java.util.Collections;
import java.util.List;

import app.res.photo.crop.LayoutIds;

/**
 * The photo crop module's data-binding layouts: pcp_activity_image_crop.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_IMAGE_CROP = "layout/pcp_activity_image_crop_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other id gives null, which the data binding library reads as not handled by this
        // mapper.
        if (layoutId != LayoutIds.activityImageCrop) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A missing tag throws above; any tag other than this exact string throws below.
        if (TAG_IMAGE_CROP.equals(tag)) {
            return new PcpActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pcp_activity_image_crop is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not mapped here: always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any unknown tag maps to 0.
        return TAG_IMAGE_CROP.equals(tag) ? LayoutIds.activityImageCrop : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
