/*
 * Keeps the spotlight depth in step between a BubbleSeekBar, the OpacityCallback view and the
 * model's shadow colour field. The constructor seeds the model with the view's current depth, and
 * each later progress value that differs is pushed to both. Touch and click callbacks do nothing.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.OpacityCallback;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.widget.BubbleSeekBar;

public class SpotlightSelectorPresenter extends EditPresenter<OpacityCallback, TextStyleBuilder> implements BubbleSeekBar.OnBubbleSeekListener {

    public SpotlightSelectorPresenter(OpacityCallback view, TextStyleBuilder builder) {
        super(view, builder.setBubbleShadowColor(view.getSpotlightDepth()));
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        if (!isViewAttached()) {
            return;
        }
        // A progress value equal to the view's current depth writes nothing, so repeated callbacks
        // at one position cause no updates.
        if (view.getSpotlightDepth() != progress) {
            view.setScale(progress);
            model.setBubbleShadowColor(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onClick(View v) {

    }
}
