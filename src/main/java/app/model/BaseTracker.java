/*
 * Base for trackers that receive rectangles by position; the add, remove and clear hooks do
 * nothing here, and setCount feeds the observable counter.
 */
package app.model;

import android.graphics.Rect;

import androidx.databinding.ObservableInt;

public abstract class BaseTracker {

    /**
     * ObservableInt notifies its observers only when set changes the value, so writing the same
     * count again does not trigger a refresh.
     */
    public ObservableInt counter = new ObservableInt(0);

    public void setCount(int count) {
        counter.set(count);
    }

    public void addRect(int position, Rect rect) {

    }

    public void removeRect(int position) {

    }

    public void clear() {

    }
}
