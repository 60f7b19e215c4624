package app.module;

import app.shared.base.core.feature.Listener;

/**
 * A module declared through ComponentRegistrar.
 */
public interface Module extends Listener {
}
