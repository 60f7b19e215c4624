/*
 * Keeps a TextStyleBuilder model in step with a TextStyleCallback view for alignment, bold, italic
 * and one more toggle. The model is seeded once from the view's current state. After that, each
 * click on a known button id updates the model first and then pushes the same change to the view.
 * Clicks are ignored while no view is attached.
 */
package pro.capture.screenshot.mvp.presenter;

import android.text.Layout;
import android.view.View;

import app.ui.builder.TextStyleBuilder;
import app.ui.callback.TextStyleCallback;

import pro.capture.screenshot.pay.R;

/** 内容：文本对齐方式、粗体、斜体 */
public class TextFormatPresenter extends EditPresenter<TextStyleCallback, TextStyleBuilder> {
  
  public TextFormatPresenter(TextStyleCallback view) {
    super(view, createModel(view));
  }

  // 样式标志：1 为粗体，2 为斜体
  private static TextStyleBuilder createModel(TextStyleCallback view) {
    TextStyleBuilder model = new TextStyleBuilder();
    model.setAlignment(view.getTextAlignment());
    // The style is a bit set, so a style of 3 makes both bold and italic true.
    model.setBold((view.getTextStyle() & 1) != 0);
    model.setItalic((view.getTextStyle() & 2) != 0);
    // The visible flag starts from isTextBold, the same view state that the xq button toggles.
    model.setVisible(view.isTextBold());
    return model;
  }
  
  @Override
  public void onClick(View v) {
    if (!isViewAttached()) {
      return;
    }
    
    switch (v.getId()) {
      case R.id.wo: {
        model.alignment.set(Layout.Alignment.ALIGN_NORMAL);
        view.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
        break;
      }
      case R.id.wn: {
        model.alignment.set(Layout.Alignment.ALIGN_CENTER);
        view.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
        break;
      }
      case R.id.wp: {
        model.alignment.set(Layout.Alignment.ALIGN_OPPOSITE);
        view.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        break;
      }
      case R.id.wr: {
        // The old value picks the branch. Clearing bit 1 with & ~1 keeps italic, so style 3
        // becomes 2, and setting it with | 1 turns 2 back into 3.
        boolean value = model.bold.get();
        model.bold.set(!value);
        if (value) {
          view.setTextStyle(view.getTextStyle() & ~1);
        } else {
          view.setTextStyle(view.getTextStyle() | 1);
        }
        break;
      }
      case R.id.xf: {
        boolean value = model.italic.get();
        model.italic.set(!value);
        if (value) {
          view.setTextStyle(view.getTextStyle() & ~2);
        } else {
          view.setTextStyle(view.getTextStyle() | 2);
        }
        break;
      }
      case R.id.xq: {
        boolean value = model.visible.get();
        model.visible.set(!value);
        view.setTextBold(!value);
        break;
      }
    }
  }
}
