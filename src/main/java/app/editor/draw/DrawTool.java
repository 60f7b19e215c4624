/*
 * Maps each drawing tool to the shape class that renders it, so a caller can pick a tool and get a
 * fresh shape for each new stroke from createShape.
 */
package app.editor.draw;

import app.sticker.shape.ArrowBothRectShape;
import app.sticker.shape.ArrowRectShape;
import app.sticker.shape.ArrowShape;
import app.sticker.shape.CircleShape;
import app.sticker.shape.EllipseShape;
import app.sticker.shape.IconSource;
import app.sticker.shape.LineShape;
import app.sticker.shape.MagnifyShape;
import app.sticker.shape.MosaicDrawShape;
import app.sticker.shape.MosaicRectShape;
import app.sticker.shape.PenShape;
import app.sticker.shape.RectStrokeShape;

/**
 * 用于绘制的形状。它定义了应该绘制的形状。
 */
public enum DrawTool {

    PEN(PenShape.class),
    LINE(LineShape.class),
    RECTANGLE(RectStrokeShape.class),
    CIRCLE(CircleShape.class),
    ARROW(ArrowShape.class),
    ARROW_RECT(ArrowRectShape.class),
    ARROW_BOTH_RECT(ArrowBothRectShape.class),
    ELLIPSE(EllipseShape.class),
    MAGNIFY(MagnifyShape.class),
    MOSAIC_DRAW(MosaicDrawShape.class),
    MOSAIC_RECT(MosaicRectShape.class);

    // 默认速写形状类型
    public final Class<? extends IconSource> toolClass;

    DrawTool(Class<? extends IconSource> defaultShape) {
        this.toolClass = defaultShape;
    }

    public IconSource createShape() {
        try {
            // Builds the shape through its public no-argument constructor. Any exception during
            // creation is swallowed and null is returned, so callers get null instead of an
            // exception.
            return toolClass.newInstance();
        } catch (Exception ignore) {
            return null;
        }
    }
}
