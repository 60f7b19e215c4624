/*
 * Supplies the module framework with this application's service bindings and feature modules.
 * getDescriptors pairs each service interface with a concrete implementation, building fresh
 * instances on every call; only the media scanner takes the context. getModuleSpecs declares a
 * single module, BackgroundAdPolicy, which depends on Dependency. The overridden and helper
 * methods forward to the interface's DefaultImpls, the Kotlin bridge for interface default
 * methods, and pass this registry in.
 */
package app.glide;

import android.content.Context;

import app.config.CertificateProvider;
import app.config.RemoteConfigDefaults;
import app.screen.BlankPageChecker;
import app.screen.MainMenuProvider;
import app.screen.MenuProvider;
import app.capture.core.service.AppAdDelegateFactory;
import app.platform.AppInfoProvider;
import app.capture.core.service.AppMediaScanner;
import app.platform.BackgroundAdPolicy;
import app.platform.MediaPermissionHandler;
import app.platform.StorageSettings;

import androidx.lifecycle.LifecycleOwner;

import lib.base.kit.core.dependency.Dependency;
import lib.base.kit.core.locator.LocatableService;
import lib.base.kit.core.module.FeatureModule;
import lib.base.kit.core.module.ModuleSpec;
import lib.base.kit.core.registry.ModuleRegistry;
import app.res.service.AppContextProvider;
import app.storage.AppStorage;
import app.res.service.IntentRequester;
import app.res.service.MediaScanner;
import app.ui.base.DelegateFactory;
import app.capture.validate.BlankChecker;
import lib.base.kit.remote.RemoteConfig;
import lib.base.kit.security.CertificateSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Registers the application's service implementations and modules.
 */
public class AppModuleRegistry implements ModuleRegistry {

    @Override
    public ModuleSpec createSpec(List<? extends Class<? extends FeatureModule>> dependencies,
                                 Class<? extends FeatureModule> moduleClass, Class<? extends LifecycleOwner> ownerClass) {
        // Delegates so the interface's default spec-building logic runs with this registry as its
        // receiver.
        return ModuleRegistry.DefaultImpls.createSpec(this, dependencies, moduleClass, ownerClass);
    }

    @Override
    public List<ModuleRegistry.Descriptor> getDescriptors(Context context) {
        // Each descriptor is keyed by the interface class. The generic bound on createDescriptor
        // makes the compiler reject a service that does not implement its key.
        return CollectionsKt.listOf(new ModuleRegistry.Descriptor[]{
                createDescriptor(AppContextProvider.class, new AppInfoProvider()),
                createDescriptor(AppStorage.class, new StorageSettings()),
                createDescriptor(RemoteConfig.class, new RemoteConfigDefaults()),
                createDescriptor(MediaScanner.class, new AppMediaScanner(context)),
                createDescriptor(CertificateSource.class, new CertificateProvider()),
                createDescriptor(DelegateFactory.class, new AppAdDelegateFactory()),
                createDescriptor(MenuProvider.class, new MainMenuProvider()),
                createDescriptor(BlankChecker.class, new BlankPageChecker()),
                createDescriptor(IntentRequester.class, new MediaPermissionHandler())
        });
    }

    @Override
    public List<ModuleSpec> getModuleSpecs(Context context) {
        // Built through the defaults variant with no owner class given.
        ModuleSpec backgroundAdModule = ModuleRegistry.DefaultImpls.createSpecWithDefaults(
                this, CollectionsKt.listOf(new Class[]{Dependency.class}), BackgroundAdPolicy.class, null, 4, null
        );
        return CollectionsKt.listOf(new ModuleSpec[]{backgroundAdModule});
    }

    public <T extends LocatableService> ModuleRegistry.Descriptor createDescriptor(Class<T> serviceClass, T service) {
        // Typed wrapper that ties the service object to the class it is registered under.
        return ModuleRegistry.DefaultImpls.createDescriptor(this, serviceClass, service);
    }
}
