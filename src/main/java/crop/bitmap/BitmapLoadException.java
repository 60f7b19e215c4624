package crop.bitmap;

/**
 * An image that could not be decoded or loaded. The app's RxJava error handler drops it when no
 * subscriber is left to receive it.
 */
public class BitmapLoadException extends RuntimeException {

    public BitmapLoadException() {
        super("bitmap load failed");
    }

    public BitmapLoadException(String message) {
        super(message);
    }
}
