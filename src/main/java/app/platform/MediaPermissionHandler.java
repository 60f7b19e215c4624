package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.mediastore.MediaStoreResultCaller;
import app.res.service.IntentRequester;
import app.res.ui.result.ResultCallback;
import app.util.XLogger;

import java.util.ArrayList;

/**
 * Runs the requests that need the user's consent on a screen. "MediaStore_DeleteRequest" asks,
 * through ScreenRequestActivity, to delete the media store uris in data's "data" list; the answer
 * comes back to the callback on the main thread.
 */
public final class MediaPermissionHandler implements IntentRequester {

    public static final String REQUEST_MEDIA_DELETE = "MediaStore_DeleteRequest";

    @Override
    public void request(Context context, String request, Bundle data, ResultCallback callback) {
        if (!REQUEST_MEDIA_DELETE.equals(request)) {
            XLogger.errorAndReport("MediaPermissionHandler", null, "unknown request: %s", request);
            callback.onFailure("unknown request: " + request);
            return;
        }
        ArrayList<Uri> uris = data != null ? data.getParcelableArrayList("data") : null;
        // The same request NavUtil.requestMediaDelete makes.
        Intent intent = new Intent("media_store_delete_req");
        intent.setClassName(context, "pro.capture.screenshot.activity.ScreenRequestActivity");
        intent.putParcelableArrayListExtra("media_store_delete_data", uris);
        intent.putExtra("media_store_per_result_caller", new MediaStoreResultCaller(callback));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
