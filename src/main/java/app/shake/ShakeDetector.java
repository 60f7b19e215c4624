package app.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import app.util.VersionUtils;

/**
 * Detects shake gestures from accelerometer events.
 */
public class ShakeDetector implements SensorEventListener {
    public final Window2 window;
    public int threshold;
    public boolean isActive;
    public SensorManager sensorManager;
    public Sensor sensor;
    public ShakeListener listener = null;

    /**
     * Creates a new shake detector. Provide a {@link ShakeListener} to receive notifications.
     * @param context Context
     * @param listener ShakeListener
     */
    public ShakeDetector(Context context, ShakeListener listener) {
        // Starts at the raw MEDIUM value, 12, without the 1.5 scaling that setSensitivity applies.
        // setSensitivity(12) would give 18.
        this.threshold = Sensitivity.getDefault();
        this.window = new Window2();
        this.listener = null;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    /**
     * check the event whether or not a shake.
     * @param event SensorEvent
     * @return boolean
     */
    public final boolean isShake(SensorEvent event) {
        // Squared magnitude is compared with threshold squared, so no square root is needed. With
        // threshold 12, samples above 144 count as shakes.
        float ff = event.values[0] * event.values[0] +
                event.values[1] * event.values[1] +
                event.values[2] * event.values[2];
        return ff > (threshold * threshold);
    }

    /**
     * Returns true if currently active.
     * @return boolean
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * Sets sensitivity of the detector. Larger values are less sensitive.
     * @param sensitivity int
     */
    public void setSensitivity(int sensitivity) {
        // Example: 12 gives ceil(18.0) = 18 and 9 gives ceil(13.5) = 14. It takes effect on the
        // next sample.
        threshold = (int) Math.ceil(1.5f * (float) sensitivity);
    }

    /**
     * Starts the detector and begins receiving events.
     * @return Whether the detector was successfully started.
     */
    public boolean start() {
        if (null == sensorManager) {
            return false;
        }
        // A sensor kept by stop(false) is re-registered at SENSOR_DELAY_FASTEST. A first start on
        // Android S or later uses SENSOR_DELAY_UI instead.
        if (null != sensor) {
            isActive = true;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            return true;
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (null != sensor) {
            isActive = true;
            sensorManager.registerListener(this, sensor,
                    VersionUtils.isAtLeast(Build.VERSION_CODES.S) ? SensorManager.SENSOR_DELAY_UI : SensorManager.SENSOR_DELAY_FASTEST);
        }

        return null != sensor;
    }

    /**
     * Stops the detector.
     * @param resetState boolean
     */
    public void stop(boolean resetState) {
        // stop(false) unregisters and clears the window but keeps sensorManager, sensor and
        // isActive, so start() can resume. After stop(true), start() returns false.
        if (null != sensor) {
            window.clear();
            sensorManager.unregisterListener(this, sensor);
            if (resetState) {
                isActive = false;
                sensorManager = null;
                sensor = null;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean isStep = isShake(event);
        long timestamp = event.timestamp;
        window.add(timestamp, isStep);

        // The window is cleared after a shake so the same burst cannot fire twice. Throwables from
        // the listener are swallowed.
        if (window.isShaking()) {
            window.clear();
            try {
                listener.onShake();
            } catch (Throwable throwable) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Interface for shake listeners.
     */
    public interface ShakeListener {
        void onShake();
    }

    /**
     * Sliding window of recent accelerometer samples.
     */
    public static class Window2 {
        public final Pool pool;
        public int count;
        public int shakeCount;

        public Entry head;
        public Entry tail;

        public Window2() {
            this.pool = new Pool();
        }

        /**
         * Adds event. 插入动作事件.
         * @param timestamp long
         * @param isStep boolean
         */
        public void add(long timestamp, boolean isStep) {
            // Timestamps are nanoseconds, so the cutoff is 0.5 s before this sample. It is applied
            // before adding.
            long ago = timestamp - 500000000L;
            evictOlder(ago);

            Entry entry = pool.obtain();
            Entry entry1 = tail;
            entry.timestamp = timestamp;
            entry.isStep = isStep;
            entry.next = null;
            if (null != entry1) {
                entry1.next = entry;
            }
            tail = entry;
            if (null == head) {
                head = entry;
            }
            count++;
            if (isStep) {
                shakeCount++;
            }
        }

        /**
         * Clears all events. 重置, 清除所有事件
         */
        public void clear() {
            // Entries go back to the pool, so once it has filled, steady sampling stops
            // allocating.
            while (null != head) {
                Entry entry = head;
                head = entry.next;
                pool.recycle(entry);
            }

            tail = null;
            count = 0;
            shakeCount = 0;
        }

        /**
         * Returns whether the criteria for shaking have been met.
         * @return whether the criteria for shaking have been met
         */
        public boolean isShaking() {
            Entry entry = tail;
            if ((null == entry) || (null == head)) {
                return false;
            }

            // Needs a span of at least 0.25 s and roughly three quarters shake samples. Shifts
            // round down: count 10 gives 5 + 2, so 7 are needed.
            int halfCnt = count >> 1;
            int threeQuarterCnt = (halfCnt >> 1) + halfCnt;
            return ((entry.timestamp - head.timestamp) >= 250000000L) && (shakeCount >= threeQuarterCnt);
        }

         /**
          * Removes any expired entries. 删除过期的事件.
          * @param timestamp long;
          */
        public void evictOlder(long timestamp) {
            // Evicts from the head while at least 4 entries remain and the head is strictly older
            // than the cutoff. At least 3 entries always survive.
            for (; (count >= 4) && (head != null) && (timestamp - head.timestamp) > 0L; ) {
                Entry entry = head;
                if (entry.isStep) {
                    shakeCount--;
                }
                count--;
                // Emptying the list must also null tail. Otherwise add() would link onto a
                // recycled entry.
                if (null == (head = entry.next)) {
                    tail = null;
                }

                pool.recycle(entry);
            }
        }
    }

    /**
     * Basic object pool.
     */
    public static class Pool {
        public Entry head;

        public Pool() {

        }

        /**
         * Reused entries keep stale fields, so callers must overwrite timestamp, isStep and next.
         */
        public Entry obtain() {
            Entry entry = head;
            if (null == entry) {
                entry = new Entry();
            } else {
                this.head = entry.next;
            }

            return entry;
        }

        /**
         * Overwrites entry.next, so callers must read it before recycling.
         */
        public void recycle(Entry entry) {
            entry.next = head;
            head = entry;
        }
    }

    /**
     * Describes a single event.
     */
    public static class Entry {
        public long timestamp;
        public boolean isStep;
        public Entry next;
    }
}
