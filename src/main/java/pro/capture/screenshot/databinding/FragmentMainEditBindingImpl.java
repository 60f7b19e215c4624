/*
 * Binds the main edit fragment layout, whose only mapped view is the select view. Setting a model
 * or presenter stores nothing and updates no view, and executeBindings merely clears the dirty
 * bits. The binding still follows the standard cycle: the constructor invalidates, which requests
 * a rebind, and hasPendingBindings reports true until that pass runs.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.builder.ExtendedTextBuilder;

import pro.capture.screenshot.mvp.presenter.MainEditPresenter;
import pro.capture.screenshot.widget.HorizontalSelectView;

/**
 * Only dirty bit 0x4 is ever set, by invalidateAll; no setter or field change raises another.
 */
public class FragmentMainEditBindingImpl extends FragmentMainEditBinding  {

  /**
   * No included layouts and no extra ids, so mapBindings only maps the tagged views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public FragmentMainEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A single binding slot, the select view at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public FragmentMainEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to route and always returns false.
    super(bindingComponent, root, 0
        , (HorizontalSelectView) bindings[0]
        );
    // The tag is cleared after mapping so the view carries no binding marker once this object owns
    // it.
    this.selectView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero only from invalidateAll until the next executeBindings clears it.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 21 and 9 still return true, although the setters they reach keep no state.
    if (21 == variableId) {
      setModel((ExtendedTextBuilder) variable);
    }
    else if (9 == variableId) {
      setPresenter((MainEditPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(ExtendedTextBuilder Model) {
  }
  public void setPresenter(MainEditPresenter Presenter) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view reads any variable, so the pass consists only of clearing the pending bits under
      // the lock.
      this.dirtyFlags = 0;
    }
  }
}
