/*
 * Connects the ad loader service to the app's component framework. It contributes no modules and a
 * single service entry, and it leaves module and provider creation to the ComponentRegistrar
 * default implementations, passing itself to them.
 */
package ads.mediation.core;

import android.content.Context;

import ad.service.AdLoaderService;
import ad.service.AdLoaderServiceImpl;
import app.component.ComponentRegistrar;
import app.module.Module;
import app.module.ModuleInstance;
import app.service.AppService;

import java.util.List;

public final class AdServiceRegistry implements ComponentRegistrar {
  @Override
  public List<ModuleInstance> getModules(Context context) {
    return kotlin.collections.CollectionsKt.emptyList();
  }

  @Override
  public List<ComponentRegistrar.ServiceEntry> getServices(Context context) {
    // Each call constructs a new AdLoaderServiceImpl from the given context.
    return kotlin.collections.CollectionsKt.listOf(new ComponentRegistrar.ServiceEntry[]{createProvider(AdLoaderService.class, new AdLoaderServiceImpl(context))});
  }

  @Override
  public ModuleInstance createModule(List<? extends Class<? extends Module>> dependedModules, Class<? extends Module> declaredModule, Class<? extends androidx.lifecycle.LifecycleOwner> dependingComponent) {
    return ComponentRegistrar.DefaultImpls.createModule(this, dependedModules, declaredModule, dependingComponent);
  }

  public <T extends AppService> ComponentRegistrar.ServiceEntry createProvider(Class<T> serviceClass, T service) {
    return ComponentRegistrar.DefaultImpls.createProvider(this, serviceClass, service);
  }
}
