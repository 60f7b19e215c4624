/*
 * Declares calls that show style, size and shape menus, each given a view, and one that dismisses
 * the menu.
 */
package app.ui.callback;

import android.view.View;

public interface ViewChangeCallback extends BaseView {
  
  void showStyleMenu(View view);
  
  void showSizeMenu(View view);
  
  void dismissMenu();
  
  void showShapeMenu(View buttonView);
}
