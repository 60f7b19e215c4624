/*
 * Builds a fragment's content view from a data-binding class found by reflection and binds a
 * presenter into it. onCreate asks the subclass for its presenter and looks up the static inflate
 * method of the binding class. createContentView then makes the presenter a lifecycle observer,
 * calls that method, puts the presenter into the layout and makes the fragment the binding's
 * lifecycle owner. Subclasses supply createPresenter and may override getBindingClass or
 * shouldAttachPresenter.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.misc.AppMiscUtil;
import app.util.XLogger;

import java.lang.reflect.Method;

import pro.capture.screenshot.mvp.presenter.BasePresenter;

public abstract class BaseBindingFragment<T extends ViewDataBinding, P extends BasePresenter> extends BaseScreenFragment {
    public P presenter;
    public Method inflateMethod;
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when createContentView binds it.
        presenter = createPresenter();
        Class<? extends ViewDataBinding> bindingClass = getBindingClass();
        // If no inflate method is found, inflateMethod stays null and createContentView returns no
        // view.
        inflateMethod = AppMiscUtil.getInflateMethod(bindingClass);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter != null && shouldAttachPresenter()) {
            getLifecycle().addObserver(presenter);
        }
        if (inflateMethod != null) {
            try {
                // The method is called as a static method with attachToParent false, so the
                // container only supplies layout parameters and the fragment framework attaches
                // the root itself.
                binding = (T) inflateMethod.invoke(null, inflater, container, false);
                // 9 is the binding variable id that receives the presenter
                binding.setVariable(9, presenter);
                binding.setLifecycleOwner(this);
                return binding.getRoot();
            } catch (Exception e) {
                XLogger.errorAndReport(getClass().getName(), e, "inflate error");
                return null;
            }
        }
        return null;
    }

    /**
     * Subclasses return false to keep the presenter from observing this fragment's lifecycle.
     */
    public boolean shouldAttachPresenter() {
        return true;
    }

    public Class<? extends ViewDataBinding> getBindingClass() {
        return AppMiscUtil.findBindingClass(getClass());
    }

    public abstract P createPresenter();
}
