package common.kit.base.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bravolia.module.photocrop.ImageCropActivity;

/**
 * Opens a photo in the photo crop module's screen and reads the cropped photo's uri back from the
 * result. The result arrives in onActivityResult under request code 203.
 */
public final class PhotoPicker {

    public static final int REQUEST_CODE = 203;

    private final Uri uri;

    private PhotoPicker(Uri uri) {
        this.uri = uri;
    }

    public static PhotoPicker with(Uri uri) {
        return new PhotoPicker(uri);
    }

    /**
     * The cropped photo's uri: the result's data, else its "output" extra.
     */
    public static PhotoPicker fromIntent(Intent intent) {
        Uri result = intent.getData();
        if (result == null) {
            result = intent.getParcelableExtra("output");
        }
        return new PhotoPicker(result);
    }

    public Uri getUri() {
        return uri;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
