/*
 * Declares the view holder for the screenshot preview screen: an ad container, an icon, four
 * IconTextViews, a clip view and two layouts. It also holds FlagBuilder view state and
 * ShotPreviewPresenter variables. Subclasses supply both setters, and getViewState returns
 * mViewState as those setters leave it. The static inflate methods build the holder from
 * R.layout.hh through the data binding base class.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.FlagBuilder;

import pro.capture.screenshot.pay.R;

public abstract class ViewScreenshotPreviewBinding extends ViewDataBinding {
    public final com.bravolia.module.ad.view.AdContainerView adContainer;
    public final com.mikepenz.iconics.view.IconicsImageView iconImage;
    public final pro.capture.screenshot.widget.IconTextView textOne;
    public final android.widget.RelativeLayout layoutOne;
    public final pro.capture.screenshot.widget.IconTextView textTwo;
    public final pro.capture.screenshot.ImageClipView clipView;
    public final pro.capture.screenshot.widget.IconTextView textThree;
    public final pro.capture.screenshot.widget.IconTextView textFour;
    public final android.widget.LinearLayout layoutTwo;
    // variables
    public FlagBuilder mViewState;
    public pro.capture.screenshot.mvp.presenter.ShotPreviewPresenter mPresenter;

    public ViewScreenshotPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravolia.module.ad.view.AdContainerView adContainer
        , com.google.android.flexbox.FlexboxLayout buttonFour
        , com.mikepenz.iconics.view.IconicsImageView iconImage
        , pro.capture.screenshot.widget.IconTextView textOne
        , com.google.android.flexbox.FlexboxLayout iconLayout
        , android.widget.RelativeLayout layoutOne
        , pro.capture.screenshot.widget.IconTextView textTwo
        , pro.capture.screenshot.ImageClipView clipView
        , pro.capture.screenshot.widget.IconTextView textThree
        , pro.capture.screenshot.widget.IconTextView textFour
        , android.widget.LinearLayout layoutTwo
    ) {
        // The base class receives the number of observable local fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.textOne = textOne;
        this.layoutOne = layoutOne;
        this.textTwo = textTwo;
        this.clipView = clipView;
        this.textThree = textThree;
        this.textFour = textFour;
        this.layoutTwo = layoutTwo;
    }
    /**
     * Abstract, so each subclass decides how a new view state is stored and rebound.
     */
    public abstract void setViewState(FlagBuilder viewState);
    /**
     * Returns the last stored state, or null before any has been set.
     */
    public FlagBuilder getViewState() {
        return mViewState;
    }
    /**
     * Abstract, so each subclass decides how a new presenter is stored and rebound.
     */
    public abstract void setPresenter(pro.capture.screenshot.mvp.presenter.ShotPreviewPresenter presenter);
    public static ViewScreenshotPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil and delegates to
        // inflateDeprecated.
        return inflateDeprecated(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewScreenshotPreviewBinding inflateDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // The cast relies on R.layout.hh being bound to this class; otherwise it throws
        // ClassCastException.
        return (ViewScreenshotPreviewBinding)inflateInternal(inflater, R.layout.hh, root, attachToRoot, bindingComponent);
    }
}
