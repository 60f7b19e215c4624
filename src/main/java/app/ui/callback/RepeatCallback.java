/*
 * Declares loop and repeat setters and two int-based boolean checks on top of the base view.
 */
package app.ui.callback;

public interface RepeatCallback extends BaseView {
  
  void setLoop(int loop);
  
  void setRepeat(int i);
  
  boolean isSelected(int glWidth);
  
  boolean canHandle(int resultCode);
}
