/*
 * Declares what a registrar hands over: module instances and service entries built for a context,
 * and a factory for module instances. ServiceEntry ties a service object to the class it is
 * registered under through ModuleRegistry.Descriptor. DefaultImpls gives static versions of the
 * factory methods, which build a ModuleInstance or ServiceEntry straight from their other
 * arguments.
 */
package app.component;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.module.Module;
import app.module.ModuleInstance;
import app.service.AppService;
import lib.base.kit.core.registry.ModuleRegistry;

/**
 * Supplies services and modules to ModuleBootstrap. Java implementations reach the defaults
 * through DefaultImpls.
 */
public interface ComponentRegistrar {

    List<ModuleInstance> getModules(Context context);

    List<ServiceEntry> getServices(Context context);

    /**
     * Builds a ModuleInstance from the modules it depends on, the module it declares and the
     * dependingComponent type.
     */
    ModuleInstance createModule(List<? extends Class<? extends Module>> dependedModules,
                                Class<? extends Module> declaredModule, Class<? extends LifecycleOwner> dependingComponent);

    /**
     * A service instance and the type it is registered under.
     */
    final class ServiceEntry extends ModuleRegistry.Descriptor {
        /**
         * The shared T keeps the service object typed as the class it is registered under.
         */
        public <T> ServiceEntry(Class<T> serviceClass, T service) {
            super(serviceClass, service);
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static ModuleInstance createModule(ComponentRegistrar registrar, List<? extends Class<? extends Module>> dependedModules,
                                                  Class<? extends Module> declaredModule, Class<? extends LifecycleOwner> dependingComponent) {
            return new ModuleInstance(dependedModules, declaredModule, dependingComponent);
        }

        public static <T extends AppService> ServiceEntry createProvider(ComponentRegistrar registrar, Class<T> serviceClass, T service) {
            return new ServiceEntry(serviceClass, service);
        }
    }
}
