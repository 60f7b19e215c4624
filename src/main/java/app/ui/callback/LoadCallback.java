/*
 * Declares the calls a loading view receives. These are start, update, completion, empty, reload,
 * cancel and error notices, and setters for items, filters, image uri, step, padding, quality,
 * duration and maximum count.
 */
package app.ui.callback;

import android.net.Uri;

import java.util.List;

import app.model.BaseTracker;
import app.model.CropController;

public interface LoadCallback extends BaseView {
  
  void setDuration(int duration);
  
  void onComplete();
  
  void setItems(List<BaseTracker> point2DS);
  
  void onLoadStart();
  
  void onUpdate();
  
  void setMaxCount(int maxCount);
  
  void onEmpty();
  
  void setFilters(List<CropController> rulers);
  
  void onReload();
  
  void setStep(int index);
  
  void setImageUri(Uri uri);
  
  void onCancelled();
  
  void setQuality(int quality);
  
  void setPadding(int index, int width);
  
  void onError(Throwable t);
  
  void onFinished();
}
