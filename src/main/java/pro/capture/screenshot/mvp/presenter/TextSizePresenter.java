/*
 * Maps a seek bar's progress straight to the view's text size and mirrors it in the model's
 * textSize field, which starts at the view's current size. Only onProgressChanged acts; the other
 * listener callbacks and clicks do nothing.
 */
package pro.capture.screenshot.mvp.presenter;

import android.view.View;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.widget.BubbleSeekBar;

/** 内容：文本大小 */
public class TextSizePresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
    implements BubbleSeekBar.OnBubbleSeekListener {
  
  public TextSizePresenter(TextStyleCallback view) {
    super(view, createModel(view));
  }

  private static TextStyleBuilder createModel(TextStyleCallback view) {
    TextStyleBuilder model = new TextStyleBuilder();
    // Seeded with the current size in the field that progress changes write and the bar shows.
    model.textSize.set(view.getTextSize());
    return model;
  }

  @Override
  public void onProgressFinished(BubbleSeekBar seekBar, int progress, float progressFloat) {
  
  }
  
  @Override
  public void onActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
  
  }

  @Override
  public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
    if (!isViewAttached()) {
      return;
    }
    
    // There is no id check, so any bar that reports to this listener sets the text size.
    model.textSize.set(progress);
    view.setTextSize(progress);
  }

  @Override
  public void onClick(View v) {
  
  }
}
