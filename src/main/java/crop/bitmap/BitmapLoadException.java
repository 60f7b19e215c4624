package crop.bitmap;

/**
 * A bitmap of the pipeline could not be loaded or decoded.
 */
public class BitmapLoadException extends Exception {

    public BitmapLoadException() {
        super();
    }

    public BitmapLoadException(String message) {
        super(message);
    }
}
