/*
 * Reports connectivity by asking ConnectivityManager for the active network, using the context
 * held by the ContextProvider from ServiceLocator.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.locator.ServiceLocator;
import app.service.ContextProvider;

public class NetworkUtils {

    /**
     * True when a connected network exists.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = ServiceLocator.get(ContextProvider.class).getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, both count as offline.
        return info != null && info.isConnected();
    }
}
