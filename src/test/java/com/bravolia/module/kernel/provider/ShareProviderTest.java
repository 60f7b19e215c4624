package com.bravolia.module.kernel.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * A saved image is shared as a content URI of the manifest's provider (the pay subclass, whose
 * parent sets the authority), and the URI opens to the file's own bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareProviderTest {

    @Test
    public void shareUriOpensToTheSameBytes() throws Exception {
        Robolectric.setupContentProvider(pro.capture.screenshot.pay.provider.ShareProvider.class,
                "pro.capture.screenshot.pay.share");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }

        Uri uri = ShareProvider.getShareUri(file);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        assertEquals("pro.capture.screenshot.pay.share", uri.getAuthority());

        // the provider serves the file the URI names (its openFile reads this file)
        assertArrayEquals(bytes, Files.readAllBytes(ShareProvider.toFile(uri).toPath()));
        assertEquals(file.getAbsolutePath(), ShareProvider.toFile(uri).getAbsolutePath());
        assertEquals(Files.size(file.toPath()), bytes.length);
    }
}
