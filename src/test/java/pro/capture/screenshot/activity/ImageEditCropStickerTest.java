/*
 * Exercises the image editor end to end on a generated picture. Each test opens it through open,
 * which writes a 200x100 four-colour PNG, starts the editor with it, waits for the image to load
 * and hooks a local broadcast receiver that stores the saved file's Uri in saved. Controls are
 * pressed through click and tab, and touches go through drag as one down, ten moves and one up.
 * Every step runs the main looper with idle, and settle repeats that until background work has
 * posted its result. The save goes through the menu and EditSaveDialog, and awaitSaved decodes the
 * written file so its pixels, size and format can be checked.
 */
package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravolia.module.photocrop.ImageCropActivity;
import com.bravolia.module.photocrop.crop.CropImageView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.misc.AppConstants;
import app.geometry.PointMath;
import app.model.CountHolder;
import app.model.ListItem;
import app.sticker.view.StickerLayout;
import app.sticker.view.StickerView;
import app.ui.edit.PhotoStickerFragment;
import app.ui.edit.StickerListFragment;
import app.util.ImageUtil;
import app.ui.binding3.BindingViewHolder;
import app.misc.ConfigUtil;
import app.ui.edit.PurchaseDialog;
import app.ui.widgets.EditSaveDialog;
import pro.capture.screenshot.ImageFrameLayout;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

