/*
 * Chooses the text border shape and drives a HoverCallback. The model is seeded from the view's
 * current border type, that type's name resource, and the view's border colour and size. Each
 * shape button calls onEnter on the hover callback and then stores the same BubbleType in the
 * model and the view. Two other buttons call onExit or onHover, but only while the model's shape
 * is not NONE.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.HoverCallback;
import app.ui.callback.TextStyleCallback;
import app.ui.builder.TextStyleBuilder;
import app.bubble.shape.BubbleShape;

import pro.capture.screenshot.pay.R;

public class TextBorderPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder> {

    /**
     * Set once in the constructor and never cleared by this class; onClick reaches it only after
     * the isViewAttached check passes.
     */
    public HoverCallback borderView;

    public TextBorderPresenter(TextStyleCallback view, HoverCallback hoverAdapter) {
        super(view, new TextStyleBuilder()
                .setBubbleType(view.getTextBorderType())
                .setScaleRate(view.getTextBorderType().getNameRes())
                .setBubbleBgColor(view.getTextBorderColor())
                .setBubbleShadowColor(view.getTextBorderSize()));
        this.borderView = hoverAdapter;
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) {
            return;
        }
        if (v.getId() == R.id.ww) {
            // The guard reads the model, which the shape branches below keep current, so once NONE
            // is picked these two buttons do nothing until another shape is chosen.
            if (model.shape.get() == BubbleShape.BubbleType.NONE) {
                return;
            }
            borderView.onExit();
        } else if (v.getId() == R.id.x3) {
            if (model.shape.get() == BubbleShape.BubbleType.NONE) {
                return;
            }
            borderView.onHover();
        } else if (v.getId() == R.id.wy) {
            // onEnter runs before the model and view change, and it runs for NONE too.
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.NONE);
            view.setTextBorderType(BubbleShape.BubbleType.NONE);
        } else if (v.getId() == R.id.wz) {
            borderView.onEnter();
            // Every shape branch repeats the same three steps, so a new shape needs its own id
            // branch with all three calls in this order.
            model.setBubbleType(BubbleShape.BubbleType.RECT);
            view.setTextBorderType(BubbleShape.BubbleType.RECT);
        } else if (v.getId() == R.id.x0) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.RECT_BUBBLE);
            view.setTextBorderType(BubbleShape.BubbleType.RECT_BUBBLE);
        } else if (v.getId() == R.id.wu) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.BUBBLE);
            view.setTextBorderType(BubbleShape.BubbleType.BUBBLE);
        } else if (v.getId() == R.id.wt) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.Bomb);
            view.setTextBorderType(BubbleShape.BubbleType.Bomb);
        } else if (v.getId() == R.id.wv) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.Cloud);
            view.setTextBorderType(BubbleShape.BubbleType.Cloud);
        } else if (v.getId() == R.id.wx) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.FoldDot);
            view.setTextBorderType(BubbleShape.BubbleType.FoldDot);
        } else if (v.getId() == R.id.x4) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.TAG);
            view.setTextBorderType(BubbleShape.BubbleType.TAG);
        } else if (v.getId() == R.id.x1) {
            borderView.onEnter();
            model.setBubbleType(BubbleShape.BubbleType.ROUND);
            view.setTextBorderType(BubbleShape.BubbleType.ROUND);
        }
    }
}
