package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.builder.ShareOptionsBuilder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.widget.IconTextView;

public class SegmentCaptureQualityBindingImpl extends SegmentCaptureQualityBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public PresenterClickListener clickListener;

  // dirty bits: 0x1 model.quality, 0x2 model, 0x4 presenter, 0x8 everything
  public long dirtyFlags = -1L;

  public final IconTextView iconView;

  public SegmentCaptureQualityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count of 2 matches the two entries read below: the root layout at index 0 and the
    // icon at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SegmentCaptureQualityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is used: model.quality, which is tracked as id 0 in both onFieldChange and
    // the updateRegistration call
    // in executeBindings().
    super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
    this.iconView = (IconTextView) bindings[1];
    this.iconView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll replaces all pending bits with 0x8, so the first pass refreshes every view.
    invalidateAll();
  }

  @Override
  public void setModel(ShareOptionsBuilder model) {
    this.mModel = model;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    // 21 is the same model id that setVariable accepts. The dirty bit is set before the notify and
    // rebind
    // calls, so the next pass sees it.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setPresenter(MainActivityPresenter presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only local field 0 is observed. Any other id reports no change.
        return onChangeModelEnabled((ObservableInt) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeModelEnabled(ObservableInt ModelEnabled, int fieldId) {
    // Only property id 0 counts as a change to the quality value.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, not an OR. 0x8 is part of both masks in executeBindings() (0xb
      // and 0xc), so
      // one bit forces every branch.
      dirtyFlags = 8L;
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
    // Returns false for ids other than 21 and 9, so the caller can tell the variable was not
    // taken.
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
    // The bits are copied and cleared under the lock. A change that arrives during the pass sets
    // bits for the next pass and is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String modelEnabledJavaLangStringValue = null;
    ShareOptionsBuilder model = this.mModel;
    int modelEnabledGet = 0;
    ObservableInt modelEnabled = null;
    PresenterClickListener presenterClassOnClickAndroidViewViewAndroidW = null;
    MainActivityPresenter presenter = this.mPresenter;

    // 0xb is quality, model or everything.
    if ((dirtyFlags & 0xbL) != 0) {

      if (model != null) {
        // read model.quality
        modelEnabled = model.quality;
      }
      updateRegistration(0, modelEnabled);

      if (modelEnabled != null) {
        // read model.quality.get()
        modelEnabledGet = modelEnabled.get();
      }
      // read String.valueOf(model.quality.get())
      modelEnabledJavaLangStringValue = String.valueOf(modelEnabledGet);
    }
    // 0xc is presenter or everything.
    if ((dirtyFlags & 0xcL) != 0) {

      if (presenter != null) {
        // read presenter::onClick
        PresenterClickListener presenterclassOnClickAndroidViewViewAndroidW =
            clickListener;
        // A single listener instance is reused across passes, and only its presenter is swapped.
        if (presenterclassOnClickAndroidViewViewAndroidW == null) {
          presenterclassOnClickAndroidViewViewAndroidW = new PresenterClickListener();
          clickListener = presenterclassOnClickAndroidViewViewAndroidW;
        }
        presenterClassOnClickAndroidViewViewAndroidW = presenterclassOnClickAndroidViewViewAndroidW.withPresenter(presenter);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, modelEnabledJavaLangStringValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // With a null presenter the listener stays null, which removes the root's click handler.
      this.rootLayout.setOnClickListener(presenterClassOnClickAndroidViewViewAndroidW);
    }
  }

  /**
   * withPresenter returns null for a null presenter, so a view never gets a listener whose onClick
   * would dereference null.
   */
  public static class PresenterClickListener implements View.OnClickListener {
    public MainActivityPresenter value;

    public PresenterClickListener withPresenter(MainActivityPresenter onClickListeningPresenter) {
      this.value = onClickListeningPresenter;
      return (onClickListeningPresenter == null) ? null : this;
    }

    @Override
    public void onClick(View view) {
      // executeBindings() calls withPresenter only with a non-null presenter, so value is set
      // whenever this
      // listener is attached.
      this.value.onClick(view);
    }
  }

  static {
    // This layout has no included layouts and no views that are located by id alone.
    ViewDataBinding.IncludedLayouts includedLayouts = null;

    SparseIntArray viewsWithIds = null;

    sIncludes = includedLayouts;

    sViewsWithIds = viewsWithIds;

  }

}
