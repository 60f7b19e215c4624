package app.editor.draw;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.sticker.shape.BaseShape;
import app.sticker.shape.IconSource;

/**
 * One stroke of the brush tools: its shape, paint, tool and mode, the start and end points and,
 * for freehand tools, the path. While drawn the points are in view coordinates; transform maps
 * them into image space (the mapped values), and finish keeps the mapped values as the move's
 * own.
 */
public class DrawMove {

    public Paint paint;
    public float startX, startY, endX, endY;
    public float mappedStartX, mappedStartY, mappedEndX, mappedEndY;
    public boolean mapped;
    public IconSource shape;
    public StrokeMode drawMode = StrokeMode.DRAW;
    public DrawTool drawTool = DrawTool.PEN;
    public Path path;
    public Path mappedPath;
    public Matrix mapMatrix;

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public float[] getStartPoint() {
        return new float[]{startX, startY};
    }

    public float getMappedStartX() {
        return mappedStartX;
    }

    public float getMappedStartY() {
        return mappedStartY;
    }

    public float getMappedEndX() {
        return mappedEndX;
    }

    public float getMappedEndY() {
        return mappedEndY;
    }

    public void setMapped(boolean mapped) {
        this.mapped = mapped;
    }

    public IconSource getShape() {
        return shape;
    }

    public void setShape(IconSource shape) {
        this.shape = shape;
    }

    public StrokeMode getStrokeMode() {
        return drawMode;
    }

    public void setDrawMode(StrokeMode drawMode) {
        this.drawMode = drawMode;
    }

    public DrawTool getDrawTool() {
        return drawTool;
    }

    public void setDrawTool(DrawTool drawTool) {
        this.drawTool = drawTool;
    }

    public void setPath(Path path) {
        this.path = path;
        this.mapped = false;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Maps the points (and path) through matrix into the mapped values, unless they are already
     * mapped and force is false. The matrix is kept for finish.
     */
    public void transform(Matrix matrix, boolean force) {
        mapMatrix = matrix;
        if (mapped && !force) return;
        float[] points = {startX, startY, endX, endY};
        if (matrix != null) matrix.mapPoints(points);
        mappedStartX = points[0];
        mappedStartY = points[1];
        mappedEndX = points[2];
        mappedEndY = points[3];
        if (path != null) {
            mappedPath = new Path(path);
            if (matrix != null) mappedPath.transform(matrix);
        } else {
            mappedPath = null;
        }
        if (shape instanceof BaseShape) ((BaseShape) shape).setPath(mappedPath);
        mapped = true;
    }

    /**
     * Ends the stroke: the image-space values become the move's own points and path.
     */
    public void finish() {
        transform(mapMatrix, true);
        startX = mappedStartX;
        startY = mappedStartY;
        endX = mappedEndX;
        endY = mappedEndY;
        path = mappedPath;
        mapMatrix = null;
    }

    /**
     * Moves the stroke by (dx, dy).
     */
    public void offset(float dx, float dy) {
        startX += dx;
        startY += dy;
        endX += dx;
        endY += dy;
        if (path != null) {
            path.offset(dx, dy);
            if (shape instanceof BaseShape) ((BaseShape) shape).setPath(path);
        }
    }

    public DrawMove copy() {
        DrawMove copy = new DrawMove();
        copy.paint = paint != null ? new Paint(paint) : null;
        copy.startX = startX;
        copy.startY = startY;
        copy.endX = endX;
        copy.endY = endY;
        copy.drawMode = drawMode;
        copy.drawTool = drawTool;
        copy.shape = drawTool != null ? drawTool.createShape() : shape;
        copy.path = path != null ? new Path(path) : null;
        if (copy.shape instanceof BaseShape) ((BaseShape) copy.shape).setPath(copy.path);
        copy.mapped = true;
        return copy;
    }
}
