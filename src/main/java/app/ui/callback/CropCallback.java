/*
 * Declares crop actions for a view: start and end notices, crop, rotate and flip, a crop result
 * listener, and the view to attach.
 */
package app.ui.callback;

import android.view.View;

import com.bravolia.module.photocrop.crop.CropImageView;

public interface CropCallback extends BaseView {
  
  void onCropStart();
  
  void onCropEnd();
  
  void setCropListener(CropImageView.CropResult listener);
  
  void onCrop();
  
  void onRotate();
  
  void onFlip();
  
  void attachView(View imageCrop);
}
