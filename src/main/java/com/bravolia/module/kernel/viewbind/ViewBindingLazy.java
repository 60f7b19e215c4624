package com.bravolia.module.kernel.viewbind;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A fragment's view binding, inflated on first use with the binding class's static
 * inflate(LayoutInflater) (or inflate(LayoutInflater, null, false)) and dropped when the given
 * owner (usually the view's lifecycle) is destroyed, so the next use after a new view inflates
 * again.
 */
public class ViewBindingLazy<T extends ViewDataBinding> implements Lazy<T> {
    private final KClass<T> bindingClass;
    private final Fragment fragment;
    private final Lazy<? extends LifecycleOwner> ownerProvider;
    private T value;

    public ViewBindingLazy(KClass<T> bindingClass, Fragment fragment, Lazy<? extends LifecycleOwner> ownerProvider) {
        this.bindingClass = bindingClass;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public T getValue() {
        if (value == null) {
            value = inflate(fragment.getLayoutInflater());
            ownerProvider.getValue().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    value = null;
                }
            });
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    private T inflate(LayoutInflater inflater) {
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(bindingClass);
        try {
            try {
                Method method = javaClass.getMethod("inflate", LayoutInflater.class);
                return (T) method.invoke(null, inflater);
            } catch (NoSuchMethodException e) {
                // Bindings that only have inflate(inflater, root, attachToRoot): detached, no root.
                Method method = javaClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return (T) method.invoke(null, inflater, null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }
}
