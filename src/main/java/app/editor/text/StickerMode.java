/*
 * Lets the user place stickers on a StickerLayout overlay and later replays the committed stickers
 * onto any canvas. While the mode is on, the overlay sits in the editor and follows its matrix
 * changes; layout changes pass it only the supp matrix. commitStickers gives each sticker the
 * editor's image base inverse matrix, stores the list and passes the mode to editor.applyMode.
 * draw then paints each stored sticker with the draw matrix it derives from the given base matrix,
 * clipped to the crop shape or bound.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import ui.zoom.ImageEditorView;
import app.sticker.view.StickerItem;
import app.sticker.view.StickerLayout;

import java.util.List;

import shared.module.core.photo.crop.CropState;
import app.util.ImageUtil;

public class StickerMode extends EditMode implements View.OnLayoutChangeListener {

    public final StickerLayout stickerView;
    /**
     * Null until a commit with at least one sticker; drawStickers iterates it, so draw must only
     * run after such a commit.
     */
    public List<StickerItem> stickers;
    /**
     * Opaque value the caller attaches through setTag; this class never reads it.
     */
    public Object tag;

    public StickerMode(ImageEditorView editor) {
        super(editor);
        stickerView = new StickerLayout(editor.getContext());
    }

    @Override
    public void draw(Canvas canvas, Matrix baseMatrix, RectF bound, CropState cropData, Bitmap bitmap) {
        canvas.save();
        if (cropData != null) {
            // Crop data clips to its shape within the bound, a bare bound clips to a rectangle,
            // and with neither nothing is clipped.
            cropData.cropShape.clip(bound, canvas);
        } else if (bound != null) {
            canvas.clipRect(bound);
        }
        drawStickers(canvas, baseMatrix);
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Each enable starts from an empty overlay; on disable only the layout's
            // removed-sticker record is cleared.
            stickerView.clearAll();
            editor.removeView(stickerView);
            editor.addView(stickerView);
            editor.addOnLayoutChangeListener(this);
            editor.setOnMatrixChangeListener(stickerView);
        } else {
            stickerView.clearRemoved();
            editor.setOnMatrixChangeListener(null);
            editor.removeView(stickerView);
            editor.removeOnLayoutChangeListener(this);
        }
    }

    public void addStickerRes(int resId) {
        // Resource stickers are always added fully opaque.
        addSticker(ImageUtil.getDrawable(resId), 1f);
    }

    public void addSticker(Drawable drawable, float alpha) {
        stickerView.addSticker(drawable, alpha);
    }

    public void commitStickers() {
        // Detached even when there are no stickers to commit.
        editor.setOnMatrixChangeListener(null);
        final List<StickerItem> stickers = stickerView.getStickerItems();
        if (stickers == null || stickers.isEmpty()) return;
        for (StickerItem sticker : stickers) {
            // Each sticker is given the inverse before being stored, so draw can rebuild its
            // placement from whatever base matrix it is passed.
            sticker.applyMatrix(editor.getImageBaseInverseMatrix());
        }
        this.stickers = stickers;
        editor.applyMode(this);
    }

    public boolean canUndo() {
        // Reports whether the layout holds removed stickers, while canRedo reports whether it
        // holds any stickers.
        return stickerView.hasRemoved();
    }

    public boolean canRedo() {
        return stickerView.hasStickers();
    }

    public final void drawStickers(Canvas canvas, Matrix baseMatrix) {
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas, sticker.getDrawMatrix(baseMatrix));
        }
    }

    public Object getTag() {
        return tag;
    }

    public void resetStickers() {
        stickerView.redo();
    }

    public void setStickerAlpha(int alpha) {
        stickerView.setAlpha(alpha);
    }

    public void setFlipHorizontal(int flipHorizontal) {
        stickerView.setFlipX(flipHorizontal);
    }

    public void setFlipVertical(int flipVertical) {
        stickerView.setFlipY(flipVertical);
    }

    public void setStickerChangeListener(StickerLayout.StickerChangeListener listener) {
        stickerView.setStickerChangeListener(listener);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            // Only the supp matrix is passed on, not the base matrix.
            stickerView.setImageMatrix(editor.getSuppMatrix());
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void clearStickers() {
        stickerView.undo();
    }

    public void setStickerDrawable(Drawable drawable) {
        stickerView.replaceSelectedDrawable(drawable);
    }
}
