package app.editor.draw;

import android.content.Context;
import android.graphics.Canvas;

import ui.zoom.ImageEditorView;

/**
 * The spotlight tool's draw view: it dims everything by the editor's spotlight depth, and its
 * strokes (drawn with the source image's shader) show the image bright again.
 */
public class SpotlightDrawView extends DrawView {

    public SpotlightDrawView(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int deep = getParent() instanceof ImageEditorView ? ((ImageEditorView) getParent()).getSpotlightDepth() : 60;
        canvas.drawColor(Math.round(deep * 255 / 100f) << 24);
        super.dispatchDraw(canvas);
    }
}
