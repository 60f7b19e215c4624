package lib.base.kit.core.dependency;

import lib.base.kit.core.module.FeatureModule;

/**
 * The interface the background ad module is registered under.
 */
public interface Dependency extends FeatureModule {
}
