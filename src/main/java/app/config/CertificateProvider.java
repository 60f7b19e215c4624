package app.config;

import lib.base.kit.security.CertificateSource;

/**
 * The app's CertificateSource; it has nothing to answer until something asks.
 */
public final class CertificateProvider implements CertificateSource {
}
