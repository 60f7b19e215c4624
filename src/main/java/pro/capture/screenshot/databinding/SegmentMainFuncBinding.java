/*
 * Declares the binding type for a layout with a FrameLayout container and two icon buttons, plus a
 * MainActivityPresenter field for subclasses to use. Seven views reach the constructor, and it
 * stores the two buttons and the container as public final fields. inflate returns the subclass
 * that the generic ViewDataBinding inflater creates for the layout resource.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public abstract class SegmentMainFuncBinding extends ViewDataBinding {

    public SegmentMainFuncBinding(Object bindingComponent, View root, int localFieldCount
        , TextView captureLabel
        , IconicsImageView firstButton
        , AppCompatImageView fullCheckedIcon
        , TextView fullLabel
        , FrameLayout container
        , TextView menuLabel
        , IconicsImageView secondButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.container = container;
        this.secondButton = secondButton;
    }

    public final IconicsImageView firstButton;
    public final FrameLayout container;
    public final IconicsImageView secondButton;

    /**
     * Public field for the presenter; no setter is declared in this type.
     */
    public MainActivityPresenter presenter;


    public static SegmentMainFuncBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not choose one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SegmentMainFuncBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object o) {
        // The cast relies on the generic inflater mapping this layout resource to a subclass of
        // this type.
        return (SegmentMainFuncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ge, root, attachToRoot, o);
    }
}
