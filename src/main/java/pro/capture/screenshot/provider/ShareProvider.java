/*
 * Each time an instance is built, this sets the parent class's share authority to a fixed string.
 */
package pro.capture.screenshot.provider;

public class ShareProvider extends com.bravolia.module.kernel.provider.ShareProvider {
  
  public ShareProvider() {
    com.bravolia.module.kernel.provider.ShareProvider.setAuthority("pro.capture.screenshot.pay.share");
  }
}
