/*
 * Inflates a data-binding layout for each activity subclass during onCreate using reflection. The
 * binding class is resolved from the runtime subclass, and its static inflate method is invoked.
 * The result is stored in binding, which subclasses can use once super.onCreate returns.
 */
package app.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;

import app.misc.AppMiscUtil;
import app.util.XLogger;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BasePermissionActivity {

    public T binding;

    public Class<? extends ViewDataBinding> bindingClass() {
        return AppMiscUtil.findBindingClass(this.getClass());
    }

    public void inflateBinding() {


        Method inflateMethod = AppMiscUtil.getInflateMethod(bindingClass());

        if (inflateMethod != null) {

            ViewGroup root = getWindow().getDecorView().findViewById(android.R.id.content);

            try {

                // Passing true attaches the inflated views to the content frame, so no
                // setContentView call is made. Any failure is logged and reported, and binding
                // stays null.
                binding = (T) inflateMethod.invoke(null, getLayoutInflater(),
                        root, true);

            } catch (Exception e) {

                XLogger.errorAndReport(getTag(), e, "inflate error");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateBinding();

    }


}
