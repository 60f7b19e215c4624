/*
 * Gives each name one static Channel, created under getChannel's lock. A Channel keeps the latest
 * Event in a MutableLiveData. post moves to the main thread, and dispatch stamps each event with a
 * sequence number one higher than the last. LiveData hands its current value to a new observer, so
 * each observer is wrapped with the sequence current at subscription and drops anything not newer.
 * The wrappers map leads from the caller's observer to its wrapper, which removeObserver needs to
 * detach it.
 */
package event.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Named event channels inside the process. An observer receives only the events posted after it
 * subscribed, always on the main thread, in the order they were posted.
 */
public final class EventBus {
    private static final Map<String, Channel> channels = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    /**
     * The channel of that name, created on first use.
     */
    public static synchronized Channel getChannel(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel();
            channels.put(name, channel);
        }
        return channel;
    }

    public static final class Channel {
        private final MutableLiveData<Event> events = new MutableLiveData<>();
        private final Map<Observer<Object>, Observer<Event>> wrappers = new HashMap<>();
        private int lastSequence;

        /**
         * May be called from any thread.
         */
        public void post(Object value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(value);
            } else {
                // Off the main thread the event waits in the main queue, and its sequence number
                // is given only when it runs there.
                mainHandler.post(() -> dispatch(value));
            }
        }

        private void dispatch(Object value) {
            // Numbering starts at 1, so an observer that subscribed before any post (since = 0)
            // gets the first event.
            lastSequence++;
            events.setValue(new Event(lastSequence, value));
        }

        /**
         * Delivers while the owner is at least started; removed when the owner is destroyed.
         */
        public void observe(LifecycleOwner owner, Observer<Object> observer) {
            Observer<Event> wrapper = wrap(observer);
            events.observe(owner, wrapper);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, lifecycleEvent) -> {
                // The map entry is removed only if it still holds this call's wrapper, so a later
                // subscription of the same observer is kept. LiveData drops its own observer on
                // destroy.
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY && wrappers.get(observer) == wrapper) {
                    wrappers.remove(observer);
                }
            });
        }

        public void observeForever(Observer<Object> observer) {
            events.observeForever(wrap(observer));
        }

        public void removeObserver(Observer<Object> observer) {
            Observer<Event> wrapper = wrappers.remove(observer);
            if (wrapper != null) {
                events.removeObserver(wrapper);
            }
        }

        private Observer<Event> wrap(Observer<Object> observer) {
            // After two posts lastSequence is 2, so a new observer gets since = 2. The replayed
            // event 2 is dropped and event 3 is delivered.
            final int since = lastSequence;
            Observer<Event> wrapper = event -> {
                if (event != null && event.sequence > since) {
                    observer.onChanged(event.value);
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }

    private static final class Event {
        final int sequence;
        final Object value;

        Event(int sequence, Object value) {
            this.sequence = sequence;
            this.value = value;
        }
    }
}
