package lib.base.kit.core.locator;

/**
 * A service that ModuleRegistry descriptors may register. Every Component is one.
 */
public interface LocatableService {
}
