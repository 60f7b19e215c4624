package app.service;

/**
 * A service that ComponentRegistrar entries may register. Every Component is one.
 */
public interface AppService {
}
