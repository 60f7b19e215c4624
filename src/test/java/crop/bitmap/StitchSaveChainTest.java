package crop.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.locator.ServiceLocator;
import app.model.BitmapHolder;
import app.model.LabeledItem;
import app.model.PhotoRef;
import app.res.service.AppContextProvider;
import io.reactivex.Single;

/**
 * The back half of the stitch editor's save (StitchEditPresenter.saveImages): the scaled pieces
 * pass the capture pass, are joined by BitmapStitchFunc in the chosen direction and written by
 * BitmapSaveFunc. The file holds the join: heights summed top to bottom, widths side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StitchSaveChainTest {

    @Before
    public void registerContext() {
        Context context = RuntimeEnvironment.getApplication();
        // the app registers its context provider at start; this test runs without the app class
        ServiceLocator.register(AppContextProvider.class, new AppContextProvider() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public String describe() {
                return "test";
            }

            @Override
            public String[] getFeedbackEmail() {
                return new String[0];
            }
        });
    }

    @Test
    public void joinsThreeImagesVerticallyAndHorizontallyIntoTheSavedFile() {
        List<Bitmap> pieces = Arrays.asList(piece(100, 200, Color.RED), piece(80, 300, Color.GREEN), piece(100, 100, Color.BLUE));

        Bitmap vertical = save(pieces, 1);
        assertEquals(100, vertical.getWidth());
        assertEquals(600, vertical.getHeight());
        assertEquals(Color.RED, vertical.getPixel(50, 199));
        assertEquals(Color.GREEN, vertical.getPixel(40, 200));
        assertEquals(Color.BLUE, vertical.getPixel(50, 599));

        Bitmap horizontal = save(pieces, 0);
        assertEquals(280, horizontal.getWidth());
        assertEquals(300, horizontal.getHeight());
        assertEquals(Color.RED, horizontal.getPixel(99, 0));
        assertEquals(Color.GREEN, horizontal.getPixel(100, 299));
        assertEquals(Color.BLUE, horizontal.getPixel(279, 50));
    }

    private static Bitmap save(List<Bitmap> pieces, int direction) {
        PhotoRef ref = Single.just(pieces)
                .map(new CaptureOnPassFunc<>())
                .map(new BitmapStitchFunc(direction))
                .map(new BitmapSaveFunc(new LabeledItem(100, "PNG")))
                .blockingGet();
        // the save screen waits for state 110 with the file's uri
        assertEquals(110, ref.height);
        File file = new File(ref.uri.getPath());
        assertTrue(file.length() > 0);
        return BitmapFactory.decodeFile(file.getPath());
    }

    private static Bitmap piece(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
