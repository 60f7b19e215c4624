/*
 * Declares the binding type for main layout a6. It keeps the banner frame, bottom navigation, view
 * pager and a content frame as public fields, and inflates the layout through the data binding
 * runtime.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bravolia.module.kernel.widget.bottomview.BottomNavigationViewEx;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.EnableViewPager;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout bannerFrame;
    public final BottomNavigationViewEx bottomNavigation;
    public final FrameLayout contentFrame;
    public final EnableViewPager viewPager;
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar appbarContent
        , android.widget.FrameLayout bannerFrame
        , com.bravolia.module.kernel.widget.bottomview.BottomNavigationViewEx bottomNavigation
        , pro.capture.screenshot.widget.EnableViewPager viewPager
        , androidx.appcompat.widget.AppCompatImageView whatsnewIcon
        , android.widget.FrameLayout whatsnewIconFrame
        , androidx.appcompat.widget.Toolbar whatsnewToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFrame = bannerFrame;
        this.bottomNavigation = bottomNavigation;
        // contentFrame holds the view passed as whatsnewIconFrame; appbarContent, whatsnewIcon and
        // whatsnewToolbar are accepted but not kept.
        this.contentFrame = whatsnewIconFrame;
        this.viewPager = viewPager;
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMainBinding) inflateInternal(inflater, R.layout.a6, root, attachToRoot, component);
    }
}
