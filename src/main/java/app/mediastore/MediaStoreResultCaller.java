/*
 * Carries a MediaStoreCallback across a parcel boundary. The callback stays with the creating
 * object, wrapped in a ResultReceiver whose handler runs on the main looper, and only that
 * receiver is written to the parcel. A copy unpacked elsewhere calls onResult or onFailed. These
 * pack a Bundle and send it back under a result code, which onReceiveResult maps to onSuccess or
 * onFailure.
 */
package app.mediastore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;

import lib.common.module.kernel.request.MediaRequestCallback;

/**
 * Wraps a MediaStoreCallback so it can ride in an intent: the answer goes back through a
 * ResultReceiver and reaches the callback on the main thread.
 */
public final class MediaStoreResultCaller implements MediaRequestCallback {
    /**
     * These are the result codes onReceiveResult switches on; any code other than CODE_SUCCESS is
     * treated as a failure.
     */
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_FAILURE = 0;
    private static final String KEY_DATA = "data";
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_MESSAGE = "message";

    private final ResultReceiver receiver;

    public MediaStoreResultCaller(final MediaStoreCallback callback) {
        // The main-looper handler makes the callback run on the main thread, whichever thread
        // sends the result.
        receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == CODE_SUCCESS) {
                    callback.onSuccess(resultData.getParcelable(KEY_DATA), resultData.getBoolean(KEY_SUCCESS));
                } else {
                    callback.onFailure(resultData.getString(KEY_MESSAGE));
                }
            }
        };
    }

    /**
     * Used by CREATOR. The rebuilt receiver has no callback of its own; its send forwards to the
     * original receiver.
     */
    private MediaStoreResultCaller(Parcel in) {
        receiver = ResultReceiver.CREATOR.createFromParcel(in);
    }

    @Override
    public void onResult(Intent data, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, data);
        bundle.putBoolean(KEY_SUCCESS, success);
        receiver.send(CODE_SUCCESS, bundle);
    }

    @Override
    public void onFailed(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        receiver.send(CODE_FAILURE, bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the receiver is written, so createFromParcel must read exactly that back.
        receiver.writeToParcel(dest, flags);
    }

    public static final Creator<MediaStoreResultCaller> CREATOR = new Creator<MediaStoreResultCaller>() {
        @Override
        public MediaStoreResultCaller createFromParcel(Parcel in) {
            return new MediaStoreResultCaller(in);
        }

        @Override
        public MediaStoreResultCaller[] newArray(int size) {
            return new MediaStoreResultCaller[size];
        }
    };
}
