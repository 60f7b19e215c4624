/*
 * Fallback used when no ROM check matches; inherits every behaviour unchanged.
 */
package app.autostart;

public final class GenericAutoStart extends VendorSettingsBase {
}
