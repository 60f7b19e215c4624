/*
 * Holds the views of a stitch cut item (three buttons and an icon) plus the StitchEditPresenter
 * and CountingTracker bound to them, and inflates the layout through the data binding library. The
 * view fields are fixed at construction. The two variables are meant to be set through the
 * subclass's setters, which mark the binding dirty so a later rebind refreshes listeners, icon
 * colour, row visibility and tags.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CountingTracker;

import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.mvp.presenter.StitchEditPresenter;
import pro.capture.screenshot.pay.R;

public abstract class ItemStitchCutBinding extends ViewDataBinding {
    /**
     * Presenter and model below are read by the subclass during a rebind. Set both through its
     * setters so that a rebind is requested.
     */
    public StitchEditPresenter mPresenter;
    public CountingTracker mModel;
    public final IconicsImageView firstButton;
    public final IconicsImageView secondButton;
    public final AppCompatImageView thirdButton;
    public final IconicsImageView iconView;

    public ItemStitchCutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IconicsImageView firstButton, IconicsImageView secondButton, AppCompatImageView thirdButton, IconicsImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.iconView = icon;
    }

    @Deprecated
    public static ItemStitchCutBinding inflateUnsafe(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cw, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the library's default binding component, for callers that have none of their own.
     */
    public static ItemStitchCutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateUnsafe(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
