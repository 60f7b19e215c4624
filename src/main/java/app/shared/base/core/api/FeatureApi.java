/*
 * Defines what an implementation hands to ModuleBootstrap. By return type, getFeatures yields
 * service bindings and getPermissions yields module specs. createFeature pairs a module class with
 * the listener classes it depends on and its lifecycle owner. DefaultImpls holds the bodies Java
 * implementations delegate to, including a default-argument path that resolves the owner through
 * ModuleSpec.ownerOrDefault before calling back into the implementation.
 */
package app.shared.base.core.api;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.shared.base.core.feature.Feature;
import app.shared.base.core.feature.Listener;
import app.shared.base.core.service.Component;
import lib.base.kit.core.module.ModuleSpec;
import lib.base.kit.core.registry.ModuleRegistry;

/**
 * Supplies services (bindings) and modules (features) to ModuleBootstrap. Java implementations
 * reach the defaults through DefaultImpls.
 */
public interface FeatureApi {

    Feature createFeature(List<? extends Class<? extends Listener>> dependencies,
                          Class<? extends Listener> moduleClass, Class<? extends LifecycleOwner> ownerClass);

    List<Binding> getFeatures(Context context);

    List<Feature> getPermissions(Context context);

    /**
     * A service instance and the type it is registered under.
     */
    final class Binding extends ModuleRegistry.Descriptor {
        /**
         * The type parameter ties the service to the class it is registered under at compile time.
         */
        public <T> Binding(Class<T> serviceClass, T service) {
            super(serviceClass, service);
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Feature createFeature(FeatureApi api, List<? extends Class<? extends Listener>> dependencies,
                                            Class<? extends Listener> moduleClass, Class<? extends LifecycleOwner> ownerClass) {
            // This plain default builds a Feature straight from its arguments and does not call
            // back into api.
            return new Feature(dependencies, moduleClass, ownerClass);
        }

        /**
         * The Kotlin default-argument form; the raw class list is what Java callers build with
         * CollectionsKt.listOf.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static Feature createFeatureWithDefaults(FeatureApi api, List<? extends Class> dependencies,
                                                        Class<? extends Listener> moduleClass, Class<? extends LifecycleOwner> ownerClass,
                                                        int mask, Object marker) {
            // Unlike the plain default above, this path goes through api.createFeature, so an
            // implementation's own createFeature is used. The owner class, mask and marker are
            // passed to ModuleSpec.ownerOrDefault, which picks the owner.
            return api.createFeature((List<? extends Class<? extends Listener>>) dependencies, moduleClass,
                    ModuleSpec.ownerOrDefault(ownerClass, mask, marker, "createFeature"));
        }

        /**
         * The bound to Component limits this helper to ServiceLocator service interfaces. The
         * binding is keyed by type, not by the component's runtime class.
         */
        public static <T extends Component> Binding bind(FeatureApi api, Class<T> type, T component) {
            return new Binding(type, component);
        }
    }
}
