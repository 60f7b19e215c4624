package app.mediastore;

import android.content.Intent;

/**
 * The answer to a media store request: onSuccess with the result data, or onFailure with a reason.
 */
public interface MediaStoreCallback {
    void onSuccess(Intent intent, boolean isSuccess);

    void onFailure(String message);
}
