/*
 * Base for editor modes: each holds the editor it works on, plus an enabled flag that subclasses
 * extend in setEnabled to attach or detach their views, and a draw hook for replaying committed
 * edits.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import ui.zoom.ImageEditorView;
import shared.module.core.photo.crop.CropState;

public abstract class EditMode {

    public ImageEditorView editor;
    public boolean enabled;

    public EditMode(ImageEditorView editor) {
        this.editor = editor;
    }

    public abstract void draw(Canvas canvas, Matrix baseMatrix, RectF bound, CropState cropData, Bitmap bitmap);

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
