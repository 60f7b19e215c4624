/*
 * Exposes the AutoStartManager supplied by AutoStartManager.factory through a single create call.
 */
package app.autostart

object VendorSettingsFactory {
    fun create(): AutoStartManager {
        return AutoStartManager.factory.get()
    }
}
