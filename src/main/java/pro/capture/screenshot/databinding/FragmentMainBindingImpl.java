package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.builder.ShareOptionsBuilder;

import d.l.e_2;
import d.l.h_2;
import d.l.l.d_2;
import d.r.r;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

/**
 * Binds the main fragment. Dirty bits: 0x1 model.flag changed, 0x2 model set, 0x4 presenter set,
 * 0x8 full rebind from x0. dirtyFlags starts at -1 until the constructor's x0 call sets it to 0x8.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

  public static final ViewDataBinding.g_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.g_2(7);
    // Included layouts for slot 3, matched by position: each name, binding index 4 to 6 and layout
    // id line up, so the three arrays must keep the same order.
    sIncludes.a(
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

  public FragmentMainBindingImpl(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.J0(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentMainBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, matching the single slot OLD_MODELFLAG.
    super(bindingComponent, root, 1
        , (IconicsImageView) bindings[1]
        );
    // Slots 0 to 3 follow the layout's view order; slot 1 is the icon handed to the parent
    // constructor.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.switchSegment = (SegmentMainSwitchBinding) bindings[4];
    a1(this.switchSegment);
    this.formatSegment = (SegmentMainFormatBinding) bindings[5];
    a1(this.formatSegment);
    this.moreSegment = (SegmentMainMoreBinding) bindings[6];
    a1(this.moreSegment);
    this.iconView.setTag(null);
    e1(root);
    x0();
  }

  /**
   * 0x8 is part of every mask x() tests (0xb, 0xc, 0xa), so every view is rebound; the three
   * segments are reset as well.
   */
  @Override
  public void x0() {
    synchronized(this) {
      this.dirtyFlags = 0x8L;
    }
    switchSegment.x0();
    formatSegment.x0();
    moreSegment.x0();
    X0();
  }

  /**
   * Own flags are read under the lock, then each segment is asked outside it; one dirty segment
   * makes the whole binding dirty.
   */
  @Override
  public boolean q0() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (switchSegment.q0()) {
      return true;
    }
    if (formatSegment.q0()) {
      return true;
    }
    if (moreSegment.q0()) {
      return true;
    }
    return false;
  }

  @Override
  public void c1(r lifecycleOwner) {
    super.c1(lifecycleOwner);
    switchSegment.c1(lifecycleOwner);
    formatSegment.c1(lifecycleOwner);
    moreSegment.c1(lifecycleOwner);
  }

  /**
   * Only slot OLD_MODELFLAG is routed; any other slot reports no change.
   */
  @Override
  public boolean R0(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case OLD_MODELFLAG :
        return onModelChanged((h_2) object, fieldId);
    }
    return false;
  }
  public final boolean onModelChanged(h_2 OldModel, int fieldId) {
    // Only field id 0 counts as a change of model.flag; other ids return false and leave the flags
    // alone.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Variable ids: 21 is the model, 9 the presenter; anything else returns false.
   */
  @Override
  public boolean k1(int variableId, Object variable) {
    boolean variableSet = true;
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
    i(21);
    super.X0();
  }

  public void setPresenter(MainActivityPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    i(9);
    super.X0();
  }

  @Override
  public void x() {
    long dirtyFlags = 0;
    // Flags are taken and cleared together under the lock, so a setter racing with this pass
    // raises bits for the next pass rather than losing them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareOptionsBuilder model = this.model;
    MainActivityPresenter presenter = this.presenter;
    PresenterClickListener presenterOnClick = null;
    String titleText = null;

    // Mask 0xb = flag changed, model set or full rebind. A null model or flag reads as false and
    // gives R.string.e0d; true gives R.string.e0c.
    if ((dirtyFlags & 0xbL) != 0) {
      h_2 modelFlag = null;
      boolean modelFlagValue = false;
      if (model != null) {
        // read model.flag
        modelFlag = model.flag;
      }
      y1(0, modelFlag);
      if (modelFlag != null) {
        modelFlagValue = modelFlag.j();
      }
      dirtyFlags |= modelFlagValue ? 32L : 16L;
      titleText = titleView.getResources().getString(modelFlagValue ? R.string.e0c : R.string.e0d);
    }
    // With a null presenter presenterOnClick stays null, so the icon loses its listener and the
    // segments receive null.
    if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
      if (clickHandler == null) {
        clickHandler = new PresenterClickListener();
      }
      presenterOnClick = clickHandler.withPresenter(presenter);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      d_2.b(this.titleView, titleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // set presenter on segments
      this.switchSegment.setPresenter(presenter);
      this.formatSegment.setPresenter(presenter);
      this.moreSegment.setPresenter(presenter);
      this.iconView.setOnClickListener(presenterOnClick);
    }
    // Mask 0xa: only a new model or a full rebind pushes the model down; a flag change alone does
    // not.
    if ((dirtyFlags & 0xaL) != 0) {
      // set model on segments
      this.switchSegment.setItem(model);
      this.formatSegment.setModel(model);
      this.moreSegment.setItem(model);
    }
    // included bindings
    ViewDataBinding.A(this.switchSegment);
    ViewDataBinding.A(this.formatSegment);
    ViewDataBinding.A(this.moreSegment);
  }

  /**
   * One instance is reused across rebinds; withPresenter swaps the target and returns null for a
   * null presenter so no listener is installed.
   */
  public static class PresenterClickListener implements android.view.View.OnClickListener{
    public MainActivityPresenter value;
    public PresenterClickListener withPresenter(MainActivityPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The instance is shared, so value is whichever presenter was last passed to withPresenter.
      this.value.onClick(arg0); 
    }
  }

}
