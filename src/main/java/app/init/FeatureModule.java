package app.init;

import android.content.Context;

import d.r.r;

import app.shared.base.core.api.FeatureApi;
import app.shared.base.core.config.ConfigService;
import app.shared.base.core.feature.Feature;
import app.shared.base.core.feature.Listener;
import app.shared.base.core.service.Component;

import j.w.d.k_2;

import java.util.List;

/**
 * Supplies the bindings and features this module contributes. Every method delegates to the
 * FeatureApi default implementations.
 */
public final class FeatureModule implements FeatureApi {
    @Override
    public Feature createFeature(List<? extends Class<? extends Listener>> list,
                                 Class<? extends Listener> cls,
                                 Class<? extends r> cls2) {
        return FeatureApi.DefaultImpls.createFeature(this, list, cls, cls2);
    }

    public <T extends Component> FeatureApi.Binding bind(Class<T> type, T component) {
        return FeatureApi.DefaultImpls.bind(this, type, component);
    }

    @Override
    public List<FeatureApi.Binding> getFeatures(Context context) {
        k_2.e(context, "context");
        // A new RemoteConfigManager is created on every call, so each call yields a separate
        // ConfigService instance.
        return j.r.j_2.c(new FeatureApi.Binding[]{
                bind(ConfigService.class, new RemoteConfigManager())});
    }

    @Override
    public List<Feature> getPermissions(Context context) {
        k_2.e(context, "context");
        // The one feature makes MessageListener the handler for ConfigListener callbacks, which is
        // how config-stale messages reach it.
        return j.r.j_2.c(new Feature[]{
                FeatureApi.DefaultImpls.createFeatureWithDefaults(this, j.r.j_2.c(new Class[]{ConfigListener.class}),
                        RemoteConfigManager.MessageListener.class, null, 4, null)});
    }
}
