/*
 * Declares one no-argument action per editing tool, from openSkitch and addText through to
 * openCrop.
 */
package app.ui.callback;

public interface LifecycleCallback extends BaseView {
  
  void openSkitch();
  
  void addText();
  
  void addPhoto();
  
  void openMosaic();
  
  void openSticker();
  
  void openSpotlight();
  
  void openCrop();
}
