/*
 * An implementation gives ModuleBootstrap two lists for a context: descriptors, each binding a
 * service instance to its type, and module specs. DefaultImpls holds the shared bodies as static
 * methods taking the registry. createSpecWithDefaults works out an omitted owner class and then
 * calls the registry's own createSpec, so an implementation's createSpec still applies.
 */
package lib.base.kit.core.registry;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import lib.base.kit.core.locator.LocatableService;
import lib.base.kit.core.module.FeatureModule;
import lib.base.kit.core.module.ModuleSpec;

/**
 * Supplies services and modules to ModuleBootstrap. Java implementations reach the defaults
 * through DefaultImpls.
 */
public interface ModuleRegistry {

    ModuleSpec createSpec(List<? extends Class<? extends FeatureModule>> dependencies,
                          Class<? extends FeatureModule> moduleClass, Class<? extends LifecycleOwner> ownerClass);

    List<Descriptor> getDescriptors(Context context);

    List<ModuleSpec> getModuleSpecs(Context context);

    /**
     * A service instance and the type it is registered under.
     */
    class Descriptor {
        public final Class<?> serviceClass;
        public final Object service;

        /**
         * The type parameter ties the service to its class at compile time; both are then kept
         * untyped.
         */
        public <T> Descriptor(Class<T> serviceClass, T service) {
            // A missing class or service fails when the descriptor is built, not later when it is
            // looked up.
            if (serviceClass == null || service == null) {
                throw new IllegalArgumentException("serviceClass and service are required");
            }
            this.serviceClass = serviceClass;
            this.service = service;
        }

        @Override
        public String toString() {
            return serviceClass.getName() + " -> " + service.getClass().getName();
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static ModuleSpec createSpec(ModuleRegistry registry, List<? extends Class<? extends FeatureModule>> dependencies,
                                            Class<? extends FeatureModule> moduleClass, Class<? extends LifecycleOwner> ownerClass) {
            return new ModuleSpec(dependencies, moduleClass, ownerClass);
        }

        /**
         * The Kotlin default-argument form; the raw class list is what Java callers build with
         * CollectionsKt.listOf.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static ModuleSpec createSpecWithDefaults(ModuleRegistry registry, List<? extends Class> dependencies,
                                                        Class<? extends FeatureModule> moduleClass, Class<? extends LifecycleOwner> ownerClass,
                                                        int mask, Object marker) {
            // The cast is unchecked, so the list's element types are not verified here. With bit 4
            // of mask set the owner becomes null whatever ownerClass is, and a non-null marker
            // throws.
            return registry.createSpec((List<? extends Class<? extends FeatureModule>>) dependencies, moduleClass,
                    ModuleSpec.ownerOrDefault(ownerClass, mask, marker, "createSpec"));
        }

        /**
         * Unlike the Descriptor constructor, this accepts only LocatableService types.
         */
        public static <T extends LocatableService> Descriptor createDescriptor(ModuleRegistry registry, Class<T> serviceClass, T service) {
            return new Descriptor(serviceClass, service);
        }
    }
}
