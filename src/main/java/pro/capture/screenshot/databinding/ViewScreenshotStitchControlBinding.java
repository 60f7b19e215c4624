/*
 * Declares the views and variables of the stitch control layout: four icon buttons, a frame and a
 * text view, plus a StitchPreviewPresenter and a ModeSettings item. The abstract setters are
 * implemented by ViewScreenshotStitchControlBindingImpl, which holds the rebind logic, and the
 * static inflate methods build the binding from layout hi through DataBindingUtil.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.builder.ModeSettings;

import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.mvp.presenter.StitchPreviewPresenter;

public abstract class ViewScreenshotStitchControlBinding extends ViewDataBinding {

    /**
     * The implementation stores the presenter, marks it dirty and schedules a rebind.
     */
    public abstract void setPresenter(@Nullable StitchPreviewPresenter presenter);
    @Nullable
    public StitchPreviewPresenter presenter;

    @Nullable
    public ModeSettings item;

    /**
     * The implementation also registers the item for property-change callbacks before storing it.
     */
    public abstract void setItem(@Nullable ModeSettings item);
    /**
     * Returns the stored field without triggering any bind.
     */
    public ModeSettings getItem() {
        return item;
    }
    // views
    @NonNull
    public final IconicsImageView imageViewFirst;
    @NonNull
    public final IconicsImageView imageViewSecond;
    @NonNull
    public final IconicsImageView imageViewThird;
    @NonNull
    public final IconicsImageView imageViewFourth;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView textView;

    /**
     * Only stores the views; the subclass decides which mapped slot each one comes from.
     */
    public ViewScreenshotStitchControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconicsImageView imageViewFirst, IconicsImageView imageViewSecond, IconicsImageView imageViewThird, IconicsImageView imageViewFourth, FrameLayout frameLayout, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    public static ViewScreenshotStitchControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewScreenshotStitchControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates layout hi and returns the binding attached to it; the cast
        // relies on that layout being bound to this type.
        return (ViewScreenshotStitchControlBinding) ViewDataBinding.inflateInternal(inflater, pro.capture.screenshot.pay.R.layout.hi, root, attachToRoot, bindingComponent);
    }
}
