package app.res.pool;

/**
 * Reuses one copy buffer per thread for requests up to maxPooledSize bytes; larger requests get a
 * new array each time. A buffer is only valid until the same thread obtains the next one.
 */
public final class BufferPool {

    private final int maxPooledSize;
    private final ThreadLocal<byte[]> buffers = new ThreadLocal<>();

    public BufferPool(int maxPooledSize) {
        this.maxPooledSize = maxPooledSize;
    }

    /**
     * A buffer of at least capacity bytes.
     */
    public byte[] obtain(int capacity) {
        if (capacity > maxPooledSize) {
            return new byte[capacity];
        }
        byte[] buffer = buffers.get();
        if (buffer == null || buffer.length < capacity) {
            buffer = new byte[capacity];
            buffers.set(buffer);
        }
        return buffer;
    }
}
