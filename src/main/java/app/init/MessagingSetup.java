/*
 * Runs app startup for Firebase. It initializes the default app, loads config defaults from
 * ConfigSource, then asynchronously fetches the messaging token, stores it and sets it as the
 * crash-report user id.
 */
package app.init;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.storage.AppStorage;
import app.locator.ServiceLocator;
import app.util.XLogger;

public class MessagingSetup {

    public static void initialize(Context context) {

        // Must run first, since the getInstance calls below need the default app.
        com.google.firebase.FirebaseApp.initializeApp(context);

        RemoteConfigManager.initialize(
                ServiceLocator.get(ConfigSource.class).getDefaults());

        // Only a successful result is handled, so on failure no token is saved or set.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(result -> {
                    String token = result;
                    XLogger.infoAndReport("FbFeatures", "got instance id: %s", token);
                    ServiceLocator.get(AppStorage.class).saveToken(token);

                    FirebaseCrashlytics.getInstance().setUserId(token);
                });
    }
}
