/*
 * Callbacks for a messaging token and for incoming push messages.
 */
package app.init;

import app.shared.base.core.feature.Listener;

import com.google.firebase.messaging.RemoteMessage;

public interface ConfigListener extends Listener {
    void onToken(String token);
    void onMessage(RemoteMessage data);
}
