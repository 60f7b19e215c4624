/*
 * Computes the axis-aligned bounds of points packed as x, y pairs in one float array. Each min or
 * max walks either the even (x) or the odd (y) indices, and center, width and height are built
 * from those. For corners (0,0), (4,0), (4,2), (0,2) the width is 4, the height 2 and the center
 * (2, 1).
 */
package app.geometry;

/**
 * Bounds of a list of points stored as x, y pairs (a box's four corners, p0..p3).
 */
public final class PointMath {

    private PointMath() {
    }

    public static float getMinX(float[] points) {
        // With no points this returns Float.MAX_VALUE unchanged.
        float min = Float.MAX_VALUE;
        // The i + 1 bound skips a trailing x that has no y. This matches the y loops, which never
        // reach that index either.
        for (int i = 0; i + 1 < points.length; i += 2) {
            min = Math.min(min, points[i]);
        }
        return min;
    }

    public static float getMaxX(float[] points) {
        // Starts at -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive
        // float and would wrongly beat negative coordinates.
        float max = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            max = Math.max(max, points[i]);
        }
        return max;
    }

    public static float getMinY(float[] points) {
        float min = Float.MAX_VALUE;
        for (int i = 1; i < points.length; i += 2) {
            min = Math.min(min, points[i]);
        }
        return min;
    }

    public static float getMaxY(float[] points) {
        float max = -Float.MAX_VALUE;
        for (int i = 1; i < points.length; i += 2) {
            max = Math.max(max, points[i]);
        }
        return max;
    }

    public static float getCenterX(float[] points) {
        return (getMinX(points) + getMaxX(points)) / 2;
    }

    public static float getCenterY(float[] points) {
        return (getMinY(points) + getMaxY(points)) / 2;
    }

    public static float getWidth(float[] points) {
        // With no points this is -Float.MAX_VALUE - Float.MAX_VALUE, which overflows to negative
        // infinity.
        return getMaxX(points) - getMinX(points);
    }

    public static float getHeight(float[] points) {
        return getMaxY(points) - getMinY(points);
    }

    /**
     * The short names from here on forward to the get methods and return the same values.
     */
    public static float left(float[] points) {
        return getMinX(points);
    }

    public static float top(float[] points) {
        return getMinY(points);
    }

    public static float right(float[] points) {
        return getMaxX(points);
    }

    public static float bottom(float[] points) {
        return getMaxY(points);
    }

    public static float centerX(float[] points) {
        return getCenterX(points);
    }

    public static float centerY(float[] points) {
        return getCenterY(points);
    }

    public static float width(float[] points) {
        return getWidth(points);
    }
}
