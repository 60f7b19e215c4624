/*
 * Rounded rectangle with a small tail, taken from a fixed vector path and fitted around the text
 * by PathBubble.
 */
package app.bubble.shape;

import android.graphics.Path;

import app.graphics.PathDataParser;

/**
 * A round rect bubble shape.
 */
public final class RectTailBubble extends PathBubble {
    public static final Path tailPath = PathDataParser.parse("M0,2 L0,18.717671 C1.3527075e-16,19.8222405 0.8954305,20.717671 2,20.717671 L11.3461538,20.717671 L11.3461538,20.717671 L11.3461538,25 L19.5487897,20.717671 L57,20.717671 C58.1045695,20.717671 59,19.8222405 59,18.717671 L59,2 C59,0.8954305 58.1045695,-2.02906125e-16 57,0 L2,0 C0.8954305,2.02906125e-16 -1.3527075e-16,0.8954305 0,2 Z");

    public RectTailBubble() {
        // anchorY 0.81 places the text centre above the path centre, clear of the tail below.
        // Border 2.36 gives a wide, short text box.
        super(tailPath, 1.2f, 1.5f, 1, 2.36f, 1, 0.81f);
    }
}
