/*
 * Adds mosaic controls to the repeat and view callbacks: shape as a string, size, depth, type, and
 * tool selection by id.
 */
package app.ui.callback;

public interface TitleCallback extends RepeatCallback, ViewCallback {
  
  void setMosaicShape(String shape);
  
  String getMosaicShape();
  
  int getMosaicSize();
  
  int getMosaicType();
  
  void setMosaicSize(int size);
  
  void selectMosaicTool(int id);
  
  void setMosaicDepth(int depth);
  
  int getMosaicDepth();
}
