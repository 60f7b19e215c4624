/*
 * Binds the capture-settings segment, where the only binding is a click listener on the root
 * layout that forwards to the presenter. setPresenter marks bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the bits and attaches a cached PresenterClickListener, or
 * clears the listener when there is no presenter. The model is accepted through setVariable but
 * has no effect.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import androidx.databinding.DataBindingComponent;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;

public class SegmentCaptureSettingsBindingImpl extends SegmentCaptureSettingsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Created on the first pass with a non-null presenter and reused after that.
   */
  public PresenterClickListener clickListener;

  // dirty bits: 0x2 presenter, 0x4 everything
  public long dirtyFlags = -1L;

  public SegmentCaptureSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is enough because the root LinearLayout is the only mapped view. No view is looked
    // up by id, since sViewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SegmentCaptureSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, so nothing is observed and onFieldChange always reports no
    // change.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, which mask 0x6 in executeBindings covers, so the first pass always sets the
    // root's listener.
    invalidateAll();
  }

  /**
   * The model is ignored: no field, no dirty bit and no rebind. setVariable still returns true for
   * id 21.
   */
  @Override
  public void setModel(ShareOptionsBuilder model) {
  }

  @Override
  public void setPresenter(MainActivityPresenter presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      // Bit 0x2 falls inside mask 0x6, so the next pass replaces the root's click listener.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, so the earlier bits are dropped. Bit 0x4 alone is enough to
      // rebind the only view.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for id 21 even though setModel stores nothing.
    if (21 == variableId) {
      setModel((ShareOptionsBuilder) variable);
    } else if (9 == variableId) {
      setPresenter((MainActivityPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are taken and cleared in one locked step, so a presenter set during the pass
      // marks bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MainActivityPresenter presenter = this.mPresenter;
    PresenterClickListener presenterClassOnClickAndroidViewViewAndroidW = null;

    if ((dirtyFlags & 0x6L) != 0) {

      if (presenter != null) {
        // read presenter::onClick
        PresenterClickListener presenterclassOnClickAndroidViewViewAndroidW =
            clickListener;
        if (presenterclassOnClickAndroidViewViewAndroidW == null) {
          presenterclassOnClickAndroidViewViewAndroidW = new PresenterClickListener();
          clickListener = presenterclassOnClickAndroidViewViewAndroidW;
        }
        presenterClassOnClickAndroidViewViewAndroidW = presenterclassOnClickAndroidViewViewAndroidW.withPresenter(presenter);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      // When there is no presenter, null is passed and any earlier click listener is removed.
      this.rootLayout.setOnClickListener(presenterClassOnClickAndroidViewViewAndroidW);
    }
  }

  public static class PresenterClickListener implements View.OnClickListener {
    public MainActivityPresenter value;

    public PresenterClickListener withPresenter(MainActivityPresenter onClickListeningPresenter) {
      this.value = onClickListeningPresenter;
      // Returning null for a null presenter leaves the root with no listener, instead of one that
      // would forward to null.
      return (onClickListeningPresenter == null) ? null : this;
    }

    @Override
    public void onClick(View view) {
      // Forwards the click to the presenter stored at the last rebind.
      this.value.onClick(view);
    }
  }

  static {
    ViewDataBinding.IncludedLayouts includedLayouts = null;

    // Null, because this layout maps no views by id.
    SparseIntArray viewsWithIds = null;

    sIncludes = includedLayouts;

    sViewsWithIds = viewsWithIds;

  }

}
