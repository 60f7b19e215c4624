/*
 * Stream helpers for closing without IOException and for copying in chunks, using byte buffers
 * drawn from a shared BufferPool. copy leaves both streams open and passes any IOException through
 * unchecked via sneakyThrow, so callers must close the streams themselves.
 */
package app.util;

import app.res.pool.BufferPool;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

    public static final BufferPool bufferPool = new BufferPool(20 * 1024);

    public static void closeQuietly(final Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static void copy(final InputStream input, OutputStream output) {
        copy(input, output, 4 * 1024);
    }

    /**
     * Reads until -1 and writes only the i bytes from each read, so a short last chunk does not
     * include stale buffer contents.
     */
    public static void copy(final InputStream input, OutputStream output, final int capacity) {
        final byte[] buffer = obtainBuffer(capacity);
        int i;
        try {
            while (-1 != (i = input.read(buffer))) {
                output.write(buffer, 0, i);
            }
        } catch (IOException e) {
            // rethrow the checked exception unchanged without declaring it
            throw sneakyThrow(e);
        }
    }

    public static byte[] obtainBuffer(final int capacity) {
        return getBufferPool().obtain(capacity);
    }

    public static BufferPool getBufferPool() {
        return bufferPool;
    }

    /**
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. The cast
     * is erased, and the original checked exception propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
