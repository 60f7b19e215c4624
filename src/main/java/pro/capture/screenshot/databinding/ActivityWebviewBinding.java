/*
 * Declares typed view fields for a toolbar, a progress view and a WebView, which a subclass fills
 * from its bindings array. It also provides static inflate helpers. The short inflate form passes
 * DataBindingUtil's default component to the component-taking form. That form inflates a fixed
 * layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pro.capture.screenshot.fragment.webcap.progress.WebProgressView;
import pro.capture.screenshot.pay.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final WebProgressView progressView;
    public final WebView webView;

    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , WebProgressView progressView
            , WebView webView
    ) {
        // The superclass receives the local field count; ActivityWebviewBindingImpl passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.webView = webView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component returned by
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding created for the inflated layout; the cast throws if that binding is
        // not an ActivityWebviewBinding.
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ae, root, attachToRoot, component);
    }
}
