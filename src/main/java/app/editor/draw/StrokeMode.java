package app.editor.draw;

/**
 * What a stroke does: DRAW paints with the brush colour or the effect, ERASER paints the
 * untouched source image back through its shader.
 */
public enum StrokeMode {
    DRAW,
    ERASER
}
