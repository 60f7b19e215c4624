/*
 * Applies choices from the mosaic shape, size and depth controls to both the view and the shared
 * MarkerStyleBuilder model so the two hold the same values. Shape buttons set one of three style
 * strings. Size buttons set 10 to 30 in steps of 5 as maxLines, and the seek bar sets depth as
 * intensity.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.callback.TitleCallback;
import app.ui.builder.MarkerStyleBuilder;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

public class MosaicSelectorPresenter extends EditPresenter<TitleCallback, MarkerStyleBuilder> implements BubbleSeekBar.OnBubbleSeekListener {

    public MosaicSelectorPresenter(TitleCallback view, MarkerStyleBuilder options) {
        super(view, options);
    }

    @Override
    public void onClick(View v) {
        if (!isViewAttached()) return;

        switch (v.getId()) {
            case R.id.n9:
                view.setMosaicShape("m_s_pi");
                model.setMosaicStyle("m_s_pi");
                break;
            case R.id.n8:
                view.setMosaicShape("m_s_bl");
                model.setMosaicStyle("m_s_bl");
                break;
            case R.id.n_:
                view.setMosaicShape("m_s_po");
                model.setMosaicStyle("m_s_po");
                break;
            case R.id.nb:
                // Size is stored in maxLines, the field MosaicEditPresenter fills from
                // getMosaicSize.
                view.setMosaicSize(10);
                model.setMaxLines(10);
                break;
            case R.id.nc:
                view.setMosaicSize(15);
                model.setMaxLines(15);
                break;
            case R.id.nd:
                view.setMosaicSize(20);
                model.setMaxLines(20);
                break;
            case R.id.ne:
                view.setMosaicSize(25);
                model.setMaxLines(25);
                break;
            case R.id.nf:
                view.setMosaicSize(30);
                model.setMaxLines(30);
        }
    }

    @Override
    public void onProgressChanged(BubbleSeekBar s, int n, float n2) {
        if (!isViewAttached()) return;

        // Only a changed value is written, so repeated progress events at one position do nothing;
        // a run of 40 then 40 writes once.
        if (view.getMosaicDepth() != n) {
            view.setMosaicDepth(n);
            model.setIntensity(n);
        }
    }

    @Override
    public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int n, float n2) {

    }

    @Override
    public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int n, float n2) {

    }
}
