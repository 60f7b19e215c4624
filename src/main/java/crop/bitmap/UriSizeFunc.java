/*
 * Reports the displayed width and height of the image at a uri without decoding its pixels.
 * ImageUtil.decodeBounds supplies the stored dimensions, and a second stream is read by Glide's
 * header parsers for the EXIF orientation. When that orientation needs a transform, the dimensions
 * are pushed through a matching matrix, so a rotated image comes out with width and height
 * swapped.
 */
package crop.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import app.glide.ImageLoader;
import app.model.UriSize;

import app.util.ImageUtil;
import app.util.VersionUtils;

import pro.capture.screenshot.TheApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过解析 uri 获取原始图片大小
 *
 */
public class UriSizeFunc extends BaseTaskFunc<Uri, UriSize> {

    public final Context context;

    public final List<ImageHeaderParser> headerParsers = new ArrayList<>();

    /**
     * Byte buffers for header parsing are borrowed from the image loader's shared ArrayPool,
     * fetched once when the object is built.
     */
    public final ArrayPool bitmapPool = ImageLoader.get(TheApplication.getAppContext()).getArrayPool();

    public UriSizeFunc() {
        context = TheApplication.getAppContext();
        headerParsers.add(new DefaultImageHeaderParser());
        // The ExifInterface-based parser is added only when VersionUtils.isAtLeast(27) holds;
        // DefaultImageHeaderParser is always present and comes first.
        if (VersionUtils.isAtLeast(27)) {
            headerParsers.add(new ExifInterfaceImageHeaderParser());
        }
    }

    @Override
    public UriSize process(Uri uri) throws Exception {
        final BitmapFactory.Options options = ImageUtil.decodeBounds(context, uri);

        // The stream is closed by try-with-resources as soon as the orientation has been read.
        try (InputStream in = ImageUtil.openInputStream(context, uri)) {
            int orientation = ImageHeaderParserUtils.getOrientation(headerParsers, in, bitmapPool);
            if (TransformationUtils.isExifOrientationRequired(orientation)) {
                Matrix m = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        m.setScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        m.setRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        m.setRotate(180);
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        m.setRotate(90);
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        m.setRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        m.setRotate(-90);
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        m.setRotate(-90);
                        break;
                    default:
                        break;

                }
                // Only the size of the mapped bounding box is kept, so translation and flips do
                // not matter: 4000x3000 with ROTATE_90 becomes 3000x4000, while FLIP_HORIZONTAL
                // leaves it 4000x3000.
                final RectF rect = new RectF(0, 0, options.outWidth, options.outHeight);
                m.mapRect(rect);
                options.outWidth = Math.round(rect.width());
                options.outHeight = Math.round(rect.height());
            }
        }

        return new UriSize(uri, options.outWidth, options.outHeight);
    }

}
