package app.ui.callback;

/**
 * Every member is abstract, so implementers supply all four methods.
 */
public interface VisibilityCallback extends BaseView {
  
  void onStart2();
  
  void setVisibility(int visibility);
  
  void setColor(int validColor);
  
  void setEnabled(int i, boolean enabled);
}
