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
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Random;

import androidx.recyclerview.widget.RecyclerView;

import app.stitch.list.ListMoveAdapter;

import pro.capture.screenshot.pay.R;

/**
 * The stitch editor opened from the image editor ("f_st"), as NavUtil.openStitchEditor fills its
 * intent: three images are joined in the direction given and the save returns the joined file; a
 * cut at a divider (in either direction), a new order from the sort panel (which shows every image
 * beside the editor) and the auto-align of two overlapping captures show in the file.
 * With no images the screen refuses and reports a cancel.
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

        // horizontal: each image fits the screen height, so the widths add up. Glide decodes each
        // at one scale that covers the size asked, so a side may come out a pixel larger
        // (100x300 asked at 157x470 comes at 157x471) and the join is as high as the highest.
        Bitmap horizontal = stitch(images, 0);
        int width = 0;
        for (int[] size : SIZES) {
            width += Math.round(screen.y * (size[0] / (float) size[1]));
        }
        assertEquals(screen.y, horizontal.getHeight(), 1);
        assertEquals(width, horizontal.getWidth(), SIZES.length);
        assertColor(SIZES[0], horizontal.getPixel(5, 5));
        assertColor(SIZES[1], horizontal.getPixel(horizontal.getWidth() / 2, 5));
    }

    @Test
    public void aNewOrderFromSortShowsInTheFile() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        for (int[] size : SIZES) {
            images.add(image(size[0], size[1]));
        }
        Activity stitch = open(images, 1);
        // the sort panel: the first image is dragged to the end, then the order is applied
        stitch.findViewById(R.id.vg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sorted = stitch.findViewById(R.id.i2).findViewById(R.id.recycler_view);
        // the panel shows all three images, with the editor's list and buttons still on screen
        for (int i = 0; i < SIZES.length; i++) {
            RecyclerView.ViewHolder item = sorted.findViewHolderForAdapterPosition(i);
            assertNotNull(item);
            assertTrue(item.itemView.getRight() <= sorted.getWidth());
        }
        assertTrue(stitch.findViewById(R.id.vf).getHeight() > 0);
        Rect sort = new Rect();
        assertTrue(stitch.findViewById(R.id.vg).getGlobalVisibleRect(sort));
        assertEquals(stitch.findViewById(R.id.vg).getHeight(), sort.height());
        ((ListMoveAdapter) sorted.getAdapter()).moveItem(0, 2);
        stitch.findViewById(R.id.i1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap joined = save(stitch);
        // pieces 320 wide: 960 high (100x300), 640 (50x100), 640 (100x200)
        assertColor(SIZES[1], joined.getPixel(5, 5));
        assertColor(SIZES[2], joined.getPixel(5, 965));
        assertColor(SIZES[0], joined.getPixel(5, 1605));
        assertEquals(2240, joined.getHeight());
    }

    @Test
    public void aCutAtADividerLeavesItsPartOutOfTheFile() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        for (int[] size : SIZES) {
            images.add(image(size[0], size[1]));
        }
        Activity stitch = open(images, 1);
        RecyclerView list = stitch.findViewById(R.id.vf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the cut button of the first divider shows the sliders of the images beside it
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.kq).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the first image (288x576 on screen) keeps its top half: its end bar is dragged up
        View slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kt);
        assertEquals(576, slider.getHeight());
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 575, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 288, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 288, 0));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ko).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // pieces 320 wide: 640 high less the half cut, 960, 640
        Bitmap joined = save(stitch);
        assertEquals(320 + 960 + 640, joined.getHeight());
        assertColor(SIZES[1], joined.getPixel(5, 325));
    }

    @Test
    public void aCutAtAHorizontalDividerLeavesItsPartOutOfTheFile() throws Exception {
        ArrayList<Uri> images = new ArrayList<>();
        for (int[] size : SIZES) {
            images.add(image(size[0], size[1]));
        }
        Activity stitch = open(images, 0);
        RecyclerView list = stitch.findViewById(R.id.vf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the divider between the first two images shows its cut button
        View cut = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.kq);
        assertTrue(cut.isShown());
        assertTrue(cut.getWidth() > 0);
        cut.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the first image keeps its left half: its end bar is dragged to the middle
        View slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kt);
        int width = slider.getWidth(), y = slider.getHeight() / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, width / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, width / 2f, y, 0));
        View apply = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ko);
        assertTrue(apply.isShown());
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Point screen = new Point();
        stitch.getWindowManager().getDefaultDisplay().getRealSize(screen);
        int[] widths = new int[SIZES.length];
        int whole = 0;
        for (int i = 0; i < SIZES.length; i++) {
            widths[i] = Math.round(screen.y * (SIZES[i][0] / (float) SIZES[i][1]));
            whole += widths[i];
        }
        Bitmap joined = save(stitch);
        assertEquals(whole - widths[0] / 2, joined.getWidth(), SIZES.length);
        assertColor(SIZES[1], joined.getPixel(widths[0] / 2 + widths[1] / 2, 5));
    }

    @Test
    public void autoAlignOfTwoOverlappingCapturesRemovesTheOverlap() throws Exception {
        // two captures of one long page, the second scrolled further; both 288 wide,
        // the width the list shows them at
        int width = 288, head = 20, shown = 300, foot = 30, scroll = 120;
        Random random = new Random(5);
        int[] page = new int[(shown + scroll) * width];
        for (int y = 0; y < shown + scroll; y++) {
            for (int x = 0; x < width; x += 16) {
                int c = 0xff000000 | random.nextInt(0x1000000);
                for (int i = 0; i < 16; i++) page[y * width + x + i] = c;
            }
        }
        ArrayList<Uri> images = new ArrayList<>();
        for (int from : new int[] {0, scroll}) {
            Bitmap shot = Bitmap.createBitmap(width, head + shown + foot, Bitmap.Config.ARGB_8888);
            shot.eraseColor(0xff203060);
            shot.setPixels(page, from * width, width, 0, head, width, shown);
            images.add(png(shot));
        }
        Activity stitch = open(images, 1);
        // the auto button; a new user's badge holds it (and its id) in a frame
        View auto = stitch.findViewById(R.id.vc);
        if (auto instanceof ViewGroup) auto = ((ViewGroup) auto).getChildAt(0);
        auto.performClick();
        settle(stitch, false);

        // saved at the screen width (320): the page once, with one status and one navigation bar
        Bitmap joined = save(stitch);
        assertEquals(Math.round((head + shown + scroll + foot) * 320f / width), joined.getHeight(), 2);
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
        return save(open(images, direction));
    }

    private static Activity open(ArrayList<Uri> images, int direction) {
        Class<? extends Activity> type = SaveActivityTest.screen(STITCH);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putParcelableArrayListExtra("i_p_l", images);
        intent.putExtra("stitch_a_j", false);
        intent.putExtra("stich_drc", direction);
        intent.putExtra("f_st", true);
        Activity stitch = Robolectric.buildActivity(type, intent).setup().visible().get();
        // the images are decoded once the list is laid out
        settle(stitch, false);
        return stitch;
    }

    private static Bitmap save(Activity stitch) {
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

    /** The image's colour, give or take the rounding of scaling. */
    private static void assertColor(int[] size, int pixel) {
        int expected = color(size);
        assertEquals(Color.red(expected), Color.red(pixel), 2);
        assertEquals(Color.green(expected), Color.green(pixel), 2);
        assertEquals(Color.blue(expected), Color.blue(pixel), 2);
    }

    private static int color(int[] size) {
        return Color.rgb(size[0], size[1] % 256, 80);
    }

    private static Uri image(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color(new int[] {width, height}));
        return png(bitmap);
    }

    private static Uri png(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("piece", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
