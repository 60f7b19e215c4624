/*
 * Returns the MD5 digest of a byte array as uppercase hex, or an empty string if MD5 is
 * unavailable.
 */
package pro.capture.screenshot.s.t;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

  public static String digestHex(byte[] buf) {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
      localMessageDigest.reset();
      localMessageDigest.update(buf);
      byte[] ret = localMessageDigest.digest();
      for (byte b : ret) {
        // Masking turns a signed byte into 0 to 255, so -1 becomes 255, written ff. One-digit
        // values get a leading 0, so 10 becomes 0a, giving 32 characters.
        int temp = b & 0xff;
        if (Integer.toHexString(temp).length() == 1) {
          stringBuilder.append("0");
          stringBuilder.append(Integer.toHexString(temp));
        }else {
          stringBuilder.append(Integer.toHexString(temp));
        }
      }
    } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
    }

    return stringBuilder.toString().toUpperCase();
  }
}
