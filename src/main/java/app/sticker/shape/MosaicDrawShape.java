package app.sticker.shape;

/**
 * Freehand mosaic: the finger's path stroked with the effect bitmap's shader.
 */
public class MosaicDrawShape extends PenShape {
}
