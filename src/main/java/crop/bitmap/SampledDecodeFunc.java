/*
 * Decodes the image at a uri down-sampled to roughly a requested size, taking its EXIF rotation
 * into account. It returns the LoadedImage that later editing steps start from. getScheduler
 * places this work on the RxJava io scheduler, and the decode time is logged and reported.
 */
package crop.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import app.model.DecodeRequest;

import app.util.XLogger;
import shared.base.kit.image.model.DecodedRegion;
import shared.base.kit.image.model.LoadedImage;
import shared.base.kit.image.util.PointMath;

import pro.capture.screenshot.TheApplication;

/**
 * 解码缩放后的图片作为编辑的基础图片
 *
 */
public class SampledDecodeFunc extends BaseTaskFunc<DecodeRequest, LoadedImage> {
    public io.reactivex.Scheduler getScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }
    @Override
    public LoadedImage process(final DecodeRequest decodeRequest) throws Exception {
        final Context context = TheApplication.getAppContext();

        final DecodedRegion decodedRegion;
        long t = System.currentTimeMillis();

        final int orientation = PointMath.getExifOrientation(context, decodeRequest.uri);

        // 如果方向有变化，对换请求大小
        int w = decodeRequest.width;
        int h = decodeRequest.height;
        // The bounds apply to the stored, still unrotated pixels, so a 1080x1920 request for an
        // image with orientation 90 decodes against 1920x1080.
        if (orientation == 90 || orientation == 270) {
            int tmp = w;
            w = h;
            h = tmp;
        }
        decodedRegion = PointMath.decodeSampled(context, decodeRequest.uri, w, h);

        XLogger.infoAndReport("LoadImageFunc", "decodeSampledBitmap cost: %s", System.currentTimeMillis() - t);
        final Bitmap decodedBitmap = decodedRegion.bitmap;
        // A recycled bitmap is rejected as well, since its pixels can no longer be drawn.
        if (decodedBitmap == null || decodedBitmap.isRecycled()) {
            throw new BitmapLoadException("bitmap null");
        }
        return new LoadedImage(decodeRequest.uri, decodedRegion.bitmap, decodedRegion.sampleSize, orientation, decodedRegion.scale, decodedRegion.width, decodedRegion.height);
    }

}
