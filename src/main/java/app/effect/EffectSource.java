package app.effect;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * A bitmap and the settings of an effect to render from it, used as a Glide model. Two sources
 * are equal for the same bitmap and settings; the disk cache key covers the bitmap's pixels, so
 * a cached effect is never handed to another image.
 */
public abstract class EffectSource implements Key {

    public final Bitmap bitmap;
    private byte[] pixelDigest;

    protected EffectSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The settings that tell one effect of this bitmap from another.
     */
    protected abstract int[] params();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
        ByteBuffer buffer = ByteBuffer.allocate(4 * (params().length + 2));
        for (int value : params()) buffer.putInt(value);
        buffer.putInt(bitmap.getWidth()).putInt(bitmap.getHeight());
        messageDigest.update(buffer.array());
        messageDigest.update(getPixelDigest());
    }

    private synchronized byte[] getPixelDigest() {
        if (pixelDigest == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                int width = bitmap.getWidth();
                int[] row = new int[width];
                ByteBuffer bytes = ByteBuffer.allocate(4 * width);
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    bitmap.getPixels(row, 0, width, 0, y, width, 1);
                    bytes.clear();
                    bytes.asIntBuffer().put(row);
                    digest.update(bytes.array());
                }
                pixelDigest = digest.digest();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return pixelDigest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        EffectSource that = (EffectSource) o;
        return bitmap == that.bitmap && Arrays.equals(params(), that.params());
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(bitmap) + Arrays.hashCode(params());
    }
}
