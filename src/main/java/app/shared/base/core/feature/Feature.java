/*
 * A thin ModuleSpec subtype: dependencies, module class and owner class pass unchanged to
 * ModuleSpec, and FeatureApi's default createFeature builds it.
 */
package app.shared.base.core.feature;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import lib.base.kit.core.module.ModuleSpec;

/**
 * A module declared through FeatureApi.
 */
public final class Feature extends ModuleSpec {
    public Feature(List<? extends Class<?>> dependencies, Class<?> moduleClass,
                   Class<? extends LifecycleOwner> ownerClass) {
        super(dependencies, moduleClass, ownerClass);
    }
}
