package ui.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.text.CropMode;
import app.model.BitmapHolder;
import app.model.RenderRequest;
import base.app.ui.crop.shape.CropShape;
import crop.bitmap.BitmapCropFunc;
import crop.bitmap.CropBitmapRenderer;
import pro.capture.screenshot.ImageFrameLayout;
import shared.base.kit.image.model.LoadedImage;

/**
 * The image editor's crop tool as ImageEditActivity joins it: the frame shows the decoded image,
 * a CropMode over it is opened, changed and committed (or undone), and the save chain cuts and
 * renders the unedited bitmap with the frame's crop data (BitmapCropFunc, CropBitmapRenderer).
 * The image is 200x100: left half red, right half blue.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorSaveTest {

    private ImageFrameLayout frame;
    private Bitmap original;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        frame = new ImageFrameLayout(context, null);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 400);
        original = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.RED);
        for (int y = 0; y < 100; y++) {
            for (int x = 100; x < 200; x++) original.setPixel(x, y, Color.BLUE);
        }
        frame.setImage(original, 1f, 0);
    }

    /** Opens the crop tool, lets change run on it and confirms, as onActionClick(R.id.m5) does. */
    private void crop(java.util.function.Consumer<CropMode> change) {
        CropMode cropTool = new CropMode(frame);
        cropTool.setEnabled(true);
        change.accept(cropTool);
        cropTool.commitCrop();
        cropTool.setEnabled(false);
    }

    /** saveImage's chain from the resize step's result (the unscaled copy) to the rendered bitmap. */
    private BitmapHolder render() throws Exception {
        LoadedImage resized = new LoadedImage(Uri.EMPTY, original.copy(Bitmap.Config.ARGB_8888, true), 1, 0, 1f, 200, 100);
        RenderRequest request = new BitmapCropFunc(original, frame.getCropData()).apply(resized);
        return new CropBitmapRenderer(frame).apply(request);
    }

    @Test
    public void squareRatioCropsTheCentre() throws Exception {
        crop(tool -> tool.setAspectRatio(1, 1));
        BitmapHolder saved = render();
        assertEquals(100, saved.bitmap.getWidth());
        assertEquals(100, saved.bitmap.getHeight());
        assertEquals(Color.RED, saved.bitmap.getPixel(10, 50));
        assertEquals(Color.BLUE, saved.bitmap.getPixel(90, 50));
    }

    @Test
    public void rotationTurnsTheSavedImage() throws Exception {
        crop(tool -> tool.rotateBy(90));
        Bitmap saved = render().bitmap;
        assertEquals(100, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // turned clockwise: the left (red) half is now on top
        assertEquals(Color.RED, saved.getPixel(50, 10));
        assertEquals(Color.BLUE, saved.getPixel(50, 190));
    }

    @Test
    public void horizontalFlipMirrorsTheSavedImage() throws Exception {
        crop(CropMode::flipHorizontal);
        Bitmap saved = render().bitmap;
        assertEquals(200, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(10, 50));
        assertEquals(Color.RED, saved.getPixel(190, 50));
    }

    @Test
    public void circleShapeLeavesTransparentCornersAndSavesAsPng() throws Exception {
        crop(tool -> {
            tool.setAspectRatio(1, 1);
            tool.setCropShape(CropShape.OVAL);
        });
        BitmapHolder saved = render();
        // a selected holder is always written as PNG by BitmapSaveFunc
        assertTrue(saved.selected);
        assertEquals(0, Color.alpha(saved.bitmap.getPixel(1, 1)));
        assertEquals(255, Color.alpha(saved.bitmap.getPixel(50, 50)));
    }

    @Test
    public void undoBringsTheUncutImageBackAndRedoTheCut() throws Exception {
        crop(tool -> tool.setAspectRatio(1, 1));
        assertTrue(frame.canUndo());
        frame.undo();
        assertNull(frame.getCropData());
        assertTrue(frame.canRedo());
        assertEquals(200, render().bitmap.getWidth());
        frame.redo();
        assertEquals(100, render().bitmap.getWidth());
    }

    @Test
    public void untouchedCropCommitsNothing() {
        crop(tool -> { });
        assertNull(frame.getCropData());
        assertFalse(frame.canUndo());
    }

    @Test
    public void secondCropStartsFromTheFirstOnesTurn() throws Exception {
        crop(tool -> tool.rotateBy(90));
        crop(tool -> tool.rotateBy(90));
        assertNotNull(frame.getCropData());
        assertEquals(180, frame.getCropData().rotation);
        Bitmap saved = render().bitmap;
        assertEquals(200, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(10, 50));
    }
}
