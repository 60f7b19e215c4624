package pro.capture.screenshot;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric creates TheApplication anew for every test but keeps static fields, so the
 * WorkManager that the previous test's TheApplication.initApp set up would make the next
 * WorkManager.initialize throw. It is forgotten before each application is created, as a new
 * process would.
 */
public final class WorkManagerReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("WorkManager fields changed", e);
        }
    }
}
