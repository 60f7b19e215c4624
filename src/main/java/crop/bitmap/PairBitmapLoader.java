/*
 * Loads the images of two neighbouring crop controllers and aligns their overlapping edges. Each
 * image is decoded at its crop rect size and paired with a region rect, which is either the
 * controller's last rect or the whole bitmap. The running flag is checked after loading and again
 * before storing, so a cancelled run leaves the controllers without new rects.
 * NativeImageOps.alignRegions then adjusts both rects, and the results go back to the first
 * controller's slot 1 and the second's slot 0. The second controller is returned in every case.
 */
package crop.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.glide.AppRequestManager;
import app.glide.ImageLoader;
import app.model.CropController;

import pro.capture.screenshot.TheApplication;
import pro.capture.screenshot.s.t.CaptureRegion;
import pro.capture.screenshot.s.t.NativeImageOps;
import stream.core.function.PairFunction;

public class PairBitmapLoader implements PairFunction<CropController> {

    public final AtomicBoolean running;
    public final int sampleSize;
    public final AppRequestManager imageLoader;

    public PairBitmapLoader(int sampleSize, AtomicBoolean running) {
        this.sampleSize = sampleSize;
        imageLoader = ImageLoader.with(TheApplication.getAppContext());
        this.running = running;
    }

    @Override
    public CropController apply(CropController item1, CropController item2) throws ExecutionException, BitmapLoadException {
        CropController c1 = (CropController) item1;
        CropController c2 = (CropController) item2;
        loadPair(c1, c2);
        return c2;
    }

    public CropController loadPair(CropController c1, CropController c2)
            throws ExecutionException, BitmapLoadException
    {
        final List<CropController> items = Arrays.asList(c1, c2);
        final List<CaptureRegion> regions = new ArrayList<>();
        for (CropController crop : items) {
            // Must run before getCropRect and getLastRect, which read what it sets up.
            crop.initCropRect(sampleSize);
            Rect cropRect = crop.getCropRect();
            Rect lastRect = crop.getLastRect();

            Future<Bitmap> future = imageLoader
                    .asBitmap()
                    .load(crop.getImageUri())
                    .prepare()
                    .submit(cropRect.width(), cropRect.height());

            Bitmap bitmap;
            try {
                // Blocks until decoding finishes; an interrupt becomes BitmapLoadException, while
                // ExecutionException propagates to the caller.
                bitmap = future.get();
            } catch (InterruptedException e) {
                throw new BitmapLoadException();
            }
            CaptureRegion region = new CaptureRegion();
            region.bitmap = bitmap;
            if (lastRect == null) {
                // Without a last rect, the region covers the whole decoded bitmap.
                region.rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                region.rect = new Rect(lastRect);
            }
            regions.add(region);
        }
        if (!running.get()) return c2;

        // align each neighbouring pair and store the adjusted rects back
        for (int i = 0; i < regions.size() - 1; i++) {
            CaptureRegion region1 = regions.get(i);
            CaptureRegion region2 = regions.get(i + 1);
            NativeImageOps.alignRegions(region1, region2, sampleSize);
            CropController item1 = items.get(i);
            CropController item2 = items.get(i + 1);
            // Checked after the native call, so a cancel during alignment discards its result.
            if (!running.get()) return c2;
            // The first image's rect is stored in slot 1 and the second's in slot 0.
            item1.addRect(1, region1.rect);
            item2.addRect(0, region2.rect);
        }
        return c2;
    }
}
