package pro.capture.screenshot.s.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The native library libds through NativeImageOps. Every test class that reaches libds uses the
 * same Robolectric sandbox (native graphics): a JVM loads the library into one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeImageOpsTest {
    private static final int W = 64, HEAD = 12, FOOT = 10, SHOWN = 200;

    /** A long page of random 8-pixel blocks, one row per page line. */
    private static int[][] page(long seed, int rows) {
        Random random = new Random(seed);
        int[][] page = new int[rows][W];
        for (int r = 0; r < rows; r++) {
            for (int x = 0; x < W; x += 8) {
                int color = 0xff000000 | random.nextInt(0x1000000);
                for (int i = 0; i < 8; i++) page[r][x + i] = color;
            }
        }
        return page;
    }

    /**
     * A screenshot: a status bar (with a clock block that changes between shots), page lines
     * [from, from + SHOWN), a navigation bar. Transposed for side-by-side stitching.
     */
    private static Bitmap shot(int[][] page, int from, int clock, boolean transposed) {
        int h = HEAD + SHOWN + FOOT;
        int[] pixels = new int[W * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < W; x++) {
                int c;
                if (y < HEAD) c = x >= 40 && x < 44 ? clock : 0xff203060;
                else if (y >= HEAD + SHOWN) c = x % 16 < 8 ? 0xff808080 : 0xff404040;
                else c = page[from + y - HEAD][x];
                if (transposed) pixels[x * h + y] = c;
                else pixels[y * W + x] = c;
            }
        }
        return transposed ? Bitmap.createBitmap(pixels, h, W, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(pixels, W, h, Bitmap.Config.ARGB_8888);
    }

    private static CaptureRegion whole(Bitmap bitmap) {
        CaptureRegion region = new CaptureRegion();
        region.bitmap = bitmap;
        region.rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return region;
    }

    @Test
    public void alignedScreenshotsMeetWhereTheSecondContinuesTheFirst() {
        int[][] page = page(1, 400);
        // the second shot is scrolled 90 lines further down the page
        CaptureRegion first = whole(shot(page, 0, Color.WHITE, false));
        CaptureRegion second = whole(shot(page, 90, Color.YELLOW, false));

        NativeImageOps.alignRegions(first, second, 1);

        // the first keeps its bar and page lines 0..199 and drops its navigation bar; the second
        // starts at its row 122, which shows page line 200, and keeps its navigation bar
        assertEquals(new Rect(0, 0, W, HEAD + SHOWN), first.rect);
        assertEquals(new Rect(0, HEAD + SHOWN - 90, W, HEAD + SHOWN + FOOT), second.rect);
    }

    @Test
    public void sideBySideScreenshotsAlignOnColumns() {
        int[][] page = page(2, 400);
        CaptureRegion first = whole(shot(page, 0, Color.WHITE, true));
        CaptureRegion second = whole(shot(page, 150, Color.WHITE, true));

        NativeImageOps.alignRegions(first, second, 0);

        assertEquals(new Rect(0, 0, HEAD + SHOWN, W), first.rect);
        assertEquals(new Rect(HEAD + SHOWN - 150, 0, HEAD + SHOWN + FOOT, W), second.rect);
    }

    @Test
    public void unrelatedScreenshotsKeepTheirRects() {
        CaptureRegion first = whole(shot(page(3, 200), 0, Color.WHITE, false));
        CaptureRegion second = whole(shot(page(4, 200), 0, Color.WHITE, false));

        NativeImageOps.alignRegions(first, second, 1);

        assertEquals(new Rect(0, 0, W, HEAD + SHOWN + FOOT), first.rect);
        assertEquals(new Rect(0, 0, W, HEAD + SHOWN + FOOT), second.rect);
    }

    @Test
    public void oneColourIsBlankAndADrawnBitmapIsNot() {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        CaptureRegion region = new CaptureRegion();
        region.bitmap = bitmap;
        assertFalse(NativeImageOps.hasContent(region));

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(bitmap).drawRect(100, 70, 104, 74, paint);
        assertTrue(NativeImageOps.hasContent(region));
    }
}
