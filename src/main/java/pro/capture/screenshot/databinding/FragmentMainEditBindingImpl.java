package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.l.e_2;

import app.ui.builder.ExtendedTextBuilder;

import pro.capture.screenshot.mvp.presenter.MainEditPresenter;
import pro.capture.screenshot.widget.HorizontalSelectView;

/**
 * Only dirty bit 0x4 is ever set, by x0; no setter or field change raises another.
 */
public class FragmentMainEditBindingImpl extends FragmentMainEditBinding  {

  public static final ViewDataBinding.g_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  public long dirtyFlags = -1L;

  public FragmentMainEditBindingImpl(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.J0(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public FragmentMainEditBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so R0 has nothing to route and always returns false.
    super(bindingComponent, root, 0
        , (HorizontalSelectView) bindings[0]
        );
    this.selectView.setTag(null);
    e1(root);
    x0();
  }

  @Override
  public void x0() {
    synchronized(this) {
      this.dirtyFlags = 0x4L;
    }
    X0();
  }

  @Override
  public boolean q0() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Ids 21 and 9 are reported as set even though both setters store nothing.
   */
  @Override
  public boolean k1(int variableId, Object variable) {
    boolean variableSet = true;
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
  public boolean R0(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound here; the pass only clears the flags.
   */
  @Override
  public void x() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
