/*
 * Robolectric tests that open the editor's drawing tools on a laid-out ImageFrameLayout, drag
 * strokes with synthetic touch events, commit, and check pixels of the image the save chain
 * produces. setUp lays the frame out and gives it a striped image, and each test then follows the
 * same order: enable a tool, lay the frame out again, drag, commit, and render. Each expected
 * pixel is a view coordinate mapped to the image as (x / 2, (y - 100) / 2), so view (40, 200) is
 * image (20, 50). Effects for the mosaic tests are first loaded through Glide while the main
 * looper is pumped.
 */
package app.editor.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.editor.draw.DrawMove;
import app.editor.draw.DrawTool;
import app.editor.draw.DrawView;
import app.effect.blur.BlurSource;
import app.effect.pixelate.PixelateSource;
import app.model.RenderRequest;
import crop.bitmap.BitmapCropFunc;
import crop.bitmap.CropBitmapRenderer;
import pro.capture.screenshot.ImageFrameLayout;
import shared.base.kit.image.model.LoadedImage;

/**
 * The brush, mosaic and spotlight tools as ImageEditActivity opens and confirms them: strokes are
 * dragged on the tool's view over the frame, the tool is committed, and the save chain renders
 * the edits into the saved image. The frame is 400x400 and shows the 200x100 image at twice its
 * size from y=100, so the drag from (40,140) to (160,260) covers image pixels (20,20) to (80,80).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawToolsTest {

    private ImageFrameLayout frame;
    private Bitmap original;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        frame = new ImageFrameLayout(context, null);
        // The frame gets its 400x400 size before the image is set, so the image has a frame to be
        // fitted into.
        layout();
        // one-pixel stripes: an effect that mixes neighbours changes them
        original = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) original.setPixel(x, y, x % 2 == 0 ? Color.WHITE : Color.BLACK);
        }
        // Scale 1 and rotation 0, so image pixels are the source pixels the assertions compare
        // against.
        frame.setImage(original, 1f, 0);
    }

    private void layout() {
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 400);
    }

    /**
     * Sends DOWN at the start, four MOVEs at quarter steps and UP at the end, 10 ms apart with UP
     * at 60 ms; from (40,140) to (160,260) the moves pass (70,170), (100,200), (130,230) and
     * (160,260).
     */
    private static void drag(DrawView view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            float x = x1 + (x2 - x1) * i / 4f, y = y1 + (y2 - y1) * i / 4f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** The save chain (crop, render) as saveImage runs it on the resize step's unscaled copy. */
    private Bitmap render() throws Exception {
        // A mutable copy of the striped image stands as the decoded image, with sample size 1, no
        // rotation, scale 1 and its own 200x100 size.
        LoadedImage resized = new LoadedImage(Uri.EMPTY, original.copy(Bitmap.Config.ARGB_8888, true), 1, 0, 1f, 200, 100);
        RenderRequest request = new BitmapCropFunc(original, frame.getCropData()).apply(resized);
        return new CropBitmapRenderer(frame).apply(request).bitmap;
    }

    private DrawMode openDrawTool() {
        DrawMode tool = new DrawMode(frame);
        tool.setEnabled(true);
        // Laid out again after the tool is enabled, so the drag's view coordinates land on a
        // measured layout.
        layout();
        return tool;
    }

    /** Loads an effect through the app's Glide module, as applyMosaic does. */
    private Bitmap loadEffect(Object source) throws Exception {
        // Glide delivers through the main looper under Robolectric, so the looper is pumped up to
        // 500 times with 10 ms sleeps; get() then returns the bitmap or throws if the load failed.
        FutureTarget<Bitmap> future = Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(source).submit();
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return future.get();
    }

    @Test
    public void rectangleOfTheChosenColourAndWidthIsSavedAndUndoRemovesIt() throws Exception {
        DrawMode tool = openDrawTool();
        tool.startDrawing(DrawTool.RECTANGLE);
        tool.setBrushColor(Color.GREEN);
        tool.setBrushWidth(8);
        drag(tool.getDrawView(), 40, 140, 160, 260);
        assertTrue(tool.canUndo());
        tool.commit();
        tool.setEnabled(false);

        Bitmap saved = render();
        // the edge, 4 image pixels wide (8 view pixels at twice the size)
        assertEquals(Color.GREEN, saved.getPixel(20, 50));
        assertEquals(Color.GREEN, saved.getPixel(21, 50));
        assertNotEquals(Color.GREEN, saved.getPixel(25, 50));
        assertEquals(original.getPixel(50, 50), saved.getPixel(50, 50));

        // Undo on the frame removes the whole committed tool, so the edge pixel goes back to the
        // stripe.
        frame.undo();
        assertEquals(original.getPixel(20, 50), render().getPixel(20, 50));
    }

    @Test
    public void penStrokeAndArrowAreDrawnAndToolUndoDropsTheLastStroke() throws Exception {
        DrawMode tool = openDrawTool();
        tool.startDrawing(DrawTool.PEN);
        tool.setBrushColor(Color.BLUE);
        tool.setBrushWidth(10);
        // The pen runs along view y 200 from x 40 to 360, which is image row 50 from x 20 to 180,
        // so it passes (100,50).
        drag(tool.getDrawView(), 40, 200, 360, 200);
        tool.startDrawing(DrawTool.ARROW);
        tool.setBrushColor(Color.RED);
        // The arrow's view y 120 is image y 10, which the red check at (100,10) reads.
        drag(tool.getDrawView(), 40, 120, 300, 120);
        tool.startDrawing(DrawTool.LINE);
        drag(tool.getDrawView(), 40, 280, 300, 280);
        // Only the line at image y 90 is undone here, and it stays redoable inside the tool until
        // commit.
        tool.undo();
        assertTrue(tool.canRedo());
        tool.commit();

        Bitmap saved = render();
        assertEquals(Color.BLUE, saved.getPixel(100, 50));
        assertEquals(Color.RED, saved.getPixel(100, 10));
        // the undone line is not saved
        assertEquals(original.getPixel(100, 90), saved.getPixel(100, 90));
    }

    /** A pen stroke drawn after an arrow keeps the pen's round ends. */
    @Test
    public void aPenStrokeAfterAnArrowHasRoundEnds() {
        DrawMode tool = openDrawTool();
        tool.startDrawing(DrawTool.ARROW);
        drag(tool.getDrawView(), 40, 120, 300, 120);
        tool.startDrawing(DrawTool.PEN);
        drag(tool.getDrawView(), 40, 200, 360, 200);
        // Moves are listed in drawing order: index 0 is the arrow and index 1 the pen.
        List<DrawMove> moves = tool.getDrawView().getDrawMoves();
        assertEquals(Paint.Cap.SQUARE, moves.get(0).getPaint().getStrokeCap());
        assertEquals(Paint.Cap.ROUND, moves.get(1).getPaint().getStrokeCap());
    }

    @Test
    public void pixelateChangesOnlyItsArea() throws Exception {
        assertMosaicChangesOnlyItsArea(loadEffect(new PixelateSource(original, 3)));
    }

    @Test
    public void blurChangesOnlyItsArea() throws Exception {
        assertMosaicChangesOnlyItsArea(loadEffect(new BlurSource(original, 25, 3)));
    }

    private void assertMosaicChangesOnlyItsArea(Bitmap effect) throws Exception {
        // The effect has the image's width, so effect pixel (50,50) lines up with saved pixel
        // (50,50).
        assertEquals(200, effect.getWidth());
        DrawMode tool = openDrawTool();
        tool.startDrawing(DrawTool.MOSAIC_RECT);
        tool.setTexture(effect);
        assertTrue(tool.isTextureLoaded());
        drag(tool.getDrawView(), 40, 140, 160, 260);
        tool.commit();

        Bitmap saved = render();
        // Inside the dragged area, the saved red channel must be within 3 of the effect's and
        // differ from the stripe; (10,10) lies above the area and (150,50) to its right, so both
        // keep the stripe.
        assertTrue(Math.abs(Color.red(effect.getPixel(50, 50)) - Color.red(saved.getPixel(50, 50))) <= 3);
        assertNotEquals(original.getPixel(50, 50), saved.getPixel(50, 50));
        assertEquals(original.getPixel(10, 10), saved.getPixel(10, 10));
        assertEquals(original.getPixel(150, 50), saved.getPixel(150, 50));
    }

    @Test
    public void spotlightDimsAllButItsArea() throws Exception {
        SpotlightMode tool = new SpotlightMode(frame);
        tool.setEnabled(true);
        layout();
        tool.setSpotlightDepth(50);
        tool.setBrushMode(DrawTool.RECTANGLE);
        tool.setTexture(original);
        drag(tool.drawView, 40, 140, 160, 260);
        tool.commit();

        Bitmap saved = render();
        // white at (50,50) inside stays white; white outside is dimmed by half
        assertEquals(Color.WHITE, saved.getPixel(50, 50));
        int dimmed = saved.getPixel(150, 50);
        // White outside the area must come out between 100 and 160 in red, about half of 255 for
        // depth 50.
        assertTrue(Color.red(dimmed) > 100 && Color.red(dimmed) < 160);
        // Committing a tool leaves nothing on the frame's redo list.
        assertFalse(frame.canRedo());
    }
}
