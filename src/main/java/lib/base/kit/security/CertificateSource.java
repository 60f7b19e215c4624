package lib.base.kit.security;

import app.shared.base.core.service.Component;

/**
 * The registered source of the app's signing certificate facts. Nothing in the app asks it
 * anything yet.
 */
public interface CertificateSource extends Component {
}
