/*
 * Passes a module's dependency classes, its own class and the lifecycle owner class it belongs to
 * straight to ModuleSpec, adding nothing of its own.
 */
package app.module;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import lib.base.kit.core.module.ModuleSpec;

/**
 * A module declared through ComponentRegistrar.
 */
public final class ModuleInstance extends ModuleSpec {
    public ModuleInstance(List<? extends Class<?>> dependencies, Class<?> moduleClass,
                          Class<? extends LifecycleOwner> ownerClass) {
        super(dependencies, moduleClass, ownerClass);
    }
}
