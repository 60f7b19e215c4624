/*
 * Writes a BitmapHolder's bitmap to a new temporary file and returns a PhotoRef for the written
 * uri. A selected holder is always saved as PNG. Otherwise the format comes from
 * outputOptions.label, which also names the temp file, and outputOptions.code is passed as the
 * compression argument.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import app.model.BitmapHolder;
import app.model.LabeledItem;
import app.model.PhotoRef;

import app.res.service.AppContextProvider;
import app.locator.ServiceLocator;
import app.util.FileUtils;
import app.util.ImageUtil;

public class BitmapSaveFunc extends BaseTaskFunc<BitmapHolder, PhotoRef> {

    public final LabeledItem outputOptions;

    public BitmapSaveFunc(LabeledItem options) {
        outputOptions = options;
    }

    @Override
    public PhotoRef process(BitmapHolder bitmapHolder) {

        final Bitmap.CompressFormat cf;
        if (bitmapHolder.selected) {

            cf = Bitmap.CompressFormat.PNG;
        } else {

            cf = ImageUtil.getCompressFormat(outputOptions.label);
        }
        final Uri uri = ImageUtil.saveBitmap(ServiceLocator.get(AppContextProvider.class).getContext(),
            bitmapHolder.bitmap,
            Uri.fromFile(FileUtils.createTempFile(outputOptions.label)),
            cf,
            outputOptions.code,
            true);

        return new PhotoRef(100, 110, uri);
    }
}
