/*
 * Tests the paths that start the capture service again: the job service, the alarm service, the
 * boot receiver, and the periodic guard work that ScreenshotService enqueues. setUp reports
 * overlay drawing as allowed before each test. nextServiceStart then pulls recorded service starts
 * from the application shadow until it finds one with the wanted action. The restart paths are
 * gated by ConfigUtil flags, so each test first checks the flag-off case and then sets the flag
 * and checks again. Starting ScreenshotService with "st_c_ser" enqueues unique work named
 * "SGuard_" plus the service class name, and a later "s_c_ser" command cancels that work.
 */
package pro.capture.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.misc.ConfigUtil;
import pro.capture.screenshot.receiver.BootReceiver;

/**
 * What brings the capture service back: the boot receiver, the job and the alarm service (both
 * through KeepAliveUtils), and the periodic SGuard work the running service enqueues.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Each call removes intents from the recorded queue, including any that did not match and are
     * skipped. It returns null once the queue is empty, so a later call only sees starts made
     * after the one it last returned.
     */
    private Intent nextServiceStart(String action) {
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !action.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return intent;
    }

    @Test
    public void theJobAndTheAlarmRestartTheServiceOnlyWhenItWasOn() {
        ConfigUtil.setCaptureSaveSetting(app, false);
        // The job is given null parameters, so this path has to run without them.
        Robolectric.buildService(AppJobService.class).create().get().onStartJob(null);
        assertNull(nextServiceStart("st_c_ser"));

        ConfigUtil.setCaptureSaveSetting(app, true);
        Robolectric.buildService(AppJobService.class).create().get().onStartJob(null);
        Intent restart = nextServiceStart("st_c_ser");
        assertNotNull(restart);
        assertEquals(ScreenshotService.class.getName(), restart.getComponent().getClassName());

        Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        assertNotNull(nextServiceStart("st_c_ser"));
    }

    @Test
    public void theBootStartsTheServiceWhenAskedTo() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(nextServiceStart("st_c_ser"));

        ConfigUtil.setAutoBottom(true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(nextServiceStart("st_c_ser"));
    }

    @Test
    public void theRunningServiceIsGuardedByPeriodicWork() throws Exception {
        ConfigUtil.setCaptureEnableFlash(true);
        ServiceController<ScreenshotService> controller = Robolectric.buildService(ScreenshotService.class,
                new Intent(app, ScreenshotService.class).setAction("st_c_ser")).create().startCommand(0, 1);
        // Runs the work posted by create and startCommand so the enqueue has happened before the
        // query below.
        shadowOf(Looper.getMainLooper()).idle();
        String name = "SGuard_" + ScreenshotService.class.getName();
        // The future is waited on for at most 5 seconds; a timeout or failure throws, which is why
        // the method declares Exception.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        // Exactly one entry that is not finished means the guard work is still scheduled.
        assertFalse(work.get(0).getState().isFinished());

        ScreenshotService service = controller.get();
        // The "s_c_ser" action, with startId 3, is the stop command that cancels the guard work.
        service.onStartCommand(new Intent(app, ScreenshotService.class).setAction("s_c_ser"), 0, 3);
        work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS);
        // The same unique name still returns its entry, now in the CANCELLED state rather than
        // removed.
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
        controller.destroy();
    }
}
