package app.shared.base.core.feature;

/**
 * A module that ModuleBootstrap creates from its class, registers under the interfaces its spec
 * names, and attaches.
 */
public interface Listener {
    void onAttach();

    void onDetach();
}
