package app.ui.callback;

/**
 * It also inherits RepeatCallback and ViewCallback, so implementers supply those methods too.
 */
public interface TitleCallback extends RepeatCallback, ViewCallback {
  
  void setTitle(String name);
  
  String getMosaicShape();
  
  int getCount2();
  
  int getMosaicType();
  
  void setIndex(int i);
  
  void setCountValue(int count);
  
  void setPosition(int i);
  
  int getMosaicDepth();
}
