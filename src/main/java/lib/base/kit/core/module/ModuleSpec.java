package lib.base.kit.core.module;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares a module: the class ModuleBootstrap creates, the interfaces the instance is registered
 * under, and the lifecycle owner class it belongs to (null for the whole process).
 */
public class ModuleSpec {
    public final List<Class<?>> dependencies;
    public final Class<?> moduleClass;
    public final Class<? extends LifecycleOwner> ownerClass;

    public ModuleSpec(List<? extends Class<?>> dependencies, Class<?> moduleClass,
                      Class<? extends LifecycleOwner> ownerClass) {
        if (moduleClass == null) {
            throw new IllegalArgumentException("moduleClass");
        }
        this.dependencies = dependencies == null ? Collections.emptyList()
                : Collections.unmodifiableList(new ArrayList<>(dependencies));
        this.moduleClass = moduleClass;
        this.ownerClass = ownerClass;
    }

    /**
     * Handles the Kotlin-style default-argument call: bit 4 of mask marks the owner class as
     * omitted, which defaults it to null.
     */
    public static Class<? extends LifecycleOwner> ownerOrDefault(Class<? extends LifecycleOwner> ownerClass,
                                                                 int mask, Object marker, String function) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + function);
        }
        return (mask & 4) != 0 ? null : ownerClass;
    }

    @Override
    public String toString() {
        return moduleClass.getName() + dependencies;
    }
}
