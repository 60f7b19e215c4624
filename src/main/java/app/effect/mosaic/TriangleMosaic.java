/*
 * Builds a low-poly triangle mosaic of a bitmap. createMosaic shrinks the source by the compress
 * factor and takes a grayscale copy. It hands that copy to samplePoints, which runs a RenderScript
 * kernel to pick points and then adds random and corner points. The points are triangulated, each
 * triangle is filled with the colour of the shrunk image at its centroid, and the result is
 * stretched back to the source size. Both methods return null when sampling fails.
 */
package app.effect.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Int2;
import android.renderscript.RenderScript;
import android.renderscript.Type;
import android.util.Log;

import app.util.AppInfo;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import java.util.ArrayList;
import java.util.List;

import app.glide.MosaicScript;

public class TriangleMosaic {

    public static Bitmap createMosaic(Context context, MosaicSource mosaicSource) {

        // Reset after each stage so the debug logs give per-stage times.
        long begin_time = System.currentTimeMillis();

        int density = mosaicSource.density; // 采样密度
        int compress = mosaicSource.compress; // 缩小倍数

        // 从原始图像中采样

        int sample_width = mosaicSource.bitmap.getWidth();
        int sample_height = mosaicSource.bitmap.getHeight();

        Bitmap sample_bitmap = mosaicSource.bitmap;

        // Works at reduced size when compress exceeds 1: a 1080x1920 source with compress 4 is
        // sampled and drawn at 270x480, and integer division drops any remainder.
        if (compress > 1) {
            sample_width = sample_width / compress;
            sample_height = sample_height / compress;
            sample_bitmap = Bitmap.createBitmap(
                    sample_width, sample_height,
                    mosaicSource.bitmap.getConfig());
            Canvas canvas = new Canvas(sample_bitmap);
            // Scaling the canvas rather than the bitmap fits the whole source into the smaller
            // target in one filtered draw.
            canvas.scale(1.0f / compress, 1.0f / compress);
            canvas.drawBitmap(mosaicSource.bitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }

        // 变成灰图

        GPUImage blend = new GPUImage(context);
        blend.setImage(sample_bitmap);
        blend.setFilter(new GPUImageGrayscaleFilter());
        // The grayscale copy is used only to choose points; triangle colours are read from
        // sample_bitmap.
        Bitmap gray_bitmap = blend.getBitmapWithFilterApplied();

        if (AppInfo.isDebug()) {
            Log.i("RenderScript", String.format("grey time: %s", (System.currentTimeMillis() - begin_time)));
            begin_time = System.currentTimeMillis();
        }

        // 开始采样

        List<Int2> sample_points = samplePoints(context, gray_bitmap, density, sample_width, sample_height);

        // Only the point list is needed from here on, so the gray copy is freed at once.
        gray_bitmap.recycle();

        // samplePoints returns null when RenderScript fails; any successful run yields at least
        // the 204 random and corner points.
        if (sample_points == null || sample_points.size() == 0) {
            return null;
        }

        if (AppInfo.isDebug()) {
            Log.i("RenderScript", String.format("sampling time: %s, count %s", (System.currentTimeMillis() - begin_time), sample_points.size()));
            begin_time = System.currentTimeMillis();
        }

        // 三角面剖分

        List<Integer> triangles = Triangulator.triangulate(sample_points);

        if (AppInfo.isDebug()) {
            Log.i("RenderScript", String.format("triangulate time: %s", (System.currentTimeMillis() - begin_time)));
            begin_time = System.currentTimeMillis();
        }

        // 开始绘制

        Bitmap mosaic_bitmap = Bitmap.createBitmap(
                sample_bitmap.getWidth(), sample_bitmap.getHeight(),
                sample_bitmap.getConfig());

        Canvas canvas = new Canvas(mosaic_bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();

        for (int i = 0; i < triangles.size(); i += 3) {
            float x1 = sample_points.get(triangles.get(i)).x;
            float x2 = sample_points.get(triangles.get(i + 1)).x;
            float x3 = sample_points.get(triangles.get(i + 2)).x;
            float y1 = sample_points.get(triangles.get(i)).y;
            float y2 = sample_points.get(triangles.get(i + 1)).y;
            float y3 = sample_points.get(triangles.get(i + 2)).y;

            // One Path is reused: rewind clears its contour but keeps its storage for the next
            // triangle.
            path.rewind();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();

            // Flat fill with the pixel under the centroid; for example, vertices (0,0), (30,0) and
            // (0,30) take the colour at (10,10).
            int color = sample_bitmap.getPixel((int) ((x1 + x2 + x3) / 3), (int) ((y1 + y2 + y3) / 3));
            paint.setColor(color);

            canvas.drawPath(path, paint);
        }

        if (AppInfo.isDebug()) {
            Log.i("RenderScript", String.format("draw time: %s", (System.currentTimeMillis() - begin_time)));
        }

        // 还原尺寸

        if (compress > 1) {
            // Only reached when the image was shrunk; the mosaic is stretched back so the caller
            // gets a bitmap with the source dimensions.
            Bitmap target_bitmap = Bitmap.createBitmap(
                    mosaicSource.bitmap.getWidth(), mosaicSource.bitmap.getHeight(),
                    mosaicSource.bitmap.getConfig());

            Canvas target_canvas = new Canvas(target_bitmap);
            // Scaling by the size ratio stretches the small mosaic back over the whole original-sized target.
            target_canvas.scale((float) target_bitmap.getWidth() / mosaic_bitmap.getWidth(),
                    (float) target_bitmap.getHeight() / mosaic_bitmap.getHeight());
            target_canvas.drawBitmap(mosaic_bitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // sample_bitmap is a private copy only in this branch; when compress is 1 or less it
            // is the caller's bitmap and is left alone.
            sample_bitmap.recycle();
            mosaic_bitmap.recycle();

            return target_bitmap;
        }

        return mosaic_bitmap;
    }

    public static List<Int2> samplePoints(Context context, final Bitmap bitmap, final int density, int w, int h) {

        RenderScript rs = null;
        MosaicScript script = null;
        Allocation aNear = null;
        Allocation aFar = null;
        Allocation aCount = null;
        Allocation aSample = null;

        try {

            rs = RenderScript.create(context);
            script = new MosaicScript(rs);

            // Two allocations over the same grayscale bitmap are passed as the kernel's two
            // inputs; aCount is a single int that the kernel fills with the number of points it
            // wrote.
            aNear = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            aFar = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);

            Type.Builder tb = new Type.Builder(rs, Element.I32(rs));
            aCount = Allocation.createTyped(rs, tb.create());

            // Capacity of the sample buffer: a 270x480 image with density 4 allows 129600 / 40 =
            // 3240 points. A density of 0 throws here, and the catch returns null.
            int sampleSize = w * h / (10 * density);
            aSample = Allocation.createSized(rs, Element.I32_2(rs), sampleSize);

            // The script is given a reference to itself, the density and the output buffer before
            // sample runs the kernel.
            script.setScript(script);
            script.setDensity(density);
            script.bindSamples(aSample);
            script.sample(aNear, aFar, aCount);

            int[] count = new int[1];
            aCount.copyTo(count);

            // The buffer holds x,y pairs, so the Java array is twice the point capacity.
            int[] data = new int[2 * sampleSize];
            aSample.copyTo(data);

            List<Int2> result = new ArrayList<>();

            // 只取脚本实际写入的采样点
            for (int i = 0; i < data.length; i += 2) {
                // Reads no further than count[0] points and no further than the buffer, whichever
                // ends first.
                if (i < 2 * count[0]) {
                    result.add(new Int2(data[i], data[i + 1]));
                } else {
                    break;
                }
            }

            // 补充随机点
            for (int i = 0; i < 200; i++) {
                // Adds 200 random points spread over the whole w by h area on top of the kernel's
                // points.
                result.add(new Int2((int) (Math.random() * w), (int) (Math.random() * h)));
            }

            // 四个角点
            result.add(new Int2(0, 0));
            result.add(new Int2(0, h));
            result.add(new Int2(w, 0));
            result.add(new Int2(w, h));

            return result;

        } catch (Exception e) {
            if (AppInfo.isDebug()) {
                Log.e("RenderScript", "sampling error", e);
            }
            return null;
        } finally {

            // Runs on success and failure alike; each null check covers a failure partway through
            // setup.
            if (rs != null) {
                rs.destroy();
            }

            if (script != null) {
                script.destroy();
            }

            if (aNear != null) {
                aNear.destroy();
            }

            if (aFar != null) {
                aFar.destroy();
            }

            if (aCount != null) {
                aCount.destroy();
            }

            if (aSample != null) {
                aSample.destroy();
            }

        }

    }
}