/**
 * The image editor as a new user meets it: opened as NavUtil.openImageEditor opens it on a
 * 200x100 image (quadrants red, blue / green, yellow), the tool bar's controls pressed, and the
 * file the save chain writes read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditCropStickerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Uri of the last saved file, set by the receiver that open registers and waited on by
     * awaitSaved.
     */
    private Uri saved;

    @Test
    public void cropSquareRotateFlipCircleUndoAndSave() throws Exception {
        ImageEditActivity editor = open();
        click(editor, R.id.m5);
        click(editor, R.id.fz);
        tab(editor, 2);
        click(editor, R.id.g_);
        click(editor, R.id.g5);
        tab(editor, 1);
        click(editor, R.id.ga);
        click(editor, R.id.i1);

        // the dialog's choices: 480P, quality 50, JPG, don't ask again
        EditSaveDialog dialog = save(editor);
        dialog.binding.cropSpinner.setSelection(1);
        dialog.binding.numberSpinner.setSelection(5);
        dialog.binding.labelSpinner.setSelection(0);
        dialog.binding.dontAskCheckBox.setChecked(true);
        idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Bitmap circle = awaitSaved(editor);
        // a circle is written as PNG whatever the format chosen
        assertEquals("image/png", mime(saved));
        // 240 matches the scale of the later full save: 200 becomes 480, a factor of 2.4, and the
        // 100-pixel centre square at that factor is 240.
        assertEquals(240, circle.getWidth());
        assertEquals(240, circle.getHeight());
        // A corner pixel lies outside the circle, so it is fully transparent, which the PNG format
        // keeps.
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        // the centre square turned clockwise, then mirrored: red, green / blue, yellow
        assertEquals(Color.RED, circle.getPixel(70, 70));
        assertEquals(Color.GREEN, circle.getPixel(170, 70));
        assertEquals(Color.BLUE, circle.getPixel(70, 170));
        assertEquals(Color.YELLOW, circle.getPixel(170, 170));

        // undo brings the whole image back; the save asks no more and uses the stored choices
        click(editor, R.id.kr);
        // Cleared so that awaitSaved waits for this second save's file instead of returning the
        // first one at once.
        saved = null;
        shadowOf(editor).clickMenuItem(R.id.i8);
        Bitmap whole = awaitSaved(editor);
        assertEquals("image/jpeg", mime(saved));
        assertEquals(50, ConfigUtil.getExportQuality());
        // At 480 by 240, the full image keeps the 2:1 shape of the 200x100 source.
        assertEquals(480, whole.getWidth());
        assertEquals(240, whole.getHeight());
        // (60, 60) maps back to (25, 25) in the source, inside the red quarter; the tolerance of 8
        // allows for JPEG colour error.
        assertEquals(255, Color.red(whole.getPixel(60, 60)), 8);
        assertEquals(0, Color.blue(whole.getPixel(60, 60)), 8);
        // quality 50 writes less than quality 100 would
        java.io.ByteArrayOutputStream best = new java.io.ByteArrayOutputStream();
        whole.compress(Bitmap.CompressFormat.JPEG, 100, best);
        // The saved file is compared with the same pixels compressed at quality 100; a smaller
        // file shows that the stored quality of 50 was used.
        assertTrue(new File(saved.getPath()).length() < best.size());
    }

    /** A mirrored image turned a quarter keeps the crop window on the same part of the picture. */
    @Test
    public void aMirroredImageTurnedKeepsTheCropWindowOnTheSamePart() {
        CropImageView view = new CropImageView(context);
        // Rotation 0 is passed at load, so the flip and the quarter turn are the only changes
        // applied before the crop rectangle is read back.
        view.setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 0);
        view.setCropRect(new Rect(0, 0, 20, 10));
        view.flipImageHorizontally();
        view.rotateImage(90);
        assertEquals(new Rect(0, 0, 20, 10), view.getCropRect());
    }

    @Test
    public void lockedSizeIsRefusedToUnpaidUser() throws Exception {
        ImageEditActivity editor = open();
        EditSaveDialog dialog = save(editor);
        // Position 5 of the size list is one an unpaid user may not pick, so choosing it brings up
        // the purchase offer.
        dialog.binding.cropSpinner.setSelection(5);
        idle();
        // the purchase offer comes up; closed without buying, the size goes back to Original
        PurchaseDialog offer = (PurchaseDialog) editor.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG);
        assertNotNull(offer);
        assertFalse(dialog.binding.dontAskCheckBox.isEnabled());
        offer.dismiss();
        idle();
        // Dismissing the offer without a purchase sets both the spinner and the dialog's
        // selectedCount back to position 0.
        assertEquals(0, dialog.binding.cropSpinner.getSelectedItemPosition());
        assertEquals(0, dialog.selectedCount());
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() throws Exception {
        ImageEditActivity editor = open();
        // Even with no edit made, back does not finish the editor; an AlertDialog comes up first.
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button is the one that lets the editor finish.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void stickersAndCroppedHalfOpaquePhotoAreSavedWhereTheyWerePlaced() throws Exception {
        ImageEditActivity editor = open();
        ImageFrameLayout frame = editor.binding.imageFrame;

        // the sticker tool: one sticker left where it comes, one moved right and scaled up, a
        // third one removed by its delete handle
        click(editor, R.id.mf);
        StickerLayout layer = editor.stickerTool.stickerView;
        // The centre of the sticker layer, where the checks below expect a newly added sticker to
        // sit.
        float cx = layer.getWidth() / 2f, cy = layer.getHeight() / 2f;
        click(editor, StickerListFragment.stickerIconsA[0]);
        click(editor, StickerListFragment.stickerIconsA[1]);
        // Both stickers start at the centre; the centre check after the drag shows that a touch
        // there moves the later one, child 1.
        StickerView moved = (StickerView) layer.getChildAt(1);
        drag(layer, cx, cy, cx + 60, cy);
        float[] p = moved.stickerPoints;
        float mx = PointMath.getCenterX(p), my = PointMath.getCenterY(p);
        assertEquals(cx + 60, mx, 1);
        float before = (PointMath.getMaxX(p) - PointMath.getMinX(p)) / 2;
        // Point 2 of stickerPoints (entries 4 and 5) is dragged out along the line from the centre
        // to 1.5 times its distance from it, which enlarges the sticker.
        drag(layer, p[4], p[5], mx + (p[4] - mx) * 1.5f, my + (p[5] - my) * 1.5f);
        float half = (PointMath.getMaxX(moved.stickerPoints) - PointMath.getMinX(moved.stickerPoints)) / 2;
        // each step adds its distance ratio less one, so the drag to 1.5 times ends a little short
        assertEquals(before * 1.45f, half, 2);
        click(editor, StickerListFragment.stickerIconsA[2]);
        StickerView removed = (StickerView) layer.getChildAt(2);
        // A tap at the centre of the delete points, a drag that does not move, removes the third
        // sticker and leaves two children.
        drag(layer, PointMath.getCenterX(removed.deletePoints), PointMath.getCenterY(removed.deletePoints),
                PointMath.getCenterX(removed.deletePoints), PointMath.getCenterY(removed.deletePoints));
        assertEquals(2, layer.getChildCount());
        // The positions are taken in image coordinates now, while the frame still shows the view
        // the stickers were placed in, so they can be matched against the saved image later.
        float[] first = image(frame, cx, cy), second = image(frame, mx, my);
        click(editor, R.id.i1);

        // the photo tool: a photo (cyan left half, magenta right half) picked, cropped to its left
        // half in the app's crop screen, moved up left, at half opacity
        click(editor, R.id.ma);
        // The photo tool asks for a picture with request code 2; the result carries the file under
        // i_p, the same extra open puts on the editor's intent.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        Bitmap halves = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.MAGENTA);
        // The 80x40 photo is cyan for x 0 to 39 and magenta for x 40 to 79, so its left half is a
        // 40x40 cyan square.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) halves.setPixel(x, y, Color.CYAN);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("i_p", file(halves)));
        settle(() -> editor.hasFragment(PhotoStickerFragment.TAG));
        click(editor, R.id.q2);
        // Request 203 must resolve to ImageCropActivity; this test builds that activity itself, so
        // its result is handed back to the editor by hand.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(ImageCropActivity.class.getName(), crop.intent.resolveActivityInfo(context.getPackageManager(), 0).name);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().visible().get();
        CropImageView cropView = cropper.binding.cropImageView;
        settle(() -> cropView.bitmap != null);
        RectF window = cropView.overlay.getWindowInView();
        // The crop window's bottom-right corner is dragged to the middle of its bottom edge, which
        // narrows the window to the left half of the photo.
        drag(cropView.overlay, window.right, window.bottom, window.centerX(), window.bottom);
        shadowOf(cropper).clickMenuItem(android.R.id.button1);
        settle(cropper::isFinishing);
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        StickerLayout photos = editor.photoTool.stickerView;
        StickerView photo = (StickerView) photos.getChildAt(0);
        // The photo sticker's drawable is replaced after background work, so the wait ends only
        // once it is a bitmap with the square shape of the crop.
        settle(() -> photo.getStickerItem().drawable instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getStickerItem().drawable).getBitmap().getWidth()
                == ((BitmapDrawable) photo.getStickerItem().drawable).getBitmap().getHeight());
        Bitmap cropped = ((BitmapDrawable) photo.getStickerItem().drawable).getBitmap();
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // The top pixel of the rightmost column is still cyan, so no magenta from the right half
        // was kept.
        assertEquals(Color.CYAN, cropped.getPixel(cropped.getWidth() - 1, 1));
        float px = PointMath.getCenterX(photo.stickerPoints), py = PointMath.getCenterY(photo.stickerPoints);
        drag(photos, px, py, px - 90, py - 40);
        assertEquals(px - 90, PointMath.getCenterX(photo.stickerPoints), 1);
        click(editor, R.id.q5);
        BubbleSeekBar bar = find(editor.getWindow().getDecorView(), BubbleSeekBar.class);
        float middle = (bar.trackLeft() + bar.trackRight()) / 2;
        // A tap in the middle of the bar's track; the blend check after the save shows that this
        // gives about half opacity.
        drag(bar, middle, bar.trackY(), middle, bar.trackY());
        // its horizontal flip turns the photo over (drawn mirrored: StickerLayoutTest)
        click(editor, R.id.q3);
        assertEquals(-1, photo.getStickerItem().flipX);
        float[] placed = image(frame, PointMath.getCenterX(photo.stickerPoints), PointMath.getCenterY(photo.stickerPoints));
        click(editor, R.id.i1);

        EditSaveDialog dialog = save(editor);
        dialog.binding.labelSpinner.setSelection(1);
        idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Bitmap image = awaitSaved(editor);
        assertEquals(200, image.getWidth());
        // colour reads each sticker's colour at (24, 24) of its icon, and the saved image must
        // show that colour at the point where the sticker was placed.
        assertEquals(colour(0), at(image, first));
        assertEquals(colour(1), at(image, second));
        // the scaled one is drawn about 1.45 times as wide as the other
        assertEquals(1.45f, width(image, second) / (float) width(image, first), 0.1f);
        // half cyan over the red quarter
        int blend = at(image, placed);
        // Cyan is 0, 255, 255 and red is 255, 0, 0, so a half mix is about 128 in each channel;
        // placed must lie in the top-left quarter (x below 100, y below 50), which is red.
        assertTrue(placed[0] < 100 && placed[1] < 50);
        assertEquals(128, Color.red(blend), 3);
        assertEquals(128, Color.green(blend), 3);
        assertEquals(128, Color.blue(blend), 3);
    }

    /** Where a point of the frame lies in the image, as the frame shows it now. */
    private static float[] image(ImageFrameLayout frame, float x, float y) {
        float[] point = {x, y};
        // The inverse of the frame's base matrix turns view coordinates into image pixels for the
        // frame's current zoom and position, so callers take points while the tool still shows
        // them.
        frame.getImageBaseInverseMatrix().mapPoints(point);
        return point;
    }

    /** How many pixels of the point's colour run through it along its row. */
    private static int width(Bitmap image, float[] point) {
        // The scan runs left and right from the rounded point while the pixel is identical; for
        // example, a run over x 40 to 59 gives 59 - 40 + 1 = 20.
        int x = Math.round(point[0]), y = Math.round(point[1]), colour = image.getPixel(x, y);
        int left = x, right = x;
        while (left > 0 && image.getPixel(left - 1, y) == colour) left--;
        while (right < image.getWidth() - 1 && image.getPixel(right + 1, y) == colour) right++;
        return right - left + 1;
    }

    private static int at(Bitmap image, float[] point) {
        // Rounds both coordinates the same way width does before reading the pixel.
        return image.getPixel(Math.round(point[0]), Math.round(point[1]));
    }

    private static int colour(int index) {
        // The pixel at (24, 24) of the icon's bitmap stands for the sticker's colour; the cast
        // requires the icon to be a BitmapDrawable.
        return ((BitmapDrawable) ImageUtil.getDrawable(StickerListFragment.stickerIconsA[index])).getBitmap().getPixel(24, 24);
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // All events share this down time; the moves follow in 10 ms steps and the up comes at 110
        // ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps, so a drag from x 0 to 60 passes 6, 12 and so on; step i lands i
            // tenths of the way along.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x2, y2, 0));
        // Running the looper applies the view's reaction to the gesture before the caller reads
        // it.
        idle();
    }

    private static <V> V find(View view, Class<V> type) {
        // A depth-first search that returns the first view of the type, the root included, or null
        // when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private ImageEditActivity open() throws Exception {
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        for (int y = 0; y < 100; y++) {
            // The quarter index is (y / 50) * 2 + x / 100: at x 150, y 20 it is 0 * 2 + 1 = 1,
            // blue; at x 30, y 70 it is 2, green.
            for (int x = 0; x < 200; x++) image.setPixel(x, y, colours[(y / 50) * 2 + x / 100]);
        }
        // as NavUtil.openImageEditor
        Intent intent = new Intent(context, ImageEditActivity.class);
        intent.putExtra("i_p", file(image));
        intent.addFlags(67108864);
        // visible attaches the window, so the views are laid out with real sizes, which the drag
        // coordinates depend on.
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().visible().get();
        // The image loads as background work, so settle keeps running the looper until loadedImage
        // is set; the assertion catches the case where it never is.
        settle(() -> editor.loadedImage != null);
        assertNotNull(editor.loadedImage);
        // the save screen's "saving" message, which lets the editor report the saved file
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        // The editor reports a save as the local broadcast m_s_i, carrying the file Uri under
        // m_c_s_p; only such broadcasts set saved.
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                if (i.hasExtra("m_c_s_p")) saved = i.getParcelableExtra("m_c_s_p");
            }
        }, new IntentFilter("m_s_i"));
        broadcasts.sendBroadcast(new Intent(AppConstants.receiveSavingAction).putExtra(AppConstants.receiveSavingAction, 9));
        idle();
        return editor;
    }

    private Uri file(Bitmap image) throws Exception {
        // A new temporary file in the cache directory for each call, so two images never share a
        // path.
        File file = File.createTempFile("shot", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the exact colours, so the editor loads the quarters without compression
            // error.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private EditSaveDialog save(ImageEditActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.i8);
        // Running the looper after the menu click lets the dialog show before isShowing is
        // checked.
        idle();
        assertTrue(editor.saveDialog.isShowing());
        return editor.saveDialog;
    }

    private Bitmap awaitSaved(ImageEditActivity editor) {
        settle(() -> saved != null);
        assertNotNull(saved);
        // Decodes from the Uri's path, which works only for file Uris such as those the receiver
        // gets here.
        return BitmapFactory.decodeFile(saved.getPath());
    }

    private static String mime(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, which is enough to fill outMimeType without
        // decoding the pixels.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options.outMimeType;
    }

    static void click(ImageEditActivity editor, int id) {
        // Running the looper first lets pending layout and tool changes finish, so the view looked
        // up is the current one.
        idle();
        View view = editor.findViewById(id);
        // Tool bar and sticker list entries may not carry the id as a view id, so the search falls
        // back to the items bound to the views.
        if (view == null) view = item(editor.getWindow().getDecorView(), id);
        // If neither search finds the id, view is null here and the NullPointerException fails the
        // test.
        view.performClick();
        idle();
    }

    private static void tab(ImageEditActivity editor, int index) {
        ((TabLayout) editor.findViewById(R.id.gf)).getTabAt(index).select();
        idle();
    }

    /** A tool bar or sticker list entry: its view carries the item's id only once it is clicked. */
    private static View item(View view, int id) {
        ImageEditTextMosaicTest.scrollTo(view, id);
        Object item = view.getTag() instanceof BindingViewHolder ? ((BindingViewHolder<?, ?>) view.getTag()).getItem() : null;
        // && binds tighter than ||, so a view matches when its item is a ListItem with this id or
        // a CountHolder whose count equals it.
        if (item instanceof ListItem && ((ListItem) item).id == id || item instanceof CountHolder && ((CountHolder) item).count == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        // idleFor moves the fake clock on 100 ms and runs every task due by then, including
        // delayed posts that a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets background work post back to the main thread until done holds. */
    static void settle(BooleanSupplier done) {
        // At most 150 rounds, each 100 ms of looper time plus 20 ms of real sleep, about 3 seconds
        // of real time; when that runs out it returns without failing, so callers check the
        // condition afterwards.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again rather than losing it, and the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
    }
}
