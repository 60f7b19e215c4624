/*
 * Registers remote configuration with the feature framework. getFeatures binds a new
 * RemoteConfigManager as the ConfigService implementation. getPermissions returns one Feature that
 * ties ConfigListener events to RemoteConfigManager.MessageListener. Each other method passes its
 * arguments to the matching FeatureApi.DefaultImpls helper along with this module.
 */
package app.init;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.shared.base.core.api.FeatureApi;
import app.shared.base.core.config.ConfigService;
import app.shared.base.core.feature.Feature;
import app.shared.base.core.feature.Listener;
import app.shared.base.core.service.Component;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeatureModule implements FeatureApi {
    @Override
    public Feature createFeature(List<? extends Class<? extends Listener>> list,
                                 Class<? extends Listener> cls,
                                 Class<? extends LifecycleOwner> cls2) {
        return FeatureApi.DefaultImpls.createFeature(this, list, cls, cls2);
    }

    public <T extends Component> FeatureApi.Binding bind(Class<T> type, T component) {
        return FeatureApi.DefaultImpls.bind(this, type, component);
    }

    @Override
    public List<FeatureApi.Binding> getFeatures(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A fresh RemoteConfigManager per call is harmless because it keeps no fields; every read
        // goes to the shared FirebaseRemoteConfig instance.
        return CollectionsKt.listOf(new FeatureApi.Binding[]{
                bind(ConfigService.class, new RemoteConfigManager())});
    }

    @Override
    public List<Feature> getPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The list holds only ConfigListener, so MessageListener is the one class named to receive
        // those callbacks.
        return CollectionsKt.listOf(new Feature[]{
                FeatureApi.DefaultImpls.createFeatureWithDefaults(this, CollectionsKt.listOf(new Class[]{ConfigListener.class}),
                        RemoteConfigManager.MessageListener.class, null, 4, null)});
    }
}
