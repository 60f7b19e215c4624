package app.graphics;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Builds a Path from SVG path data ("M25,0 C38.7,0 50,6.7 50,15 ... Z").
 */
public final class PathDataParser {

    private PathDataParser() {
    }

    public static Path parse(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
