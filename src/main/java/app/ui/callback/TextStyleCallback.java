/*
 * Declares the text styling surface as matched getter and setter pairs, mostly of ints: size,
 * colour, alpha, style, background colour and alpha, shadow colour, radius and angle, border
 * colour, size and type, stroke colour and width, alignment and bold. Because it extends the view
 * callback, an implementer also handles change and status notices. Border types come both as a
 * single value and as a list, with clearBorderTypes beside the list getter.
 */
package app.ui.callback;

import android.text.Layout;

import java.util.List;

import app.bubble.shape.BubbleShape;

public interface TextStyleCallback extends ViewCallback {
  
  int getTextAlpha();
  
  void setTextSize(int size);
  
  int getTextStyle();
  
  void setTextBgAlpha(int alpha);
  
  int getTextColor();
  
  void setTextShadowRadius(int radius);
  
  /**
   * The stroke width is a float here, unlike the int-based setters.
   */
  void setTextStrokeWidth(float width);
  
  int getTextStrokeColor();
  
  int getTextSize();
  
  int getTextShadowAngle();
  
  /**
   * Returns a list of bubble types; getTextBorderType and setTextBorderType work on a single
   * element.
   */
  List<BubbleShape.BubbleType> getBorderTypes();
  
  int getTextBorderColor();
  
  int getTextShadowColor();
  
  int getTextBgColor();
  
  int getTextShadowRadius();
  
  void clearBorderTypes();
  
  void setTextAlpha(int alpha);
  
  void setTextBorderSize(int size);
  
  float getTextStrokeWidth();
  
  void setTextColor(int color);
  
  void setTextBorderType(BubbleShape.BubbleType type);
  
  void setTextBorderColor(int color);
  
  void setTextAlignment(Layout.Alignment alignment);
  
  /**
   * Bold is carried as a boolean through isTextBold and setTextBold, separate from the int style
   * value.
   */
  boolean isTextBold();
  
  void setTextShadowAngle(int angle);
  
  BubbleShape.BubbleType getTextBorderType();
  
  void setTextShadowColor(int color);
  
  int getTextBgAlpha();
  
  int getTextBorderSize();
  
  void setTextBold(boolean bold);
  
  void setTextBgColor(int color);
  
  void setTextStyle(int style);
  
  Layout.Alignment getTextAlignment();
  
  void setTextStrokeColor(int color);
}
