package app.ui.webcap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.mikepenz.iconics.Iconics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.glyph.table.GlyphCode;
import app.locator.ServiceLocator;
import app.model.LabeledItem;
import app.model.PhotoRef;
import app.res.service.AppContextProvider;
import app.service.ContextProvider;
import crop.bitmap.BitmapSaveFunc;
import io.reactivex.Single;
import pro.capture.screenshot.widget.CapableWebView;

/**
 * The web capture's save (WebCapFragment.captureScreen): the visible part and the whole page of
 * the web view are drawn by WebPageCapturer and written by BitmapSaveFunc, each as a file of the
 * web view's width. The renderer is Robolectric's stand-in, so the page's size is the view's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebPageCaptureTest {

    @Before
    public void registerContext() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextProvider provider = new AppContextProvider() {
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
        };
        // the app registers these and the icon font at start; this test runs without the app class
        ServiceLocator.register(AppContextProvider.class, provider);
        ServiceLocator.register(ContextProvider.class, provider);
        Iconics.init(context);
        Iconics.registerFont(GlyphCode.iconFont);
    }

    @Test
    public void visibleAndWholePageCapturesAreFilesOfTheViewsWidth() {
        CapableWebView web = new CapableWebView(RuntimeEnvironment.getApplication(), null);
        web.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        web.layout(0, 0, 320, 480);

        for (Rect rect : new Rect[]{web.getCapableContentRect(), web.getWholeContentRect()}) {
            PhotoRef ref = Single.just(new WebPageSnapshot(web, rect.width(), rect.height(), rect.top))
                    .map(new WebPageCapturer())
                    .map(new BitmapSaveFunc(new LabeledItem(90, "JPG")))
                    .blockingGet();
            File file = new File(ref.uri.getPath());
            assertTrue(file.length() > 0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            assertEquals(320, options.outWidth);
            assertEquals(480, options.outHeight);
        }
    }
}
