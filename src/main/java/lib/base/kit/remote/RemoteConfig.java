package lib.base.kit.remote;

import app.init.ConfigSource;

/**
 * The in-app remote config defaults, registered for MessagingSetup to read as ConfigSource.
 */
public interface RemoteConfig extends ConfigSource {
}
