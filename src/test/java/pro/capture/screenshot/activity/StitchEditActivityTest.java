package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import pro.capture.screenshot.pay.R;

/**
 * The stitch editor opened from the image editor ("f_st"), as NavUtil.openStitchEditor fills its
 * intent: three images are joined in the direction given and the save returns the joined file.
 * With no images the screen refuses and reports a cancel. Skipped while the screen is out of the
 * build.
 */
@RunWith(RobolectricTestRunner.class)
public class StitchEditActivityTest {
    private static final String STITCH = "pro.capture.screenshot.activity.StitchEditActivity";
    private static final int[][] SIZES = {{100, 200}, {100, 300}, {50, 100}};

    @Test
    public void savesThreeImagesJoinedVerticallyAndHorizontally() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        for (int[] size : SIZES) {
            images.add(image(size[0], size[1]));
        }
        Point screen = new Point();
        ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))
                .getDefaultDisplay().getRealSize(screen);

        // vertical: each image fits the screen width, so the heights add up
        Bitmap vertical = stitch(images, 1);
        int height = 0;
        for (int[] size : SIZES) {
            height += Math.round(screen.x / (size[0] / (float) size[1]));
        }
        assertEquals(screen.x, vertical.getWidth());
        assertEquals(height, vertical.getHeight());

        // horizontal: each image fits the screen height, so the widths add up
        Bitmap horizontal = stitch(images, 0);
        int width = 0;
        for (int[] size : SIZES) {
            width += Math.round(screen.y * (size[0] / (float) size[1]));
        }
        assertEquals(screen.y, horizontal.getHeight());
        assertEquals(width, horizontal.getWidth());
    }

    @Test
    public void noImagesAreRefused() {
        Class<? extends Activity> type = SaveActivityTest.screen(STITCH);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("f_st", true);
        Activity stitch = Robolectric.buildActivity(type, intent).create().get();
        assertTrue(stitch.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stitch).getResultCode());
    }

    private static Bitmap stitch(ArrayList<Uri> images, int direction) {
        Class<? extends Activity> type = SaveActivityTest.screen(STITCH);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putParcelableArrayListExtra("i_p_l", images);
        intent.putExtra("stitch_a_j", false);
        intent.putExtra("stich_drc", direction);
        intent.putExtra("f_st", true);
        Activity stitch = Robolectric.buildActivity(type, intent).setup().visible().get();
        // the images are decoded once the list is laid out
        settle(stitch, false);
        shadowOf(stitch).clickMenuItem(R.id.i8);
        settle(stitch, true);

        assertTrue(stitch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stitch).getResultCode());
        Uri saved = shadowOf(stitch).getResultIntent().getParcelableExtra("i_p");
        assertNotNull(saved);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** Lets the background decode and save run, posting back to the main thread. */
    private static void settle(Activity activity, boolean untilFinished) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (untilFinished ? activity.isFinishing() : i > 10) {
                return;
            }
        }
    }

    private static Uri image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(width, height % 256, 80));
        File file = File.createTempFile("piece", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
