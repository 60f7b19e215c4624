/*
 * Declares the function fragment's binding type: an AdContainerView, a ConstraintLayout Flow
 * helper and the ConstraintLayout holding the content. It also has an OnItemClickListener
 * view-model variable, which subclasses set through the abstract setViewModel. The static inflate
 * methods build the binding from layout R.layout.bt.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.OnItemClickListener;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFuncBinding extends ViewDataBinding {

    // views
    public final com.bravolia.module.ad.view.AdContainerView adContainer;
    public final androidx.constraintlayout.helper.widget.Flow flowAds;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // variables
    public OnItemClickListener viewModel;

    /**
     * Views arrive in ad container, flow, content layout order and are stored unchanged. The local
     * field count goes to ViewDataBinding.
     */
    public FragmentFuncBinding(Object _bindingComponent, View _root, int _localFieldCount
          , com.bravolia.module.ad.view.AdContainerView adContainer
          , androidx.constraintlayout.helper.widget.Flow flowAds
          , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.flowAds = flowAds;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(OnItemClickListener viewModel);

    public static FragmentFuncBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFuncBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding inflated for R.layout.bt. A binding of another type would throw
        // ClassCastException.
        return (FragmentFuncBinding)ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.bt, root, attachToRoot, bindingComponent);
    }
}
