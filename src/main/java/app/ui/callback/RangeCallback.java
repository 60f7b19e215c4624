/*
 * Declares range, offset and selection-duplication calls, each taking int arguments.
 */
package app.ui.callback;

public interface RangeCallback extends BaseView {
  
  void setRange(int i, int width);
  
  void duplicateSelection(int progress);
  
  void setOffset(int limit, int value);
}
