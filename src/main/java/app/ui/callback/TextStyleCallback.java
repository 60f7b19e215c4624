package app.ui.callback;

import android.text.Layout;

import java.util.List;

import app.bubble.shape.BubbleShape;

/**
 * Extends ViewCallback, so text style implementers also handle notifyChanged and onStatus.
 */
public interface TextStyleCallback extends ViewCallback {
  
  int getTextSize2();
  
  void setTextSize2(int size);
  
  int getTextColor2();
  
  void setTextColor2(int color);
  
  int getPadding();
  
  void setPadding(int keyWidth);
  
  /**
   * Line spacing is a float here, unlike the int-based spacing setters.
   */
  void setLineSpacing(float spacing);
  
  int getGravity();
  
  int getMaxLines();
  
  int getMinLines();
  
  /**
   * Returns a list of bubble types; getFilter and setFilter work on a single element.
   */
  List<BubbleShape.BubbleType> getFilters();
  
  int getStyle();
  
  int getWidth();
  
  int setGravity();
  
  int getHeight();
  
  void onLayoutChanged();
  
  void setMaxLines(int maxLines);
  
  void setMinLines(int minLines);
  
  float getLineSpacingMultiplier();
  
  void setStyle(int im);
  
  void setFilter(BubbleShape.BubbleType type);
  
  void setWidthValue(int width);
  
  void setAlignment2(Layout.Alignment alignment);
  
  boolean isBold();
  
  void setLetterSpacing(int letterSpacing);
  
  BubbleShape.BubbleType getFilter();
  
  void setHeightValue(int height);
  
  int getColor();
  
  int getAlpha();
  
  void setBold(boolean isBold);
  
  void setAlpha(int alpha);
  
  void setShadow(int value);
  
  Layout.Alignment getAlignment2();
  
  void setLeading(int leading);
}
