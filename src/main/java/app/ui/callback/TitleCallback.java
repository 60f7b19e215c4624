package app.ui.callback;

/**
 * It also inherits RepeatCallback and ViewCallback, so implementers supply those methods too.
 */
public interface TitleCallback extends RepeatCallback, ViewCallback {
  
  void setTitle(String name);
  
  String getTitle();
  
  int getCount2();
  
  int getIndex();
  
  void setIndex(int i);
  
  void setCountValue(int count);
  
  void setPosition(int i);
  
  int getPosition();
}
