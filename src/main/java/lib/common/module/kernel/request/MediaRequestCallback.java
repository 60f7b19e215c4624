package lib.common.module.kernel.request;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Travels in the request intent to ScreenRequestActivity and carries the user's answer back to
 * whoever asked.
 */
public interface MediaRequestCallback extends Parcelable {
    void onResult(Intent data, boolean success);

    void onFailed(String message);
}
