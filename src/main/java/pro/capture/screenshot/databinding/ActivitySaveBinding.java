/*
 * Declares the binding type for save layout aa. It keeps fifteen views as public final fields,
 * among them the ad container, arc progress, thumbnail frame, share and delete icons and the size,
 * path and date texts, plus a FrameBuilder view model and a SaveActivityPresenter. Concrete
 * subclasses must supply the two abstract setters, and inflate goes through the data binding
 * runtime.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bravolia.module.ad.view.AdContainerView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.makeramen.roundedimageview.RoundedImageView;

import pro.capture.screenshot.mvp.presenter.SaveActivityPresenter;
import pro.capture.screenshot.widget.IconTextView;

public abstract class ActivitySaveBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and non-final; getViewModel returns it, while presenter has no getter.
     */
    public app.ui.builder.FrameBuilder viewModel;
    public SaveActivityPresenter presenter;
    public final AdContainerView adContainer;
    public final ArcProgress arcProgress;
    public final TextView shareText;
    public final TextView saveText;
    public final RoundedImageView thumbnail;
    public final FrameLayout thumbnailFrame;
    public final TextView durationText;
    public final IconTextView shareIcon;
    public final IconTextView deleteIcon;
    public final androidx.constraintlayout.helper.widget.Flow flow;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TextView sizeText;
    public final TextView pathText;
    public final TextView dateText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Each view argument is stored in the field of the same name.
     */
    public ActivitySaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravolia.module.ad.view.AdContainerView adContainer
        , com.github.lzyzsd.circleprogress.ArcProgress arcProgress
        , android.widget.TextView shareText
        , android.widget.TextView saveText
        , com.makeramen.roundedimageview.RoundedImageView thumbnail
        , android.widget.FrameLayout thumbnailFrame
        , android.widget.TextView durationText
        , pro.capture.screenshot.widget.IconTextView shareIcon
        , pro.capture.screenshot.widget.IconTextView deleteIcon
        , androidx.constraintlayout.helper.widget.Flow flow
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView sizeText
        , android.widget.TextView pathText
        , android.widget.TextView dateText
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.arcProgress = arcProgress;
        this.shareText = shareText;
        this.saveText = saveText;
        this.thumbnail = thumbnail;
        this.thumbnailFrame = thumbnailFrame;
        this.durationText = durationText;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.flow = flow;
        this.contentLayout = contentLayout;
        this.sizeText = sizeText;
        this.pathText = pathText;
        this.dateText = dateText;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the concrete binding provides storage of the value and any rebind scheduling.
     */
    public abstract void setViewModel(app.ui.builder.FrameBuilder ViewModel);
    public app.ui.builder.FrameBuilder getViewModel() {
        return viewModel;
    }
    public abstract void setPresenter(SaveActivityPresenter Presenter);
    public static ActivitySaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates layout aa and casts the result, so that layout must map to an
        // ActivitySaveBinding subtype or the cast fails.
        return (ActivitySaveBinding) inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.aa, root, attachToRoot, component);
    }
}
