package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mikepenz.iconics.view.IconicsImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import app.ui.edit.FakeMediaStore;
import pro.capture.screenshot.pay.R;

/**
 * The save result screen after a web capture (NavUtil.openSaveWithUri): it shows the image (and
 * copies it to the gallery, automatic saving being on for a new user), share sends the file as a
 * content URI of the share provider, a tap on the image opens the full preview (which shows the file
 * and closes with its button), home returns to the main screen and edit opens the editor on the
 * file. A save still running shows its progress, then the image or the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    @Before
    public void providers() {
        // a device creates the manifest's providers when the process starts (the share provider
        // sets its authority then); the automatic copy to the gallery goes through the media store
        Robolectric.setupContentProvider(pro.capture.screenshot.pay.provider.ShareProvider.class, "pro.capture.screenshot.pay.share");
        FakeMediaStore.install();
    }

    @Test
    public void showsImageSharesThroughProviderAndOpensPreview() throws Exception {
        File file = image("saved.png");
        // the intent of NavUtil.openSaveWithUri
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class);
        intent.putExtra("m_c_s_p", Uri.fromFile(file));
        intent.putExtra("s_e_n", true);
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        awaitSave(save);

        assertEquals(View.VISIBLE, save.findViewById(R.id.rm).getVisibility());

        save.findViewById(R.id.rr).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("pro.capture.screenshot.pay.share", shared.getAuthority());
        try (InputStream in = save.getContentResolver().openInputStream(shared)) {
            byte[] bytes = new byte[(int) file.length()];
            assertEquals(bytes.length, in.read(bytes));
            assertEquals(-1, in.read());
            assertEquals(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1"), new String(bytes, "ISO-8859-1"));
        }

        // sharing to one chosen app sends the same content URI to that app
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(save.getPackageManager()).installPackage(whatsApp);
        save.findViewById(R.id.rw).performClick();
        Intent direct = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(shared, direct.getParcelableExtra(Intent.EXTRA_STREAM));

        save.findViewById(R.id.rm).performClick();
        Intent preview = shadowOf(save).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), preview.getParcelableExtra("m_c_s_p"));
        // the preview shows the file and closes with its close button
        Activity shown = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        SubsamplingScaleImageView full = shown.findViewById(R.id.qf);
        Bitmap frame = Bitmap.createBitmap(full.getRootView().getWidth(), full.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 500 && !full.isReady(); i++) {
            // a device draws each frame; a draw starts the loading of the image's tiles
            full.getRootView().draw(new Canvas(frame));
            Thread.sleep(10);
            idle();
        }
        assertTrue(full.isReady());
        assertEquals(40, full.getSWidth());
        IconicsImageView close = shown.findViewById(R.id.qg);
        assertEquals("gmd_close", close.getIcon().getIcon().getName());
        close.performClick();
        assertTrue(shown.isFinishing());

        shadowOf(save).clickMenuItem(R.id.rj);
        Intent home = shadowOf(save).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        shadowOf(save).clickMenuItem(R.id.rh);
        Intent edit = shadowOf(save).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), edit.getParcelableExtra("i_p"));
        assertTrue(save.isFinishing());
    }

    @Test
    public void showsProgressThenTheResultFromTheSaveBroadcast() throws Exception {
        File file = image("joined.png");
        // opened by a save that is still running: it waits for the m_s_i broadcasts
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)).setup().get();
        View frame = save.findViewById(R.id.rm);
        View progress = ((ViewGroup) frame.getParent()).getChildAt(1);

        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("m_s_i").putExtra("m_s_i", 102).putExtra("m_s_p", 40));
        idle();
        assertTrue(progress.isShown());
        assertFalse(frame.isShown());

        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("m_s_i").putExtra("m_s_i", 110).putExtra("m_c_s_p", Uri.fromFile(file)));
        awaitSave(save);
        assertFalse(progress.isShown());
        assertTrue(save.findViewById(R.id.rl).isShown());
    }

    @Test
    public void showsTheFailureFromTheSaveBroadcast() {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)).setup().get();
        ViewGroup holder = (ViewGroup) save.findViewById(R.id.rm).getParent();

        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("m_s_i").putExtra("m_s_i", 101));
        idle();
        TextView failed = (TextView) holder.getChildAt(2);
        assertTrue(failed.isShown());
        assertEquals(save.getString(R.string.save_failed), failed.getText().toString());
        assertFalse(holder.getChildAt(1).isShown());
        assertFalse(save.findViewById(R.id.rl).isShown());
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the automatic copy to the gallery, which runs on the io scheduler, report back. */
    private static void awaitSave(SaveActivity save) throws InterruptedException {
        idle();
        for (int i = 0; i < 500 && save.saveDisposable != null && !save.saveDisposable.isDisposed(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build yet", e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
