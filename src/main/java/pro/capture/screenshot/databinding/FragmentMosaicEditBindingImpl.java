/*
 * Binds the mosaic edit fragment's option icons to a MarkerStyleBuilder model and a
 * MosaicEditPresenter. The model's observable checked id and icon resource, along with the
 * setters, set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, then derives checked states and alphas from the checked id, the image of one icon from the
 * resource value, and one shared click listener from the presenter. The included confirm segment
 * is invalidated, given the lifecycle owner and executed together with this binding.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.builder.MarkerStyleBuilder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import pro.capture.screenshot.mvp.presenter.MosaicEditPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.CheckedIconImageView;

/**
 * Dirty bits: 0x1 checkedId changed, 0x2 imageRes changed, 0x4 confirm segment changed, 0x8 model
 * set, 0x10 presenter set, 0x20 full rebind from invalidateAll.
 */
public class FragmentMosaicEditBindingImpl extends FragmentMosaicEditBinding  {

  /**
   * Nine binding slots; the root at slot 0 includes the confirm segment layout, whose binding goes
   * to slot 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
        0,
        new String[] {"segment_edit_confirm"},
        new int[] {8},
        new int[] {R.layout.g4});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout rootLayout;
  public final FlexboxLayout flexLayout;
  // listeners
  public MosaicClickListener clickHandler;

  // local field ids
  // location: app.ui.builder.MarkerStyleBuilder.checkedId
  private static final int OLD_MODELCHECKEDID = 0;
  // location: app.ui.builder.MarkerStyleBuilder.imageRes
  private static final int OLD_MODELIMAGERES = 1;
  // location: segment_edit_confirm
  private static final int OLD_CONFIRMBINDINGCONFIRM = 2;

  // dirty flag
  public long dirtyFlags = -1L;

  public FragmentMosaicEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns the nine mapped objects that the second constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentMosaicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots are reserved, matching OLD_MODELCHECKEDID, OLD_MODELIMAGERES and
    // OLD_CONFIRMBINDINGCONFIRM. Icons are taken from slots 3, 7, 5, 6, 4 and 2 in field order.
    super(bindingComponent, root, 3
        , (SegmentEditConfirmBinding) bindings[8]
        , (CheckedIconImageView) bindings[3]
        , (CheckedIconImageView) bindings[7]
        , (CheckedIconImageView) bindings[5]
        , (CheckedIconImageView) bindings[6]
        , (CheckedIconImageView) bindings[4]
        , (CheckedIconImageView) bindings[2]
        );
    // Registers the confirm segment as a child binding so it is tied to this binding's lifecycle
    // and rebinding.
    setContainedBinding(this.confirmBinding);
    this.optionIcon1.setTag(null);
    this.optionIcon2.setTag(null);
    this.optionIcon3.setTag(null);
    this.optionIcon4.setTag(null);
    this.optionIcon5.setTag(null);
    this.optionIcon6.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.flexLayout = (FlexboxLayout) bindings[1];
    this.flexLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  /**
   * 0x20 is in every mask executeBindings() tests (0x29, 0x2a, 0x30), so all views are rebound.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x20L;
    }
    // The confirm segment is invalidated as well, so a full rebind also refreshes the views it
    // owns.
    confirmBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (confirmBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    confirmBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes each observable slot to the handler that sets its own bit; an unknown slot returns
    // false and requests no rebind.
    switch (localFieldId) {
      case OLD_MODELCHECKEDID :
        return onModelCheckedIdChanged((ObservableInt) object, fieldId);
      case OLD_MODELIMAGERES :
        return onModelImageResChanged((ObservableInt) object, fieldId);
      case OLD_CONFIRMBINDINGCONFIRM :
        return onConfirmBindingConfirmChanged((SegmentEditConfirmBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onModelCheckedIdChanged(ObservableInt OldModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the catch-all change id; any change to the checked id sets 0x1 and returns
      // true to request a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onModelImageResChanged(ObservableInt OldModel, int fieldId) {
    switch (fieldId) {
      // Any change to the icon resource value sets 0x2, which only the 0x2a masks in
      // executeBindings test.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onConfirmBindingConfirmChanged(SegmentEditConfirmBinding OldConfirmBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // No mask in executeBindings() includes 0x4, so this bit marks the binding dirty without
          // reassigning
          // any view here.
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 21 routes to setModel and id 9 to setPresenter; other ids return false.
    if (21 == variableId) {
      setModel((MarkerStyleBuilder) variable);
    }
    else if (9 == variableId) {
      setPresenter((MosaicEditPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(MarkerStyleBuilder Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  public void setPresenter(MosaicEditPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock keeps any bit set during this pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MarkerStyleBuilder model = this.model;
    MosaicEditPresenter presenter = this.presenter;
    MosaicClickListener presenterOnClick = null;
    boolean option2Checked = false;
    boolean option3Checked = false;
    boolean option4Checked = false;
    float option1Alpha = 0.0F;
    int imageRes = 0;

    // Mask 0x2b is any model-related bit, 0x1, 0x2, 0x8 or 0x20; the inner masks split it into
    // checked-id and icon-resource work.
    if ((dirtyFlags & 0x2bL) != 0) {
      // Mask 0x29 is a checked-id change, a new model or a full rebind.
      if ((dirtyFlags & 0x29L) != 0) {
        ObservableInt modelCheckedId = null;
        int checkedId = 0;
        if (model != null) {
          // read model.checkedId
          modelCheckedId = model.checkedId;
        }
        // Slot 0 matches OLD_MODELCHECKEDID, which onFieldChange sends to onModelCheckedIdChanged.
        updateRegistration(0, modelCheckedId);
        if (modelCheckedId != null) {
          checkedId = modelCheckedId.get();
        }
        // Each option's checked state is a direct comparison with one resource id. A null model
        // leaves checkedId at 0, so all three comparisons are false.
        option4Checked = checkedId == R.id.n6;
        option3Checked = checkedId == R.id.n5;
        option2Checked = checkedId == R.id.n4;
        dirtyFlags |= option3Checked ? 2048L : 1024L;
        dirtyFlags |= option2Checked ? 512L : 256L;
        // For example, when checkedId equals R.id.n5, option3Checked is true, so icons 1 and 5 get
        // alpha 0.3, and icon 6 gets alpha 1.0 because the check below is true. With any other id,
        // icons 1 and 5 get alpha 1.0.
        option1Alpha = option3Checked ? 0.3F : 1.0F;
      }
      // Mask 0x2a is an icon resource change, a new model or a full rebind.
      if ((dirtyFlags & 0x2aL) != 0) {
        ObservableInt modelImageRes = null;
        if (model != null) {
          // read model.imageRes
          modelImageRes = model.icon;
        }
        // Slot 1 matches OLD_MODELIMAGERES, so later changes to this value come back through
        // onModelImageResChanged.
        updateRegistration(1, modelImageRes);
        if (modelImageRes != null) {
          imageRes = modelImageRes.get();
        }
      }
    }
    // Mask 0x30 is a presenter change or a full rebind; a null presenter leaves presenterOnClick
    // null.
    if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
      if (clickHandler == null) {
        clickHandler = new MosaicClickListener();
      }
      // Reuses one listener across passes; withPresenter swaps its target and returns the listener
      // itself.
      presenterOnClick = clickHandler.withPresenter(presenter);
    }
    float option6Alpha = 0.0F;
    if ((dirtyFlags & 0x29L) != 0) {
      // option 6 is only enabled while option 2 or option 3 is checked
      boolean option6Enabled = option2Checked || option3Checked;
      dirtyFlags |= option6Enabled ? 128L : 64L;
      option6Alpha = option6Enabled ? 1.0F : 0.3F;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // set click listener on all options
      optionIcon1.setOnClickListener(presenterOnClick);
      optionIcon2.setOnClickListener(presenterOnClick);
      optionIcon3.setOnClickListener(presenterOnClick);
      optionIcon4.setOnClickListener(presenterOnClick);
      optionIcon5.setOnClickListener(presenterOnClick);
      optionIcon6.setOnClickListener(presenterOnClick);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // Alphas are applied only when getBuildSdkInt() returns at least 11; the checked states below
      // are set
      // regardless.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.optionIcon1.setAlpha(option1Alpha);
        this.optionIcon5.setAlpha(option1Alpha);
        this.optionIcon6.setAlpha(option6Alpha);
      }
      // Only icons 2, 3 and 4 get a checked state; icons 1, 5 and 6 respond to the checked id only
      // through alpha.
      optionIcon2.setChecked(option2Checked);
      optionIcon3.setChecked(option3Checked);
      optionIcon4.setChecked(option4Checked);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // With a null model, imageRes stays 0 and is passed as the resource.
      optionIcon5.setImageResource(imageRes);
    }
    // included bindings
    ViewDataBinding.executeBindingsOn(this.confirmBinding);
  }

  /**
   * Forwards each click to the presenter last set by withPresenter; one instance is shared by all
   * six icons.
   */
  public static class MosaicClickListener implements android.view.View.OnClickListener{
    public MosaicEditPresenter value;
    public MosaicClickListener withPresenter(MosaicEditPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }

}
