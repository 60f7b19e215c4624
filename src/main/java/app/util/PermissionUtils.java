/*
 * Checks a permission against the app context from ServiceLocator. The result is true only when
 * ContextCompat reports PERMISSION_GRANTED.
 */
package app.util;

import android.content.pm.PackageManager;

import app.locator.ServiceLocator;
import app.res.service.AppContextProvider;

public class PermissionUtils {

  public static boolean hasPermission(String permission) {
    int retVal = androidx.core.content.ContextCompat.checkSelfPermission(ServiceLocator.get(AppContextProvider.class).getContext(), permission);
    return retVal == PackageManager.PERMISSION_GRANTED;
  }
}
