package lib.base.kit.core.module;

import app.shared.base.core.feature.Listener;

/**
 * A module declared through ModuleRegistry specs.
 */
public interface FeatureModule extends Listener {
}
