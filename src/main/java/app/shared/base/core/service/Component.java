package app.shared.base.core.service;

import app.service.AppService;
import lib.base.kit.core.locator.LocatableService;

/**
 * Marks a service interface kept in ServiceLocator. It extends the types the three registrars
 * bound their services by, so any registrar can register any service.
 */
public interface Component extends LocatableService, AppService {
}
