/*
 * Declares enter, exit and hover notifications, each without arguments, for a view.
 */
package app.ui.callback;

public interface HoverCallback extends BaseView {
  
  void onEnter();
  
  void onExit();
  
  void onHover();
}
