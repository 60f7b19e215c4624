package app.locator;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The one registry of the application's services. ModuleBootstrap fills it at start-up from the
 * registrars, and every lookup reads it.
 */
public final class ServiceLocator {

    /**
     * Receives the locator's own messages, with a Log level (Log.WARN for a lookup that found
     * nothing).
     */
    public interface LogCallback {
        void log(int level, String message);
    }

    public static final ServiceLocator instance = new ServiceLocator();

    private final Map<Class<?>, Object> services = new LinkedHashMap<>();
    private volatile LogCallback logCallback;

    private ServiceLocator() {
    }

    /**
     * The service registered under the type; failing that, the first registered service that
     * implements it. Throws if there is none.
     */
    public static <T> T get(Class<T> type) {
        T service = instance.find(type);
        if (service == null) {
            instance.log(Log.WARN, "no service registered for " + type.getName());
            throw new IllegalStateException("No service registered for " + type.getName());
        }
        return service;
    }

    /**
     * A later registration under the same type replaces the earlier one.
     */
    public static <T> void register(Class<T> type, T service) {
        if (service == null) {
            throw new IllegalArgumentException("Null service for " + type.getName());
        }
        synchronized (instance.services) {
            Object previous = instance.services.put(type, service);
            if (previous != null && previous != service) {
                instance.log(Log.INFO, "replaced " + type.getName() + ": " + previous + " -> " + service);
            }
        }
    }

    public static void setLogCallback(LogCallback callback) {
        instance.logCallback = callback;
    }

    /**
     * A provider that looks the service up on each get, so it sees later registrations.
     */
    public <T> Provider<T> provider(Class<T> type) {
        return () -> get(type);
    }

    private <T> T find(Class<T> type) {
        synchronized (services) {
            Object service = services.get(type);
            if (service == null) {
                for (Object candidate : services.values()) {
                    if (type.isInstance(candidate)) {
                        service = candidate;
                        break;
                    }
                }
            }
            return type.cast(service);
        }
    }

    private void log(int level, String message) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.log(level, message);
        }
    }
}
