package app.res.service;

import android.content.Context;
import android.os.Bundle;

import app.res.ui.result.ResultCallback;
import app.shared.base.core.service.Component;

/**
 * Runs a request that needs the user's answer on a screen, named by request, and reports the
 * answer to the callback.
 */
public interface IntentRequester extends Component {
    void request(Context context, String request, Bundle data, ResultCallback callback);
}
