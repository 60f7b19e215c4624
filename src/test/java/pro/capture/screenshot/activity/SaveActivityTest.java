package pro.capture.screenshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import pro.capture.screenshot.pay.R;

/**
 * The save result screen after a web capture (NavUtil.openSaveWithUri): it shows the image, share
 * sends the file as a content URI of the share provider through the chooser, and a tap on the
 * image opens the full preview. The screen is named, not referenced, so this compiles while the
 * screen is out of the build; it is skipped then.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    @Test
    public void showsImageSharesThroughProviderAndOpensPreview() throws Exception {
        Class<? extends Activity> type = screen("pro.capture.screenshot.activity.SaveActivity");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("m_c_s_p", Uri.fromFile(file));
        intent.putExtra("s_e_n", true);
        Activity save = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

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
            assertEquals(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1"), new String(bytes, "ISO-8859-1"));
        }

        save.findViewById(R.id.rm).performClick();
        Intent preview = shadowOf(save).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals("pro.capture.screenshot.activity.PreviewImageActivity", preview.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), preview.getParcelableExtra("m_c_s_p"));
    }

    @Test
    public void showsProgressThenTheResultFromTheSaveBroadcast() throws Exception {
        Class<? extends Activity> type = screen("pro.capture.screenshot.activity.SaveActivity");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "joined.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // opened by a save that is still running: it waits for the m_s_i broadcasts
        Activity save = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        View frame = save.findViewById(R.id.rm);
        View progress = ((android.view.ViewGroup) frame).getChildAt(1);

        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("m_s_i").putExtra("m_s_i", 102).putExtra("m_s_p", 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, frame.getVisibility());

        LocalBroadcastManager.getInstance(save).sendBroadcast(new Intent("m_s_i").putExtra("m_s_i", 110).putExtra("m_c_s_p", Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build yet", e);
        }
    }
}
