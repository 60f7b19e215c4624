package app.shake;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShakeDetectorTest {
    private int shakes;
    private final ShakeDetector detector =
            new ShakeDetector(RuntimeEnvironment.getApplication(), () -> shakes++);

    /** Feeds samples of the given magnitude every 50 ms, starting at startMs. */
    private void feed(float magnitude, int count, long startMs) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < count; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{magnitude, 0f, 0f})
                    .setTimestamp((startMs + 50L * i) * 1_000_000L).build();
            detector.onSensorChanged(event);
        }
    }

    @Test
    public void strongBurstOfAQuarterSecondShakesOnce() {
        feed(20f, 5, 0);          // 200 ms of shaking: not yet long enough
        assertEquals(0, shakes);
        feed(20f, 1, 250);        // reaches 250 ms: one shake, and the window starts over
        assertEquals(1, shakes);
        feed(20f, 5, 300);        // the same burst needs another 250 ms
        assertEquals(1, shakes);
    }

    @Test
    public void samplesAtOrBelowTheThresholdNeverShake() {
        feed(12f, 20, 0);         // 12 squared is not above the default threshold 12 squared
        assertEquals(0, shakes);
        detector.setSensitivity(12); // scaled to 18, so 15 no longer counts
        feed(15f, 20, 2000);
        assertEquals(0, shakes);
        feed(19f, 6, 4000);
        assertEquals(1, shakes);
    }
}
