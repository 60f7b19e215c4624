package app.ui.callback;

/**
 * Seven no-argument hooks; this interface imposes no order between them.
 */
public interface LifecycleCallback extends BaseView {
  
  void onAttach();
  
  void onDetach();
  
  void onOpen();
  
  void onWrite();
  
  void onInit();
  
  void onLoad();
  
  void onPause();
}
