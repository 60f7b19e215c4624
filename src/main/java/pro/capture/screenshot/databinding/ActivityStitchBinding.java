/*
 * Declares the stitch screen's binding: the views it exposes, plus a RoundedBuilder model variable
 * and a StitchEditPresenter variable. The constructor assigns each view once. Subclasses implement
 * setModel and setPresenter to store these variables and schedule a rebind. The static inflate
 * methods build the binding from layout R.layout.ac.
 */
package pro.capture.screenshot.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.pay.R;

abstract public class ActivityStitchBinding extends ViewDataBinding {
    // views
    public final com.bravolia.module.ad.view.AdContainerView adContainer;
    public final android.widget.FrameLayout frameLayout;
    public final com.bravolia.module.kernel.widget.StateView stateView;
    public final pro.capture.screenshot.widget.IconTextView ivPreview;
    public final pro.capture.screenshot.widget.IconTextView ivEdit;
    public final pro.capture.screenshot.widget.IconTextView ivShare;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final pro.capture.screenshot.widget.IconTextView ivRemove;
    public final android.widget.RelativeLayout relativeLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public app.ui.builder.RoundedBuilder model;
    /**
     * Its onClick receives clicks from the four icon buttons once a binding pass has wired the
     * listeners.
     */
    public pro.capture.screenshot.mvp.presenter.StitchEditPresenter presenter;

    public ActivityStitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravolia.module.ad.view.AdContainerView adContainer
        , android.widget.FrameLayout frameLayout
        , com.bravolia.module.kernel.widget.StateView stateView
        , com.google.android.flexbox.FlexboxLayout flexboxLayout
        , pro.capture.screenshot.widget.IconTextView ivPreview
        , pro.capture.screenshot.widget.IconTextView ivEdit
        , pro.capture.screenshot.widget.IconTextView ivShare
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , pro.capture.screenshot.widget.IconTextView ivRemove
        , android.widget.RelativeLayout relativeLayout
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count sizes the base binding's observable listener slots; the
        // implementation passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.frameLayout = frameLayout;
        this.stateView = stateView;
        this.ivPreview = ivPreview;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
        this.recyclerView = recyclerView;
        this.ivRemove = ivRemove;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and mark it dirty; the views change only on the next
     * executeBindings pass.
     */
    public abstract void setModel(app.ui.builder.RoundedBuilder RoundedBuilder);

    public abstract void setPresenter(pro.capture.screenshot.mvp.presenter.StitchEditPresenter StitchEditPresenter);

    // binding inflate methods
    @Deprecated
    public static ActivityStitchBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.ac with the given component and returns the binding
        // created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac, root, attachToRoot, component);
    }
    public static ActivityStitchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
