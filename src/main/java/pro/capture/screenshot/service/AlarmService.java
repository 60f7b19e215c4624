/*
 * A start-only Android service that passes each start request to KeepAliveUtils.start and stops
 * itself if that call throws.
 */
package pro.capture.screenshot.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.base.core.utils.KeepAliveUtils;

public class AlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            KeepAliveUtils.start(this, true);
        } catch (Throwable e) {
            stopSelf();
        }
        // If its process is killed, the system does not recreate this service until another
        // explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
