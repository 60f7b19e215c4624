/*
 * Drives the image editor activity end to end under Robolectric. Each editor test writes a 200x100
 * PNG to the cache, opens the editor through the intent NavUtil starts, and clicks tool buttons or
 * drags over views. It then saves and checks pixels of the decoded result. The helpers share the
 * editor and saved fields, so open must run before click, find, at or drag. save fills saved from
 * a local broadcast, and settle advances the main looper and waits briefly between steps. One test
 * calls TriangleMosaic directly and never opens the editor.
 */
package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowDialog;

import app.bubble.shape.BubbleShape;
import app.effect.mosaic.MosaicSource;
import app.effect.mosaic.TriangleMosaic;
import app.misc.ConfigUtil;
import app.misc.NavUtil;
import pro.capture.screenshot.databinding.FragmentTextColorBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextStrokeBindingImpl;
import pro.capture.screenshot.databinding.SegmentSpotlightDeeperBindingImpl;
import pro.capture.screenshot.widget.BubbleSeekBar;
import pro.capture.screenshot.widget.CheckedIconImageView;
import pro.capture.screenshot.widget.HorizontalSelectView;
import app.sticker.view2.TextStickerView;
import app.ui.edit.PurchaseDialog;
import app.ui.edit.SkitchAdjustFragment;
import app.ui.edit.SkitchEditFragment;
import app.ui.edit.SpotlightSelectorFragment;
import app.ui.edit.TextBorderColorFragment;
import app.ui.edit.TextBorderSizeFragment;
import app.ui.edit.TextColorFragment;
import app.ui.edit.TextEditFragment;
import app.ui.edit.TextShadowFragment;
import app.ui.edit.TextSizeFragment;
import app.ui.edit.TextStrokeFragment;
import pro.capture.screenshot.mvp.presenter.SkitchAdjustPresenter;
import pro.capture.screenshot.mvp.presenter.TextBorderColorPresenter;
import pro.capture.screenshot.mvp.presenter.TextColorPresenter;
import pro.capture.screenshot.mvp.presenter.TextShadowPresenter;
import pro.capture.screenshot.mvp.presenter.TextSizePresenter;
import pro.capture.screenshot.mvp.presenter.TextStrokePresenter;
import app.model.ListItem;
import app.ui.binding3.BindingViewHolder;
import app.sticker.view2.TextInputDialogFragment;
import app.ui.edit.BaseBindingFragment;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import pro.capture.screenshot.pay.R;

