/*
 * Binds the main fragment's views to a ShareOptionsBuilder model and a MainActivityPresenter.
 * Setters and observable callbacks record what changed as bits in dirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose masks match. The title follows the model's observable boolean, and
 * the icon click goes to the presenter through one reused listener. Model and presenter are handed
 * to the three included segment bindings, whose own bindings are executed at the end of every
 * pass.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

/**
 * Binds the main fragment. Dirty bits: 0x1 model.flag changed, 0x2 model set, 0x4 presenter set,
 * 0x8 full rebind from invalidateAll. dirtyFlags starts at -1 until the constructor's invalidateAll
 * call sets it to 0x8.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

  /**
   * Describes which included layouts sit inside this layout; mapBindings uses it to create the
   * nested segment bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots in total. Slots 4, 5 and 6 are the included segment layouts placed
    // inside the view at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        3,
        new String[] {"segment_main_switch", "segment_main_format", "segment_main_more"},
        new int[] {4, 5, 6},
        new int[] {R.layout.gg, R.layout.gd, R.layout.gf});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout rootLayout;
  public final TextView titleView;
  public final LinearLayout contentLayout;
  public final SegmentMainSwitchBinding switchSegment;
  public final SegmentMainFormatBinding formatSegment;
  public final SegmentMainMoreBinding moreSegment;
  // listeners
  public PresenterClickListener clickHandler;

  // local field ids
  // location: app.ui.builder.ShareOptionsBuilder.flag
  private static final int OLD_MODELFLAG = 0;

  // dirty flag
  public long dirtyFlags = -1L;

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the seven views and nested bindings that
    // the second constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, matching OLD_MODELFLAG, for the model's boolean.
    super(bindingComponent, root, 1
        , (IconicsImageView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Tags are cleared after mapping so the views carry no binding markers once this object owns
    // them.
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.switchSegment = (SegmentMainSwitchBinding) bindings[4];
    // Registers each nested binding as a child of this one, so it is tied to this binding's
    // lifecycle and rebinding.
    setContainedBinding(this.switchSegment);
    this.formatSegment = (SegmentMainFormatBinding) bindings[5];
    setContainedBinding(this.formatSegment);
    this.moreSegment = (SegmentMainMoreBinding) bindings[6];
    setContainedBinding(this.moreSegment);
    this.iconView.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to the full-rebind bit, which replaces the initial -1, and schedules the
    // first executeBindings.
    invalidateAll();
  }

  /**
   * 0x8 is part of every mask executeBindings() tests (0xb, 0xc, 0xa), so every view is rebound;
   * the three
   * segments are reset as well.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x8L;
    }
    // Nested segments are invalidated too, because a full rebind here must also refresh views this
    // class never touches directly.
    switchSegment.invalidateAll();
    formatSegment.invalidateAll();
    moreSegment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first; the segments are only queried when this binding has nothing
      // pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (switchSegment.hasPendingBindings()) {
      return true;
    }
    if (formatSegment.hasPendingBindings()) {
      return true;
    }
    if (moreSegment.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded to every segment so their observable bindings follow the same lifecycle owner as
    // this binding.
    switchSegment.setLifecycleOwner(lifecycleOwner);
    formatSegment.setLifecycleOwner(lifecycleOwner);
    moreSegment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the model's boolean, is observed; any other slot id returns false and causes no
    // rebind.
    switch (localFieldId) {
      case OLD_MODELFLAG :
        return onModelChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onModelChanged(ObservableBoolean OldModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the catch-all change id, so any change to the observed boolean marks bit 0x1
      // and returns true to request a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 21 routes to setModel and id 9 to setPresenter; any other id leaves the binding
    // unchanged and returns false.
    if (21 == variableId) {
      setModel((ShareOptionsBuilder) variable);
    }
    else if (9 == variableId) {
      setPresenter((MainActivityPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(ShareOptionsBuilder Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies property observers for id 21 before the rebind is queued, so listeners on this
    // binding learn of the new model.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  public void setPresenter(MainActivityPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The bits are copied and zeroed under the lock, so a setter that runs during this pass leaves
    // its bit set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareOptionsBuilder model = this.model;
    MainActivityPresenter presenter = this.presenter;
    PresenterClickListener presenterOnClick = null;
    String titleText = null;

    // Mask 0xb covers a flag change, a model change or a full rebind. For example, setModel sets
    // 0x2: 0x2 & 0xb is nonzero, so the title is recomputed, and 0x2 & 0xa is nonzero, so the
    // segments get the model, but 0x2 & 0xc is zero, so presenter wiring is skipped.
    if ((dirtyFlags & 0xbL) != 0) {
      ObservableBoolean modelFlag = null;
      boolean modelFlagValue = false;
      if (model != null) {
        // read model.flag
        modelFlag = model.visible;
      }
      // Slot 0 matches OLD_MODELFLAG. Registering the current boolean moves the observer off any
      // earlier one, so only this model's changes reach onModelChanged; with a null model no
      // boolean is observed.
      updateRegistration(0, modelFlag);
      if (modelFlag != null) {
        modelFlagValue = modelFlag.get();
      }
      dirtyFlags |= modelFlagValue ? 32L : 16L;
      // A true flag picks R.string.e0c. A false flag picks R.string.e0d, and so does a null model,
      // since modelFlagValue stays false.
      titleText = titleView.getResources().getString(modelFlagValue ? R.string.e0c : R.string.e0d);
    }
    if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
      // The listener is created lazily and then reused across passes rather than allocated on each
      // rebind.
      if (clickHandler == null) {
        clickHandler = new PresenterClickListener();
      }
      // withPresenter swaps the presenter inside the same listener and returns that listener, or
      // null when the presenter is null.
      presenterOnClick = clickHandler.withPresenter(presenter);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // set presenter on segments
      this.switchSegment.setPresenter(presenter);
      this.formatSegment.setPresenter(presenter);
      this.moreSegment.setPresenter(presenter);
      // When the presenter is null, presenterOnClick stays null and the icon's click listener is
      // cleared.
      this.iconView.setOnClickListener(presenterOnClick);
    }
    // Mask 0xa covers a model change or a full rebind; a change of only the boolean (0x1) does not
    // resend the model to the segments.
    if ((dirtyFlags & 0xaL) != 0) {
      // set model on segments
      this.switchSegment.setItem(model);
      this.formatSegment.setModel(model);
      this.moreSegment.setItem(model);
    }
    // included bindings
    ViewDataBinding.executeBindingsOn(this.switchSegment);
    ViewDataBinding.executeBindingsOn(this.formatSegment);
    ViewDataBinding.executeBindingsOn(this.moreSegment);
  }

  /**
   * Forwards clicks to the presenter stored by withPresenter, so one instance can serve successive
   * presenters.
   */
  public static class PresenterClickListener implements android.view.View.OnClickListener{
    public MainActivityPresenter value;
    public PresenterClickListener withPresenter(MainActivityPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }

}
