/*
 * start is synchronized and rebuilds everything each time it runs. It detaches the previous
 * modules, registers the fixed services, registers each descriptor's service after a type check,
 * and then creates each spec's module by reflection and registers it under every class the spec
 * lists. The modules are kept in a static copy-on-write list, which getModules filters by type
 * without taking the lock. A type mismatch or a failed construction throws IllegalStateException
 * and stops start partway, leaving whatever was registered before it in place.
 */
package lib.core.module;

import android.app.Application;
import android.content.Context;

import com.bravolia.module.kernel.lifecycle.ActivityTrackerImpl;
import com.bravolia.module.kernel.lifecycle.LifecycleMonitorImpl;

import ads.mediation.app.lifecycle.ActivityTracker;
import app.analytics.AnalyticsTracker;
import app.analytics.BreadcrumbTracker;
import app.common.base.core.lifecycle.LifecycleMonitor;
import app.common.base.core.lifecycle.MemoryCallbacks;
import app.component.ComponentRegistrar;
import app.lifecycle.AppStateMonitor;
import app.locator.ServiceLocator;
import app.res.lifecycle.ForegroundActivityProvider;
import app.shared.base.core.api.FeatureApi;
import app.shared.base.core.feature.Listener;
import app.util.XLogger;
import lib.base.kit.core.module.ModuleSpec;
import lib.base.kit.core.registry.ModuleRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fills ServiceLocator at start-up: first the framework's own lifecycle and analytics services,
 * then every service the registrars describe, then their modules, which are created, registered
 * under the interfaces their spec names and attached. Lifecycle watching starts last, so the
 * modules see the first foreground change.
 */
public final class ModuleBootstrap {

    /**
     * Copy-on-write, so getModules can iterate the list while start clears it and adds to it.
     */
    private static final List<Object> modules = new CopyOnWriteArrayList<>();

    private ModuleBootstrap() {
    }

    public static synchronized void start(Context context, ModuleRegistry moduleRegistry,
                                          FeatureApi featureApi, ComponentRegistrar componentRegistrar) {
        // The application context must be an Application; lifecycleMonitor.init needs it at the
        // end.
        Application application = (Application) context.getApplicationContext();
        // A second start replaces the modules of the first.
        for (Object module : modules) {
            // Only modules that implement Listener get onDetach.
            if (module instanceof Listener) {
                ((Listener) module).onDetach();
            }
        }
        modules.clear();

        LifecycleMonitorImpl lifecycleMonitor = new LifecycleMonitorImpl();
        // One tracker instance is registered under four interfaces, so every lookup of those types
        // returns the same object.
        ActivityTrackerImpl activityTracker = new ActivityTrackerImpl(lifecycleMonitor);
        ServiceLocator.register(LifecycleMonitor.class, lifecycleMonitor);
        ServiceLocator.register(ActivityTracker.class, activityTracker);
        ServiceLocator.register(ForegroundActivityProvider.class, activityTracker);
        ServiceLocator.register(AppStateMonitor.class, activityTracker);
        ServiceLocator.register(MemoryCallbacks.class, activityTracker);
        ServiceLocator.register(AnalyticsTracker.class, new BreadcrumbTracker());

        // Services are registered in this order: registry descriptors, then features, then the
        // registrar's services.
        List<ModuleRegistry.Descriptor> descriptors = new ArrayList<>(moduleRegistry.getDescriptors(context));
        descriptors.addAll(featureApi.getFeatures(context));
        descriptors.addAll(componentRegistrar.getServices(context));
        for (ModuleRegistry.Descriptor descriptor : descriptors) {
            register(descriptor.serviceClass, descriptor.service);
        }

        // Modules are created only after all the services above are registered, so a module's
        // constructor or onAttach can look them up.
        List<ModuleSpec> specs = new ArrayList<>(moduleRegistry.getModuleSpecs(context));
        specs.addAll(featureApi.getPermissions(context));
        specs.addAll(componentRegistrar.getModules(context));
        for (ModuleSpec spec : specs) {
            attach(spec);
        }
        XLogger.info("ModuleBootstrap", "services: %s, modules: %s", descriptors, specs);

        // Watching starts only after every module is attached.
        lifecycleMonitor.init(application);
    }

    /**
     * The attached modules that implement the type, in attach order.
     */
    public static <T> List<T> getModules(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object module : modules) {
            // isInstance also matches subtypes, so a module can appear in the lists for several
            // types.
            if (type.isInstance(module)) {
                result.add(type.cast(module));
            }
        }
        return result;
    }

    /**
     * The raw Class accepts descriptors of any service type. The isInstance check then does the
     * job the compiler cannot do here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void register(Class serviceClass, Object service) {
        if (!serviceClass.isInstance(service)) {
            // For example, a spec that lists an interface its module does not implement fails
            // here. Modules attached before it stay in the list.
            throw new IllegalStateException(service.getClass().getName() + " is not a " + serviceClass.getName());
        }
        ServiceLocator.register(serviceClass, service);
    }

    private static void attach(ModuleSpec spec) {
        Object module;
        try {
            // The module class needs an accessible no-argument constructor. Any reflective
            // failure, including an exception thrown inside that constructor, becomes an
            // IllegalStateException.
            module = spec.moduleClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create module " + spec.moduleClass.getName(), e);
        }
        for (Class<?> dependency : spec.dependencies) {
            // The same instance is registered under each listed class. A spec with no dependencies
            // registers nothing, but its module is still kept.
            register(dependency, module);
        }
        // The module is added before onAttach, so getModules already returns it during its own
        // onAttach.
        modules.add(module);
        if (module instanceof Listener) {
            ((Listener) module).onAttach();
        }
    }
}
