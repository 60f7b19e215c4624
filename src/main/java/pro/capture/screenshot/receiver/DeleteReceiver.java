package pro.capture.screenshot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;

import app.misc.AppConstants;
import app.util.FileUtils;
import app.util.XLogger;

/**
 * The delete action of the saved-screenshot notification: deletes the file named by the intent's
 * uri and cancels the notification whose id is in "m_n_i".
 */
public class DeleteReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || !AppConstants.deleteAction.equals(intent.getAction())) {
      return;
    }
    final Uri uri = intent.getData();
    if (uri != null && uri.getPath() != null) {
      final boolean deleted = FileUtils.deleteFile(context, new File(uri.getPath()));
      XLogger.infoAndReport("DeleteReceiver", "delete %s: %s", uri, deleted);
    }
    NotificationManagerCompat.from(context).cancel(intent.getIntExtra("m_n_i", 9083151));
  }
}
