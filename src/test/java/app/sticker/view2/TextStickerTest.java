package app.sticker.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.bubble.shape.BubbleShape;
import app.util.AppInfo;
import app.util.ScreenUtils;

/**
 * The text tool's view as the editor joins it: texts placed, styled and bordered in the view, then
 * drawn from their layers into the image, as the text layer does when it is committed.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private static final int W = 400, H = 400;

    private static TextStickerView newView() {
        TextStickerView view = new TextStickerView(RuntimeEnvironment.getApplication());
        view.setHintText("hint");
        view.setMaxTextWidth(W);
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
        return view;
    }

    private static Bitmap drawLayers(TextStickerView view) {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (TextSticker layer : view.getTextLayers()) {
            layer.drawWithMatrix(canvas, layer.getConcatMatrix(null));
        }
        return bitmap;
    }

    /** Mean y of the pixels close to the colour, or -1 if there are none. */
    private static float meanY(Bitmap bitmap, int color) {
        long sum = 0, count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) < 40 && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    sum += y;
                    count++;
                }
            }
        }
        return count == 0 ? -1 : (float) sum / count;
    }

    @Test
    public void twoStyledTextsAreDrawnWhereTheyWerePlaced() {
        TextStickerView view = newView();
        view.setTextColor(Color.RED);
        view.setTextSize(20);
        view.setText("Hello");

        // the second text: a copy of the first (20 dp right and below it), moved 100 px down and
        // restyled with a bubble border
        view.duplicateSelected();
        view.translateSelected(0, 100);
        view.setText("World");
        view.setTextColor(Color.BLUE);
        view.setTextSize(28);
        view.setTextShadowColor(Color.GRAY);
        view.setTextShadowRadius(3);
        view.setTextStrokeColor(Color.YELLOW);
        view.setTextStrokeWidth(1);
        view.setTextBorderType(BubbleShape.BubbleType.RECT);
        view.setTextBorderColor(Color.MAGENTA);
        view.setTextBorderSize(3);

        assertEquals(2, view.getTextLayers().size());
        assertEquals(Color.BLUE, view.getTextColor());
        assertEquals(28, view.getTextSize());
        assertEquals(BubbleShape.BubbleType.RECT, view.getTextBorderType());

        Bitmap image = drawLayers(view);
        float red = meanY(image, Color.RED), blue = meanY(image, Color.BLUE), magenta = meanY(image, Color.MAGENTA);
        assertTrue("first text drawn", red > 0);
        assertTrue("second text drawn", blue > 0);
        assertTrue("border drawn", magenta > 0);
        // the second one sits 20 dp + 100 px below the first, its border around it
        assertEquals(ScreenUtils.dpToPx(20) + 100, blue - red, 12);
        assertEquals(blue, magenta, 12);
    }

    @Test
    public void emptyTextAddsNothing() {
        TextStickerView view = newView();
        // nothing typed: the layer has nothing to commit
        assertFalse(view.removeEmptyItems());
        assertTrue(view.items.isEmpty());
    }

    @Test
    public void premiumBorderIsFoundForAnUnpaidUserAndCanBeRemoved() {
        TextStickerView view = newView();
        view.setText("Tag me");
        view.setTextBorderType(BubbleShape.BubbleType.TAG);
        view.duplicateSelected();
        view.setTextBorderType(BubbleShape.BubbleType.RECT);

        assertFalse(AppInfo.isPro());
        List<BubbleShape.BubbleType> premium = view.getBorderTypes();
        assertEquals(1, premium.size());
        assertTrue(premium.get(0).isPremium());
        assertFalse(BubbleShape.BubbleType.RECT.isPremium());

        view.clearBorderTypes();
        assertTrue(view.getBorderTypes().isEmpty());
        assertEquals(BubbleShape.BubbleType.NONE, view.items.get(0).getShapeType());
        assertEquals(BubbleShape.BubbleType.RECT, view.items.get(1).getShapeType());
    }
}