/**
 * The image editor as NavUtil.openImageEditor opens it on a 200x100 image file: the tool bar opens
 * text, mosaic, brush and spotlight, their panels' controls style and draw, and the save menu
 * writes the edits into the saved file. The polygon mosaic is left out: its effect renders through
 * GPUImage, which needs OpenGL ES 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ImageEditTextMosaicTest {
    /**
     * Set by open. JUnit builds a new test instance for each test method, so no activity carries
     * over between tests.
     */
    private ImageEditActivity editor;
    /**
     * Cleared at the start of each save and filled by the broadcast receiver that save registers.
     */
    private Uri saved;

    @Before
    public void setUp() {
        // the save dialog's "don't ask again" was ticked before: the menu saves straight away
        PrefUtils.putBoolean("edit_save_e_s_n_show", true);
        // PNG is lossless, so exact-colour checks on the saved file, such as getPixel equal to
        // Color.GREEN, can hold.
        ConfigUtil.setExportFormat("PNG");
    }

    /** Opens the editor on a 200x100 image: white, or 1-pixel black and white stripes. */
    private void open(boolean stripes) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            // With stripes, odd columns are black and even ones white (x = 1 is black, x = 0
            // white), which gives the mosaic tests detail to alter. Without stripes the image is
            // plain white.
            for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, stripes && x % 2 == 1 ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("shot", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // NavUtil starts the activity on the application, and the shadow records that intent
        // instead of launching it, so getNextStartedActivity hands it to buildActivity.
        NavUtil.openImageEditor(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().visible().get();
        // The image loads asynchronously. Up to 50 settles means at most 5 s of looper time and
        // about 1 s of real sleep before the assertion fails.
        for (int i = 0; i < 50 && editor.loadedImage == null; i++) settle();
        assertNotNull(editor.loadedImage);
    }

    private void settle() {
        // Moving the main looper clock 100 ms runs delayed tasks that fall due, such as the
        // keyboard shown after the text dialog. The short sleep lets background threads post their
        // results, and the final idle runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the id, or the item with the id of a select bar. */
    private void click(int id) {
        View view = editor.findViewById(id);
        // Items of select bars are not found by view id, so the id is matched instead against the
        // ListItem ids bound to view holders under the decor view.
        if (view == null) view = item(editor.getWindow().getDecorView(), id);
        assertNotNull("no view " + id, view);
        view.performClick();
        // Settling after each click lets panels and fragments opened by the click appear before
        // the caller looks them up.
        settle();
    }

    private static View item(View view, int id) {
        // Scrolling before checking and descending means a strip's off-screen item has a bound
        // child view by the time the search reaches its children.
        scrollTo(view, id);
        // A view matches when its tag is a BindingViewHolder holding a ListItem with this id. The
        // search is depth-first and the first match wins.
        if (view.getTag() instanceof BindingViewHolder && ((BindingViewHolder<?, ?>) view.getTag()).getItem() instanceof ListItem
                && ((ListItem) ((BindingViewHolder<?, ?>) view.getTag()).getItem()).id == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tool strip scrolls an item off screen into view, as a swipe does. */
    static void scrollTo(View view, int id) {
        // Only HorizontalSelectView is scrolled; other views are left as they are.
        if (view instanceof HorizontalSelectView) {
            for (int i = 0; i < ((HorizontalSelectView) view).items.size(); i++) {
                if (((HorizontalSelectView) view).items.get(i).id == id) {
                    ((HorizontalSelectView) view).scrollToPosition(i);
                    // Measuring and laying out again at the strip's current bounds applies the
                    // scroll at once, so the children for position i exist without waiting for a
                    // frame.
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                }
            }
        }
    }

    /** The shown fragment of the type, searched through every fragment manager. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            // The type test comes before the isAdded test, so a matching fragment is returned even
            // if it is not added. Child managers are searched only for added fragments.
            if (type.isInstance(f)) return (F) f;
            if (f.isAdded()) {
                F child = find(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    private <F extends Fragment> F find(Class<F> type) {
        F f = find(editor.getSupportFragmentManager(), type);
        // Fails the test with the fragment type's simple name when no fragment of that type is
        // found.
        assertNotNull("no " + type.getSimpleName(), f);
        return f;
    }

    @SuppressWarnings("unchecked")
    private <P> P presenter(Class<? extends BaseBindingFragment> type) {
        // The unchecked cast takes P from the call site, as in
        // this.<TextColorPresenter>presenter(...). A wrong type argument fails with
        // ClassCastException where the result is used.
        return (P) find(type).presenter;
    }

    /** Image pixel (x, y) in the frame's view coordinates. */
    private float[] at(float x, float y) {
        RectF rect = editor.binding.imageFrame.getImageRect();
        // The image rect scales 200x100 image pixels into view coordinates. For example, a rect
        // with left 10 and width 400 maps x = 50 to 10 + 50 * 400 / 200 = 110.
        return new float[]{rect.left + x * rect.width() / 200f, rect.top + y * rect.height() / 100f};
    }

    /** Presses the save menu and decodes the file the save reports. */
    private Bitmap save() {
        saved = null;
        // The receiver is registered before the menu click so the broadcast the save sends cannot
        // be missed.
        LocalBroadcastManager.getInstance(editor).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri uri = intent.getParcelableExtra("m_c_s_p");
                // Broadcasts without the extra leave saved null, so the waiting loop keeps
                // settling.
                if (uri != null) saved = uri;
            }
        }, new IntentFilter("m_s_i"));
        shadowOf(editor).clickMenuItem(R.id.i8);
        // the save screen the editor opens tells it when it is ready for the result
        Robolectric.buildActivity(SaveActivity.class, shadowOf(editor).getNextStartedActivity()).setup();
        for (int i = 0; i < 100 && saved == null; i++) settle();
        assertNotNull("nothing saved", saved);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // Checks that the save keeps the image's 200-pixel width.
        assertEquals(200, bitmap.getWidth());
        return bitmap;
    }

    /** Mean (x, y) in image pixels of the pixels near the colour, or null if there are none. */
    private static float[] where(Bitmap bitmap, int color) {
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Alpha is ignored; closeness is the sum of absolute channel differences. Against
                // pure red, (230, 20, 20) gives 25 + 20 + 20 = 65 and counts, while (200, 40, 30)
                // gives 125 and does not.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 90) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        // Returns null when no pixel is close, so callers assert non-null before reading the mean.
        return n == 0 ? null : new float[]{(float) sx / n, (float) sy / n};
    }

    /** Drags with one finger over the view, in the frame's view coordinates. */
    private void drag(View view, float[] from, float[] to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        // Five moves at equal fractions of the way, 20 ms apart. A drag in x from 0 to 100 moves
        // through 20, 40, 60, 80 and 100 before the up event at 120 ms.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    from[0] + (to[0] - from[0]) * i / 5f, from[1] + (to[1] - from[1]) * i / 5f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, to[0], to[1], 0));
        settle();
    }

    /** The text tool from the tool bar: types the text and confirms the input. */
    private void typeText(String text) {
        click(R.id.mg);
        // the keyboard comes up 100 ms after the dialog
        settle();
        // The input dialog is a fragment, so the recursive find reaches it.
        TextInputDialogFragment input = find(TextInputDialogFragment.class);
        input.binding.getValue().inputText.setText(text);
        // The confirm action closes the dialog and settling lets the new text sticker appear.
        input.binding.getValue().rightIcon.performClick();
        settle();
    }

    /** Styles the text through the style and border panels, as their controls report. */
    private void style(int color, int size, int stroke, int border) {
        // Each click opens a panel, and the next line drives that panel's presenter directly with
        // the values its controls would report.
        click(R.id.x6);
        this.<TextColorPresenter>presenter(TextColorFragment.class).onColorPicked(0, color);
        click(R.id.xl);
        // The size goes in as both progress arguments, so the size set equals the value passed.
        this.<TextSizePresenter>presenter(TextSizeFragment.class).onProgressChanged(null, size, size);
        click(R.id.xi);
        TextShadowPresenter shadow = presenter(TextShadowFragment.class);
        shadow.onColorPicked(0, Color.GRAY);
        shadow.onProgressChanged(editor.findViewById(R.id.xk), 4, 4);
        click(R.id.xn);
        TextStrokePresenter outline = presenter(TextStrokeFragment.class);
        outline.onColorPicked(0, stroke);
        // The outline width is always 5, whatever colour is passed.
        outline.onProgressChanged(null, 5, 5);
        TabLayout tabs = find(TextEditFragment.class).binding.segmentBinding.tabLayout;
        // Switching to the second tab must settle before the next clicks, because click looks
        // views up in the current hierarchy.
        tabs.getTabAt(1).select();
        settle();
        click(R.id.wz);
        click(R.id.ww);
        this.<TextBorderColorPresenter>presenter(TextBorderColorFragment.class).onColorPicked(0, border);
    }

    @Test
    public void twoStyledTextsAreDrawnWhereTheyWerePlacedAndTheNextStartsWithTheLastStyle() throws Exception {
        open(false);
        typeText("Hello");
        style(Color.RED, 30, Color.YELLOW, Color.MAGENTA);
        click(R.id.i1);

        // A second text is typed while the first stays on the image.
        typeText("World");
        // the new text starts with the last style
        TextStickerView text = editor.textTool.getTextView();
        assertEquals(Color.RED, text.getTextColor());
        assertEquals(30, text.getTextSize());
        // The border chosen in style carries over along with colour and size.
        assertEquals(BubbleShape.BubbleType.RECT, text.getTextBorderType());
        click(R.id.xl);
        // Reopening the size panel shows the carried-over size of 30 on its bar.
        assertEquals(30, find(TextSizeFragment.class).binding.seekBar.getProgress());
        style(Color.BLUE, 20, Color.GREEN, Color.CYAN);
        // both start at mid-height; the second is dragged 30 image pixels lower
        drag(text, at(100, 50), at(100, 80));
        click(R.id.i1);

        Bitmap image = save();
        // The five colours are the two text colours, the two border colours and the first outline
        // colour. Each must be found somewhere in the saved image.
        float[] red = where(image, Color.RED), blue = where(image, Color.BLUE), magenta = where(image, Color.MAGENTA),
                cyan = where(image, Color.CYAN), yellow = where(image, Color.YELLOW);
        assertNotNull(red);
        assertNotNull(blue);
        assertNotNull(magenta);
        assertNotNull(cyan);
        assertNotNull(yellow);
        // each text where it was put, in its own border
        assertEquals(50, red[1], 8);
        // The drag moved the second text 30 image pixels down, so the blue centre lies 30 ± 5
        // below the red one.
        assertEquals(30, blue[1] - red[1], 5);
        // Each border is centred near its own text, within 15 pixels.
        assertEquals(red[1], magenta[1], 15);
        assertEquals(blue[1], cyan[1], 15);
    }

    @Test
    public void textOpacityGoesBackUpAndAPresetOutlineIsOpaque() throws Exception {
        open(false);
        typeText("Hi");
        TextStickerView text = editor.textTool.getTextView();
        click(R.id.x6);
        BubbleSeekBar opacity = ((FragmentTextColorBindingImpl) find(TextColorFragment.class).binding).seekBar;
        // The two ends of the opacity bar's track, at the track's height.
        float[] start = {opacity.trackLeft(), opacity.trackY()}, end = {opacity.trackRight(), opacity.trackY()};
        // Dragging from the right end to the left end takes the text to alpha 0, and the drag back
        // restores 255.
        drag(opacity, end, start);
        assertEquals(0, text.getTextAlpha());
        drag(opacity, start, end);
        assertEquals(255, text.getTextAlpha());
        // the first preset of the outline panel, with no outline before
        click(R.id.xn);
        ((FragmentTextStrokeBindingImpl) find(TextStrokeFragment.class).binding).mboundView1.colorList.getChildAt(0).performClick();
        settle();
        assertEquals(255, Color.alpha(text.getTextStrokeColor()));
    }

    @Test
    public void mosaicSizeEntrySetsTheBrushWidth() throws Exception {
        open(false);
        click(R.id.m_);
        // sizes are for the free-hand mosaic
        click(R.id.n4);
        click(R.id.n3);
        click(R.id.nb);
        // Entering the size stores 10 as the mosaic size, and the brush width is that many dp
        // converted to pixels, with no tolerance.
        assertEquals(10, ConfigUtil.getMosaicSize());
        assertEquals(ScreenUtils.dpToPx(10), editor.drawTool.getDrawView().getDrawWidth(), 0);
    }

    @Test
    public void emptyTextAddsNothing() throws Exception {
        open(false);
        typeText("");
        click(R.id.i1);
        // No undo step means typing nothing added nothing to the frame.
        assertFalse(editor.binding.imageFrame.canUndo());
        Bitmap image = save();
        // Every pixel of the 200x100 saved image equals the original.
        assertEquals(0, changed(image, editor.originalBitmap, 0, 0, 200, 100), 0);
    }

    @Test
    public void premiumBorderIsRefusedToAnUnpaidUser() throws Exception {
        open(false);
        typeText("Tag");
        TabLayout tabs = find(TextEditFragment.class).binding.segmentBinding.tabLayout;
        tabs.getTabAt(1).select();
        settle();
        // With a border picked on the second tab, confirming brings up the choice dialog instead
        // of drawing.
        click(R.id.x4);
        click(R.id.i1);
        // not drawn: the remove-or-buy choice is shown, and buying opens the purchase dialog
        assertFalse(editor.binding.imageFrame.canUndo());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice dialog's button is pressed, after which the purchase dialog is expected under
        // its tag.
        choice.findViewById(R.id.yu).performClick();
        settle();
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG));
        assertFalse(editor.binding.imageFrame.canUndo());
    }

    /** Share of the pixels of the image area that differ from the original image. */
    private static float changed(Bitmap image, Bitmap original, int left, int top, int right, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            // Exact ARGB comparison over left <= x < right and top <= y < bottom. A 30x50 area
            // with 700 differing pixels gives 700 / 1500 ≈ 0.47.
            for (int x = left; x < right; x++) if (image.getPixel(x, y) != original.getPixel(x, y)) n++;
        }
        return n / (float) ((right - left) * (bottom - top));
    }

    @Test
    public void blurPixelateAndPolygonMosaicsChangeOnlyTheirArea() throws Exception {
        open(true);
        // A copy taken before any edit serves as the reference for every check below.
        Bitmap original = editor.originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // One style per pass; pass i draws its rectangle 60 image pixels further right.
        int[] styles = {R.id.n8, R.id.n9, R.id.n_};
        for (int i = 0; i < 3; i++) {
            click(R.id.m_);
            click(R.id.n7);
            click(styles[i]);
            // the effect is worked out in the background
            for (int j = 0; j < 50 && !editor.effectTarget.getRequest().isComplete(); j++) settle();
            // a rectangle over image pixels (20 + 60 i, 20) to (60 + 60 i, 80)
            drag(editor.drawTool.getDrawView(), at(20 + 60 * i, 20), at(60 + 60 * i, 80));
            click(R.id.i1);
        }
        Bitmap image = save();
        for (int i = 0; i < 3; i++) {
            // The check is inset 5 pixels inside each rectangle. Pass 1 covers x from 80 to 120
            // and is checked from 85 to 115, where over 40% of the stripes must change.
            assertTrue("area " + i, changed(image, original, 25 + 60 * i, 25, 55 + 60 * i, 75) > 0.4f);
            // The strip 62 + 60i to 78 + 60i lies between rectangles; pass 0 checks 62–78 between
            // 60 and 80. For pass 2 it is 182–198, right of the last rectangle's edge at 180, and
            // it must stay untouched.
            assertEquals("beside area " + i, 0, changed(image, original, 62 + 60 * i, 0, 78 + 60 * i, 100), 0);
        }
        // Rows above 18 and from 82 down stay untouched, two pixels clear of the rectangles' edges
        // at 20 and 80.
        assertEquals(0, changed(image, original, 0, 0, 200, 18), 0);
        assertEquals(0, changed(image, original, 0, 82, 200, 100), 0);
    }

    /** The polygon mosaic of an image whose width its scale does not divide reaches its last column. */
    @Test
    public void thePolygonMosaicReachesTheLastColumnOfAnImageItsScaleDoesNotDivide() {
        // A width of 201 is odd, so a mosaic whose cells do not divide it leaves a last column
        // over.
        Bitmap source = Bitmap.createBitmap(201, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // Calls the mosaic builder directly, without the editor, on a plain blue source.
        Bitmap mosaic = TriangleMosaic.createMosaic(RuntimeEnvironment.getApplication(), new MosaicSource(source, 1));
        // the last column is painted as the one before it
        assertEquals(Color.alpha(mosaic.getPixel(199, 50)), Color.alpha(mosaic.getPixel(200, 50)), 16);
    }

    @Test
    public void arrowRectangleAndPenOfTheChosenColourAndWidthAreDrawnAndUndoRemovesTheLast() throws Exception {
        open(false);
        click(R.id.md);
        click(R.id.to);
        SkitchAdjustPresenter adjust = presenter(SkitchAdjustFragment.class);
        adjust.onColorPicked(0, Color.GREEN);
        // The width reaches the presenter as a finished drag at 8 on the bar.
        adjust.onStopTrackingTouch(editor.findViewById(R.id.tq), 8, 8);
        click(R.id.u2);
        // the panel's title gives way to undo and redo once something is drawn
        View undo = find(SkitchEditFragment.class).getView().findViewById(R.id.i6);
        assertFalse(undo.isShown());
        // The first shape spans image pixels (20, 20) to (80, 80).
        drag(editor.drawTool.getDrawView(), at(20, 20), at(80, 80));
        assertTrue(undo.isShown());
        click(R.id.u0);
        drag(editor.drawTool.getDrawView(), at(100, 60), at(180, 60));
        click(R.id.tr);
        drag(editor.drawTool.getDrawView(), at(100, 20), at(180, 20));
        click(R.id.u0);
        drag(editor.drawTool.getDrawView(), at(100, 90), at(180, 90));
        // View pixels per image pixel, read before the strokes are undone and saved.
        float scale = editor.binding.imageFrame.getImageRect().width() / 200f;
        // The undo removes only the last stroke, the one at y = 90.
        click(R.id.i6);
        click(R.id.i1);

        Bitmap image = save();
        // (20, 50) lies on the left edge of the first box and (50, 50) at its centre, so the shape
        // is outlined and left unfilled.
        assertEquals(Color.GREEN, image.getPixel(20, 50));
        assertEquals(Color.WHITE, image.getPixel(50, 50));
        assertEquals(Color.GREEN, image.getPixel(140, 20));
        // the pen stroke is 8 dp wide in the view, where the image is shown at the frame's scale
        int width = 0;
        // Counts green pixels down column 140, crossing the horizontal stroke drawn at y = 60.
        for (int y = 40; y < 80; y++) if (image.getPixel(140, y) == Color.GREEN) width++;
        // The stroke is 8 dp wide in view pixels, divided by the scale to get image pixels, within
        // 2. If 8 dp were 21 px and the scale 2, the stroke would be 10.5 image pixels wide.
        assertEquals(ScreenUtils.dpToPx(8) / scale, width, 2);
        // the last stroke was undone
        assertEquals(Color.WHITE, image.getPixel(140, 90));
    }

    @Test
    public void theBrushPanelOpensOnTheStoredSize() throws Exception {
        // Stored before open so the brush panel can read it when it first opens.
        ConfigUtil.setStrokeSize(5);
        open(false);
        click(R.id.md);
        click(R.id.to);
        assertEquals(5, ((BubbleSeekBar) editor.findViewById(R.id.tq)).getProgress());
    }

    @Test
    public void spotlightDimsAllButItsArea() throws Exception {
        open(false);
        click(R.id.me);
        click(R.id.uq);
        // The spotlight area spans image pixels (40, 20) to (100, 80).
        drag(editor.spotlightTool.drawView, at(40, 20), at(100, 80));
        // the depth panel's bar taken to its end dims fully
        click(R.id.un);
        BubbleSeekBar depth = ((SegmentSpotlightDeeperBindingImpl) find(SpotlightSelectorFragment.class).binding).darknessSeekBar;
        drag(depth, new float[]{depth.trackLeft(), depth.trackY()}, new float[]{depth.trackRight(), depth.trackY()});
        click(R.id.i1);

        Bitmap image = save();
        // (70, 50) lies inside the area and stays white. (150, 50) and (10, 10) lie outside and
        // turn fully black at the deepest setting.
        assertEquals(Color.WHITE, image.getPixel(70, 50));
        assertEquals(Color.BLACK, image.getPixel(150, 50));
        assertEquals(Color.BLACK, image.getPixel(10, 10));
    }

    /** Each view shows an icon; only the first of them is drawn in the checked colour. */
    private static void glyphs(View... views) {
        for (View view : views) {
            // For a group, the icon is its first child; otherwise the view itself is the icon.
            CheckedIconImageView icon = (CheckedIconImageView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view);
            assertNotNull(icon.getIcon().getIcon());
            // Callers must list the view expected to be checked first, because only views[0] is
            // held to the checked colour.
            assertEquals(view == views[0] ? icon.checkedColor : icon.uncheckedColor, icon.getIcon().getColor());
        }
    }

    @Test
    public void mosaicSpotlightAndBorderButtonsShowTheirGlyphsAndTheCheckedModeStandsOut() throws Exception {
        open(false);
        // The stored mosaic size decides which size view the size glyph check expects first.
        ConfigUtil.setMosaicSize(15);
        click(R.id.m_);
        click(R.id.n4);
        glyphs(editor.findViewById(R.id.n4), editor.findViewById(R.id.n6), editor.findViewById(R.id.n5),
                editor.findViewById(R.id.na), editor.findViewById(R.id.n3));
        click(R.id.n3);
        glyphs(editor.findViewById(R.id.nc), editor.findViewById(R.id.nb), editor.findViewById(R.id.nf));
        click(R.id.n7);
        for (int style : new int[]{R.id.n8, R.id.n9, R.id.n_}) {
            // The three mosaic style buttons only need a drawable; their colours are not checked.
            assertNotNull(((android.widget.ImageView) editor.findViewById(style)).getDrawable());
        }
        click(R.id.i0);

        click(R.id.me);
        click(R.id.uo);
        // After the click, the spotlight view clicked is expected in the checked colour and the
        // other three unchecked.
        glyphs(editor.findViewById(R.id.uo), editor.findViewById(R.id.uq), editor.findViewById(R.id.um),
                editor.findViewById(R.id.un));
        click(R.id.i0);

        typeText("Tag");
        TabLayout tabs = find(TextEditFragment.class).binding.segmentBinding.tabLayout;
        tabs.getTabAt(1).select();
        settle();
        click(R.id.wz);
        View color = editor.findViewById(R.id.ww), size = editor.findViewById(R.id.x3);
        // the shape list beside them leaves them their whole width
        int button = editor.getResources().getDimensionPixelSize(R.dimen.icon_button_size);
        assertEquals(button, color.getWidth());
        assertEquals(button, size.getWidth());
        assertNotNull(((CheckedIconImageView) color).getIcon().getIcon());
        assertNotNull(((CheckedIconImageView) size).getIcon().getIcon());
        click(R.id.x3);
        ViewGroup sizes = (ViewGroup) find(TextBorderSizeFragment.class).getView();
        // Only the first and fifth children of the size panel's root are checked, with the first
        // expected checked.
        glyphs(sizes.getChildAt(0), sizes.getChildAt(4));
    }
}
