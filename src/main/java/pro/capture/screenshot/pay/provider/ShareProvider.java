/*
 * Reuses the base ShareProvider unchanged, under a class in the pay package.
 */
package pro.capture.screenshot.pay.provider;

public class ShareProvider extends pro.capture.screenshot.provider.ShareProvider {
}
