/*
 * Schedules and cancels one periodic WorkManager job per service class. The job name is built from
 * the class alone, so stop finds the job only when given the same class that start was given.
 */
package app.service;

import android.app.Service;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bravolia.module.sguard.SGuardWorker;

import java.util.concurrent.TimeUnit;

/**
 * Keeps a service running: while started, SGuardWorker pings it every 15 minutes (the shortest
 * period WorkManager allows), which restarts it if the system stopped it.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    public static void start(Context context, Class<? extends Service> serviceClass, Data payload) {
        // The worker's input data is built from the service class together with the caller's
        // payload.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SGuardWorker.class, 15, TimeUnit.MINUTES)
                .setInputData(SGuardWorker.Companion.buildInputData(serviceClass, payload))
                .build();
        // With KEEP, a job already scheduled under the same name is left alone. A second start
        // therefore neither resets its timing nor replaces its payload, so stop must be called
        // first to change the payload.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(workName(serviceClass), ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void stop(Context context, Class<? extends Service> serviceClass) {
        WorkManager.getInstance(context).cancelUniqueWork(workName(serviceClass));
    }

    /**
     * Using the full class name keeps jobs for different services apart. For example,
     * app.x.FooService gives SGuard_app.x.FooService.
     */
    private static String workName(Class<? extends Service> serviceClass) {
        return "SGuard_" + serviceClass.getName();
    }
}
