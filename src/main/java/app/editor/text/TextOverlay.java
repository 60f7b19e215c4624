/*
 * Text-layer edit mode for an image editor. While enabled, a TextStickerView is attached to the
 * editor for live editing and follows the editor's matrix and layout changes. loadShapes takes its
 * text layers, maps them through the editor's base inverse matrix and hands this mode to the
 * editor. draw then renders those layers onto a canvas clipped to the crop shape or to the draw
 * region. Default styling is read from ConfigUtil and applied at construction and on reset.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import app.bubble.shape.BubbleShape.BubbleType;
import shared.module.core.photo.crop.CropState;
import app.misc.ConfigUtil;
import app.sticker.view2.TextSticker;
import app.sticker.view2.TextStickerView;
import app.util.ResUtils;

import java.util.List;

import pro.capture.screenshot.pay.R;
import ui.zoom.ImageEditorView;

/**
 * 文字图层
 */
public class TextOverlay extends EditMode implements View.OnLayoutChangeListener {

    /**
     * Created once in the constructor and reused each time the mode is enabled or disabled.
     */
    public final TextStickerView textView;
    /**
     * Stays null until loadShapes runs, and draw renders nothing while it is null.
     */
    public List<TextSticker> shapes;

    public TextOverlay(ImageEditorView editor) {
        super(editor);
        textView = new TextStickerView(editor.getContext());
        textView.setHintText(ResUtils.getString(R.string.ds_));
        applyTextStyle();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, RectF drawRegion, CropState clipPath, Bitmap bitmap) {
        // save and restore scope the clip to this call. A crop shape takes precedence over the
        // plain region, and with both null nothing is clipped. Each sticker is drawn with its own
        // matrix concatenated with the given one.
        canvas.save();
        if (clipPath != null) {
            clipPath.cropShape.clip(drawRegion, canvas);
        } else if (drawRegion != null) {
            canvas.clipRect(drawRegion);
        }
        if (shapes != null) {
            for (TextSticker shape : shapes) {
                shape.drawWithMatrix(canvas, shape.getConcatMatrix(matrix));
            }
        }
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // 显示文字图层
            textView.setMaxTextWidth((int) editor.getImageRect().width());
            // Removing before adding keeps the view from being attached twice, since addView
            // throws for a child that already has a parent.
            editor.removeView(textView);
            editor.addView(textView);
            editor.addOnLayoutChangeListener(this);
            // 同步矩阵更改
            editor.setOnMatrixChangeListener(textView);
        } else {
            // Disabling detaches the matrix listener, the sticker view and the layout listener.
            editor.setOnMatrixChangeListener(null);
            editor.removeView(textView);
            editor.removeOnLayoutChangeListener(this);
        }
    }

    public void loadShapes() {
        // The sticker view stops receiving matrix changes before its layers are captured and
        // mapped through the base inverse matrix. The editor applies this mode only when layers
        // were returned.
        editor.setOnMatrixChangeListener(null);
        shapes = textView.getTextLayers();
        if (shapes != null) {
            for (TextSticker shape : shapes) {
                shape.postTransform(editor.getImageBaseInverseMatrix());
            }
            editor.applyEditMode(this);
        }
    }

    public TextStickerView getTextView() {
        return textView;
    }

    public final void applyTextStyle() {
        int textColor = ConfigUtil.getTextColor(), backgroundColor = ConfigUtil.getTextBgColor();
        textView.setDefaultColor(textColor);
        textView.setTextColor(textColor);
        textView.setTextAlpha(ConfigUtil.getTextAlpha());
        // A background color of 0 skips both the background color and its alpha, so the view keeps
        // whatever it had before.
        if (backgroundColor != 0) {
            textView.setTextBgColor(backgroundColor);
            textView.setTextBgAlpha(ConfigUtil.getTextBgAlpha());
        }

        textView.setTextSize(ConfigUtil.getTextSize());
        textView.setAlignment(ConfigUtil.getTextAlignment());
        textView.setTextStyle(ConfigUtil.getTextAlignStyle());
        textView.setTextBold(ConfigUtil.getTextAllUpper());

        // text stroke
        textView.setTextStrokeColor(ConfigUtil.getTextStrokeColor());
        textView.setTextStrokeWidth(ConfigUtil.getTextStrokeWidth());

        // text shadow
        textView.setTextShadowColor(ConfigUtil.getTextShadowColor());
        textView.setTextShadowAngle(ConfigUtil.getTextShadowAlpha());
        textView.setTextShadowRadius(ConfigUtil.getTextShadowRadius());

        // border type
        textView.setTextBorderType(BubbleType.fromLabel(ConfigUtil.getTextBorder()));
        textView.setTextBorderSize(ConfigUtil.getTextBorderSize());
        textView.setTextBorderColor(ConfigUtil.getTextBorderColor());
    }

    public boolean isEditing() {
        return textView.removeEmptyItems();
    }

    public void reset() {
        // Only the selected layer is kept, and the ConfigUtil defaults are applied again.
        textView.keepOnlySelected();
        applyTextStyle();
    }

    public void setTextContent(String text) {
        // Null or empty text is ignored, so the current text is kept.
        if (!TextUtils.isEmpty(text)) textView.setText(text);
    }

    public void setOnTextDrawListener(TextStickerView.TextStickerListener listener) {
        textView.setTextDrawListener(listener);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // The image matrix is refreshed only when the editor's bounds actually change.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            textView.setImageMatrix(editor.getSuppMatrix());
        }
    }
}
