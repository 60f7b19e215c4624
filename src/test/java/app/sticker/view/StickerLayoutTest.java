package app.sticker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.geometry.PointMath;
import app.util.ImageUtil;
import pro.capture.screenshot.pay.R;

/**
 * The sticker and photo tools' layer as the editor joins it: stickers added, moved, scaled,
 * styled and deleted in the layout, then drawn from their items into the image, as the sticker
 * tool does when it is committed.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerLayoutTest {
    private static final int W = 400, H = 400;

    private static StickerLayout newLayout() {
        StickerLayout layout = new StickerLayout(RuntimeEnvironment.getApplication());
        relayout(layout);
        return layout;
    }

    private static void relayout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
    }

    private static Bitmap draw(List<StickerItem> items) {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (items != null) {
            for (StickerItem item : items) {
                item.draw(canvas, item.getDrawMatrix(null));
            }
        }
        return bitmap;
    }

    private static StickerView selected(StickerLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            StickerView view = (StickerView) layout.getChildAt(i);
            if (view.isChecked()) return view;
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void twoStickersMovedScaledAndOneDeletedAreDrawnWhereTheyWerePlaced() {
        StickerLayout layout = newLayout();
        // the sticker list's fixed id and another sticker of the list
        Drawable star = ImageUtil.getDrawable(2131230833);
        assertNotNull(star);
        int starColor = ((BitmapDrawable) star).getBitmap().getPixel(24, 24);
        Drawable other = ImageUtil.getDrawable(R.drawable.jo);
        int otherColor = ((BitmapDrawable) other).getBitmap().getPixel(24, 24);

        layout.addSticker(star, 1f);
        layout.addSticker(other, 1f);
        relayout(layout);
        // the second one (selected) is moved 100 px right and scaled 1.5 times
        layout.translateSelected(100, 0);
        StickerView second = selected(layout);
        second.lastDistance = 10;
        second.scaleByGesture(15, 0);

        Bitmap image = draw(layout.getStickerItems());
        assertEquals(starColor, image.getPixel(200, 200));
        assertEquals(otherColor, image.getPixel(300, 200));
        // 1.5 x 48 px wide: reaches 30 px right of its centre, where a 48 px one would not
        assertEquals(otherColor, image.getPixel(330, 200));
        // nothing between the first (96 px, up to x 248) and the scaled second (from x 264)
        assertEquals(Color.WHITE, image.getPixel(256, 200));

        // its delete handle removes it
        tap(second, PointMath.getCenterX(second.deletePoints), PointMath.getCenterY(second.deletePoints));
        assertEquals(1, layout.getStickerItems().size());
        image = draw(layout.getStickerItems());
        assertEquals(starColor, image.getPixel(200, 200));
        assertEquals(Color.WHITE, image.getPixel(300, 200));
    }

    /** A turn that ends just short of a right angle snaps onto it, whichever way it turns. */
    @Test
    public void aTurnEndingNearARightAngleSnapsOntoIt() {
        StickerLayout layout = newLayout();
        layout.addSticker(ImageUtil.getDrawable(R.drawable.jo), 1f);
        relayout(layout);
        StickerView view = selected(layout);
        view.rotation = 87;
        view.lastAngle = view.angleOf(-10, 0) + 1;
        view.rotateSnapped(-10, 0);
        assertEquals(90, view.rotation, 0.01);

        view.rotation = 6;
        view.lastAngle = view.angleOf(-10, 0) - 2;
        view.rotateSnapped(-10, 0);
        assertEquals(0, view.rotation, 0.01);
    }

    @Test
    public void photoAtHalfOpacityFlippedIsDrawn() {
        StickerLayout layout = newLayout();
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixels(greens(50 * 100), 0, 50, 50, 0, 50, 100);
        layout.addSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), photo), 1f);
        relayout(layout);
        // the photo tool's opacity and its horizontal flip (the panel passes -1)
        layout.setAlpha(50);
        layout.setFlipX(-1);

        Bitmap image = draw(layout.getStickerItems());
        int left = image.getPixel(200 - 25, 200);
        assertEquals(255, Color.green(left));
        assertEquals(127, Color.red(left), 3);
        assertEquals(255, Color.blue(image.getPixel(200 + 25, 200)));
        // flipped back
        layout.setFlipX(-1);
        assertEquals(255, Color.blue(draw(layout.getStickerItems()).getPixel(200 - 25, 200)));
    }

    private static int[] greens(int count) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, Color.GREEN);
        return pixels;
    }
}
