/*
 * Abstract binding for an edit crop bar. It holds the tab layout, the left and right icon views
 * and the presenter, and declares setters for the presenter and a TextStyleBuilder view model that
 * an implementation must provide. The inflate methods build it from layout g5 through the data
 * binding framework, using the default component when none is given.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentEditCropBinding extends ViewDataBinding {
    public BasePresenter mPresenter;

    public final TabLayout tabLayout;
    public final IconicsImageView leftIcon;
    public final IconicsImageView rightIcon;

    public SegmentEditCropBinding(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , IconicsImageView leftIcon
        , IconicsImageView rightIcon
    ) {
        // The implementation finds these views and passes them in; they are stored as final fields
        // before any binding runs.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    public abstract void setPresenter(BasePresenter Presenter);

    public abstract void setViewModel(TextStyleBuilder ViewModel);

    public static SegmentEditCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SegmentEditCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on layout g5 producing a binding of this type.
        return (SegmentEditCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g5, root, attachToRoot, component);
    }
}
