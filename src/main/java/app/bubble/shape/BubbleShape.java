/*
 * Declares the operations every bubble shape offers, plus an enum that registers each style with
 * its label, string and icon resources, allowed tail directions and implementing class. A caller
 * picks a BubbleType, creates a shape with newShape, sizes the text with fitText, builds the
 * outline with layout, and paints it with draw. The implementations keep values from the latest
 * layout that draw and getOffset read later, so layout has to come first.
 */
package app.bubble.shape;

import static java.util.Arrays.asList;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

import pro.capture.screenshot.pay.R;

/**
 * Defines all bubble shapes.
 */
public interface BubbleShape {
    /**
     * Returns a separate instance of the same shape. AbstractBubbleShape makes it with a shallow
     * clone.
     */
    BubbleShape copy();

    /**
     * Writes the size of the text area into the given rect, with its origin at 0,0.
     */
    void fitText(int minWidth, int minHeight, RectF text);

    boolean isInset();

    boolean isFilled();

    boolean isRotated();

    /**
     * dirX and dirY are signs, -1 or 1, that pick which way the shape or its tail faces. In the
     * shapes shown, area comes in as the text box and leaves enlarged or replaced by the outline's
     * bounds, and result is rewound and rebuilt.
     */
    void layout(RectF area, Path result, float borderWidth, float paddingLeft, float paddingTop, int dirX, int dirY);

    /**
     * Vertical shift for the given direction. It reads state left by layout.
     */
    float getOffset(int dir);

    void draw(Canvas canvas, Path path, RectF area, Paint strokePaint, Paint fillPaint);

    /**
     * Each constant holds a label, a name string resource, an icon resource, a legacy flag, its
     * allowed directions and the class that newShape instantiates.
     */
    enum BubbleType {
        /**
         * An empty direction list means the style offers no tail orientation choices.
         */
        NONE("none", R.id.wy, R.drawable.eu, false, Collections.<String>emptyList(), NoneBubble.class),
        RECT("rect", R.id.wz, R.drawable.ev, false, Collections.<String>emptyList(), RectBubble.class),
        ROUND("round", R.id.x1, R.drawable.ex, false, Collections.<String>emptyList(), RoundBubble.class),

        /**
         * Each entry is a "dirX,dirY" pair of signs. These styles offer all four corners.
         */
        Bomb("Bomb", R.id.wt, R.drawable.eq, false, asList("-1,1", "-1,-1", "1,-1", "1,1"), BombShape.class),
        RECT_BUBBLE("rect_bubble", R.id.x0, R.drawable.ew, false, asList("-1,1", "-1,-1", "1,-1", "1,1"), RectTailBubble.class),
        BUBBLE("bubble", R.id.wu, R.drawable.er, false, asList("-1,1", "-1,-1", "1,-1", "1,1"), CircleBubble.class),
        Cloud("Cloud", R.id.wv, R.drawable.es, false, asList("-1,1", "-1,-1", "1,-1", "1,1"), CloudBubble.class),
        /**
         * TAG offers only the two downward pairs. TAG and FoldDot are the only legacy styles, and
         * isPremium reports them as premium.
         */
        TAG("Tag", R.id.x4, R.drawable.ey, true, asList("-1,1", "1,1"), TagBubble.class),
        FoldDot("FoldDot", R.id.wx, R.drawable.et, true, asList("-1,1", "-1,-1", "1,-1", "1,1"), FoldDotBubble.class);

        /**
         * A shared stateless helper behind fromLabel.
         */
        public static final Lookup LOOKUP = new Lookup();

        public final String label;

        public final int nameRes;

        public final Class<? extends BubbleShape> shapeClass;

        public final boolean isLegacy;

        /**
         * Text pairs such as "-1,1", which hold the dirX and dirY values passed to layout.
         */
        public final List<String> points;

        public final int iconRes;

        BubbleType(String label, int nameRes, int iconRes, boolean isLegacy, List<String> points, Class<? extends BubbleShape> shapeClass) {
            this.label = label;
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.isLegacy = isLegacy;
            this.points = points;
            this.shapeClass = shapeClass;
        }

        /**
         * Uses reflection on the no-arg constructor, so every shapeClass needs an accessible one.
         * Failures surface as the original checked exception, thrown without a declaration.
         */
        public final BubbleShape newShape() {
            try {
                return shapeClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw BubbleType.<RuntimeException>sneakyThrow(e);
            }
        }

        public final List<String> getPoints() {
            return points;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final String getLabel() {
            return label;
        }

        public final int getNameRes() {
            return nameRes;
        }

        public final boolean isLegacy() {
            return isLegacy;
        }

        /**
         * The legacy borders are the premium ones, offered only to paid users.
         */
        public final boolean isPremium() {
            return isLegacy;
        }

        public static final class Lookup {
            public Lookup() {
            }

            /**
             * Linear, case-sensitive scan in declaration order. A null or unknown label gives
             * null. All nine labels differ, so at most one matches.
             */
            public final BubbleType find(String label) {
                if (label != null) {
                    for (BubbleType type : values()) {
                        if (type.getLabel().equals(label)) {
                            return type;
                        }
                    }
                }
                return null;
            }
        }

        /**
         * Builds a new array on each call in declaration order, so a caller may change it without
         * affecting others.
         */
        public static final BubbleType[] all() {
            return new BubbleType[]{
                    NONE, RECT, ROUND, Bomb, RECT_BUBBLE, BUBBLE,
                    Cloud, TAG, FoldDot
            };
        }

        public static final BubbleType fromLabel(String label) {
            return LOOKUP.find(label);
        }

        // Rethrows a checked exception unchanged.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
