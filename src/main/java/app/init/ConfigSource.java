/*
 * Supplies the default key/value map used for remote configuration.
 */
package app.init;

import app.shared.base.core.service.Component;

import java.util.Map;

public interface ConfigSource extends Component {
    Map<String, String> getDefaults();
}
