package app.ui.callback;

import android.view.View;

/**
 * Views arrive as arguments; this contract sets no rule for null.
 */
public interface ViewChangeCallback extends BaseView {
  
  void onViewAdded(View view);
  
  void onViewRemoved(View view);
  
  void refresh();
  
  void onViewClicked(View buttonView);
}
