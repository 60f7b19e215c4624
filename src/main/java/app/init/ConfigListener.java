package app.init;

import app.shared.base.core.feature.Listener;

import e.j.d.x.t0;

/**
 * Callbacks for a new messaging token and for an incoming message.
 */
public interface ConfigListener extends Listener {
    void onToken(String token);
    void onMessage(t0 data);
}
