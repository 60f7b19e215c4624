/*
 * A job service whose start and stop callbacks both call KeepAliveUtils.start and report no
 * remaining work.
 */
package pro.capture.screenshot.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import app.base.core.utils.KeepAliveUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AppJobService extends JobService {
    // Stops this service if the start attempt fails.
    public final void startKeepAlive() {
        try {
            KeepAliveUtils.start(this, true);
        } catch (Throwable igonred) {
            stopSelf();
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        startKeepAlive();
        // Returning false tells the scheduler the work is already done, so jobFinished is never
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        startKeepAlive();
        // Returning false asks the scheduler not to reschedule this job.
        return false;
    }
}
