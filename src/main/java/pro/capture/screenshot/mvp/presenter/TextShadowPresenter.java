/*
 * Drives a text shadow's color, angle and radius from seek bars, color pickers and an off button.
 * Each change goes both to the TextStyleCallback view and to a TextStyleBuilder model. The model
 * uses its line fields as storage, mapped as the createModel comment says, so any code that reads
 * this model must use that mapping. Every handler returns early when no view is attached.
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

/**
 * 内容：文本阴影
 */
public class TextShadowPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder>
    implements BubbleSeekBar.OnBubbleSeekListener, ColorPicker.OnColorChangeListener,
    ColorPickListView.OnColorPickListener {

  public TextShadowPresenter(TextStyleCallback view) {
    super(view, createModel(view));
  }

  private static TextStyleBuilder createModel(TextStyleCallback view) {
    // Each slot holds one shadow property: minLines matches what setTextShadowColor writes,
    // lineSpacing the xj bar and maxLines the xk bar.
    TextStyleBuilder model = new TextStyleBuilder();
    model.setMinLines(view.getTextShadowColor());
    model.setLineSpacing(view.getTextShadowAngle());
    model.setMaxLines(view.getTextShadowRadius());
    return model;
  }

  @Override
  public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
    if (!isViewAttached()) {
      return;
    }

    int id = seekBar.getId();
    // Bars with any other id have no effect here, and progress reaches the view unscaled.
    if (id == R.id.xj) {
      view.setTextShadowAngle(progress);
      model.setLineSpacing(progress);
    } else if (id == R.id.xk) {
      view.setTextShadowRadius(progress);
      model.setMaxLines(progress);
    }

  }

  @Override
  public void onActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

  }

  @Override
  public void onProgressFinished(BubbleSeekBar seekBar, int progress, float progressFloat) {

  }

  @Override
  public void onColorChanged(int color) {

  }

  @Override
  public void onColorPicked(int alpha, int color) {
    // Alpha is dropped here, and only the packed color int is passed on, with fromUser false.
    onColorSelected(color, false);
  }

  @Override
  public void onColorSelected(int color, boolean fromUser) {
    if (!isViewAttached()) {
      return;
    }

    view.setTextShadowColor(color);
    model.setMinLines(color);
  }

  @Override
  public void onClick(View v) {
    if (!isViewAttached()) {
      return;
    }

    int id = v.getId();
    // A transparent color is how the shadow is turned off. The model records it too, so later
    // reads of minLines match the view.
    if (id == R.id.fh) { // switch color off
      view.setTextShadowColor(Color.TRANSPARENT);
      model.setMinLines(Color.TRANSPARENT);
    }
  }
}
