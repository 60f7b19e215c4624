/*
 * Pairs a Uri with an observable change flag.
 */
package app.model;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;

public class UriHolder {
    public Uri uri;
    /**
     * ObservableBoolean notifies only when its value actually changes, so observers are reached by
     * flipping it.
     */
    public ObservableBoolean changeSignal = new ObservableBoolean();

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
