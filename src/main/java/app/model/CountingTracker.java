/*
 * Keeps a running count of added rectangles and mirrors whether any remain into an observable
 * flag.
 */
package app.model;

import android.graphics.Rect;

import androidx.databinding.ObservableBoolean;

public class CountingTracker extends BaseTracker {
    public int limit;
    /**
     * This counter is separate from the inherited counter; setCount does not touch it, and the
     * position and rectangle arguments are ignored.
     */
    public int count;
    public ObservableBoolean enabledFlag = new ObservableBoolean();

    public CountingTracker(int limit) {
        this.limit = limit;
    }

    @Override
    public void addRect(int position, Rect rect) {
        count++;
        updateEnabled();
    }

    @Override
    public void removeRect(int position) {
        count--;
        updateEnabled();
    }

    @Override
    public void clear() {
        count = 0;
        updateEnabled();
    }

    /**
     * For example, one add then one remove gives count 0, so the flag is set to false.
     */
    public final void updateEnabled() {
        enabledFlag.set(count > 0);
    }
}
