package app.res.lifecycle;

import android.app.Activity;

/**
 * Gives the activity in front, or null.
 */
public interface ForegroundActivityProvider {
    Activity getCurrentActivity();
}
