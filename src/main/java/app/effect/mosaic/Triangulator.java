/*
 * Builds a Delaunay triangulation by inserting points one at a time into an enclosing super
 * triangle: each new point removes every triangle whose circumcircle contains it, and the outline
 * of the removed region is joined to that point. hasEdge finds edges shared by two removed
 * triangles, inCircumcircle gives the containment test, and triangles still touching a super
 * vertex are dropped at the end.
 */
package app.effect.mosaic;

import android.renderscript.Int2;

import java.util.ArrayList;
import java.util.List;

/**
 * Delaunay triangulation (Bowyer-Watson) of integer points.
 */
public final class Triangulator {

    private Triangulator() {
    }

    /**
     * The triangles over points, as indices into points, three per triangle. Duplicate points
     * take part once.
     */
    public static List<Integer> triangulate(List<Int2> points) {
        int n = points.size();
        List<Integer> result = new ArrayList<>();
        if (n < 3) return result;
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Int2 p : points) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        // The super triangle reaches 20 times the larger span past the centre, so every point lies
        // well inside it; a span of 10 gives d = 201, and the +1 keeps it from collapsing when all
        // points coincide.
        double d = Math.max(maxX - minX, maxY - minY) * 20 + 1;
        double midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
        double[] xs = new double[n + 3], ys = new double[n + 3];
        for (int i = 0; i < n; i++) {
            xs[i] = points.get(i).x;
            ys[i] = points.get(i).y;
        }
        xs[n] = midX - d; ys[n] = midY - d;
        xs[n + 1] = midX; ys[n + 1] = midY + d;
        xs[n + 2] = midX + d; ys[n + 2] = midY - d;

        List<int[]> triangles = new ArrayList<>();
        triangles.add(new int[]{n, n + 1, n + 2});
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (int i = 0; i < n; i++) {
            // x and y are packed into one long, so a repeated coordinate is inserted only once.
            if (!seen.add(((long) points.get(i).x << 32) | (points.get(i).y & 0xffffffffL))) continue;
            List<int[]> bad = new ArrayList<>();
            for (int[] t : triangles) {
                if (inCircumcircle(xs, ys, t, xs[i], ys[i])) bad.add(t);
            }
            List<int[]> edges = new ArrayList<>();
            for (int[] t : bad) {
                for (int e = 0; e < 3; e++) {
                    int a = t[e], b = t[(e + 1) % 3];
                    boolean shared = false;
                    for (int[] o : bad) {
                        if (o != t && hasEdge(o, a, b)) {
                            shared = true;
                            break;
                        }
                    }
                    // An edge belonging to only one removed triangle lies on the hole's outline
                    // and is joined to the new point.
                    if (!shared) edges.add(new int[]{a, b});
                }
            }
            triangles.removeAll(bad);
            for (int[] e : edges) triangles.add(new int[]{e[0], e[1], i});
        }
        for (int[] t : triangles) {
            // Only triangles made purely of input points are kept, so fewer than three distinct
            // points, or all of them on one line, give an empty list.
            if (t[0] < n && t[1] < n && t[2] < n) {
                result.add(t[0]);
                result.add(t[1]);
                result.add(t[2]);
            }
        }
        return result;
    }

    private static boolean hasEdge(int[] t, int a, int b) {
        int matches = 0;
        for (int v : t) if (v == a || v == b) matches++;
        return matches == 2;
    }

    private static boolean inCircumcircle(double[] xs, double[] ys, int[] t, double px, double py) {
        double ax = xs[t[0]] - px, ay = ys[t[0]] - py;
        double bx = xs[t[1]] - px, by = ys[t[1]] - py;
        double cx = xs[t[2]] - px, cy = ys[t[2]] - py;
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        double orientation = (xs[t[1]] - xs[t[0]]) * (ys[t[2]] - ys[t[0]]) - (ys[t[1]] - ys[t[0]]) * (xs[t[2]] - xs[t[0]]);
        // The determinant's sign depends on the triangle's winding, so it is read against the
        // orientation and the test holds for either winding.
        return orientation > 0 ? det > 0 : det < 0;
    }
}
