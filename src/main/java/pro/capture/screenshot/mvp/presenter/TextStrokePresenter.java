/*
 * Edits a text outline's color and width through color pickers, a seek bar and an off button. The
 * model's minLines slot holds the color and maxLines holds the width cast to int. Bar moves set
 * the width on the view only, and the model's width is refreshed from the view whenever a color is
 * chosen. Each handler returns early while no view is attached.
 */
package pro.capture.screenshot.mvp.presenter;

import android.graphics.Color;
import android.view.View;

import com.bravolia.module.kernel.widget.colorpicker.ColorPickListView;

import app.drawable.picker.ColorPicker;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.BubbleSeekBar;

/** 内容：文本描边 */
public class TextStrokePresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
    implements BubbleSeekBar.OnBubbleSeekListener, ColorPicker.OnColorChangeListener,
    ColorPickListView.OnColorPickListener {

  public TextStrokePresenter(TextStyleCallback view) {
    super(view, createModel(view));
  }

  private static TextStyleBuilder createModel(TextStyleCallback view) {
    TextStyleBuilder model = new TextStyleBuilder();
    model.setMinLines(view.getTextStrokeColor());
    // If the width is fractional, the cast truncates it, so 2.7 is stored as 2.
    model.setMaxLines((int) view.getTextStrokeWidth());
    return model;
  }

  @Override
  public void onColorChanged(int color) {

  }

  @Override
  public void onColorPicked(int alpha, int color) {
    onColorSelected(color, false);
  }

  @Override
  public void onColorSelected(int color, boolean fromUser) {
    if (!isViewAttached()) {
      return;
    }

    view.setTextStrokeColor(color);
    // Copies back any width the bar has set on the view since then, so both model slots match the
    // view after each color pick.
    model.setMaxLines((int) view.getTextStrokeWidth());
    model.setMinLines(color);
  }

  @Override
  public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
    if (!isViewAttached()) {
      return;
    }

    view.setTextStrokeWidth(progress);
  }

  @Override
  public void onActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

  }

  @Override
  public void onProgressFinished(BubbleSeekBar seekBar, int progress, float progressFloat) {

  }
  
  @Override
  public void onClick(View v) {
    if (!isViewAttached()) {
      return;
    }

    int id = v.getId();
    if (id == R.id.fh) { // switch color off
      view.setTextStrokeColor(Color.TRANSPARENT);
      model.setMinLines(Color.TRANSPARENT);
    }
  }
}
