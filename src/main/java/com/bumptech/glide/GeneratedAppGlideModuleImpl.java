/*
 * Glide finds this class by name and uses it as the app's module. The constructor creates the
 * class named by APP_MODULE once, by reflection. If that class is absent or can't be instantiated,
 * appGlideModule is null and every hook falls back: no options or components are added, and
 * manifest parsing stays enabled. Each request manager Glide builds through the factory is an
 * AppRequestManager, so app code that asks for one gets that subtype.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.glide.AppRequestManager;

/**
 * The app's Glide module as Glide looks it up by name: it applies the app's AppGlideModule
 * (TheAppGlideModule) and makes every request manager an AppRequestManager. Without the app's
 * module class, Glide's defaults apply.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private static final String APP_MODULE = "pro.capture.screenshot.TheAppGlideModule";

    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = createAppModule();
    }

    private static AppGlideModule createAppModule() {
        try {
            // The module needs a no-argument constructor. ReflectiveOperationException covers a
            // missing class or constructor, an access failure, and an exception thrown inside the
            // constructor; each of them leaves the module null.
            return (AppGlideModule) Class.forName(APP_MODULE).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (appGlideModule != null) {
            appGlideModule.applyOptions(context, builder);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (appGlideModule != null) {
            appGlideModule.registerComponents(context, glide, registry);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With no app module this is true, so modules declared in the manifest still load.
        return appGlideModule == null || appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no manifest-declared module.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
