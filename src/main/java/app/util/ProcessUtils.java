/*
 * Finds the current process name by matching this pid against ActivityManager's running processes.
 * isMainProcess compares that name with the package name.
 */
package app.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import app.locator.ServiceLocator;
import app.res.service.AppContextProvider;

import java.util.List;

public class ProcessUtils {

  /**
   * Returns "" when the manager, its process list or a matching pid is absent, and never null.
   */
  public static String getCurrentProcessName(Context context) {
    int pid = android.os.Process.myPid();
    String processName = "";
    ActivityManager manager = (ActivityManager) context
        .getSystemService(Context.ACTIVITY_SERVICE);
    if (manager != null) {
      List<RunningAppProcessInfo> runningAppProcessesList = manager.getRunningAppProcesses();
      if (runningAppProcessesList != null) {
        for (RunningAppProcessInfo process : runningAppProcessesList) {
          if (process.pid == pid) {
            processName = process.processName;
            break;
          }
        }
      }
    }
    return processName;
  }

  public static boolean isMainProcess(){
    Context context = ServiceLocator.get(AppContextProvider.class).getContext();
    String processName = getCurrentProcessName(context);
    String myProcessName = AppInfo.getPackageName();
    // The null branch never fires for names from getCurrentProcessName, so an unmatched pid is
    // decided by the equals comparison with the package name.
    return processName == null || processName.equals(myProcessName);
  }
}
