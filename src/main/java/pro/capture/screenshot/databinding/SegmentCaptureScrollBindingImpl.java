/*
 * Binds the scroll-capture segment's views to a ShareOptionsBuilder model and a
 * MainActivityPresenter. The setters and the three observable-field callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the model fields that the bits touch, and writes only the views that depend on
 * them. Together scrollChecked and scrollLocked decide whether the title is enabled. scrollLocked
 * alone sets the hint's and the switch's enabled state and the icon's alpha, and scrollSummary
 * fills the subtitle. The presenter gets clicks through one cached PresenterClickListener and also
 * acts as the switch's checked-change listener.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.builder.ShareOptionsBuilder;

import pro.capture.screenshot.mvp.presenter.MainActivityPresenter;
import pro.capture.screenshot.pay.R;

public class SegmentCaptureScrollBindingImpl extends SegmentCaptureScrollBinding {

  /**
   * Null, because the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Created on the first pass that has a non-null presenter and reused after that, so the
   * container and the row share one listener object.
   */
  public PresenterClickListener clickListener;

  // dirty bits: 0x1 model.scrollChecked, 0x2 model.scrollLocked, 0x4 model.scrollSummary,
  // 0x8 model, 0x10 presenter, 0x20 everything, 0x40/0x80 scrollLocked false/true,
  // 0x100/0x200 scrollChecked false/true
  public long dirtyFlags = -1L;

  /**
   * Taken from binding slot 0. No base-class field refers to this view.
   */
  public final FlexboxLayout chipContainer;

  /**
   * Taken from binding slot 2. Its alpha is 0.5 while scrolling is locked and 1.0 otherwise.
   */
  public final IconicsImageView iconView;

  public SegmentCaptureScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indexes 0 to 8. Slot 8 is filled by view id through sViewsWithIds, and the
    // rest come from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public SegmentCaptureScrollBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields: scrollChecked as 0, scrollLocked as 1 and scrollSummary as 2. These ids
    // match the updateRegistration calls in executeBindings().
    super(bindingComponent, root, 3, (TextView) bindings[6], (IconicsImageView) bindings[8],
      (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[5], (TextView) bindings[3],
      (LinearLayout) bindings[1], (SwitchCompat) bindings[4]);
    // Clears the binding tags once the views are mapped. The slot-8 view is found by id, so it is
    // not cleared here.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.container.setTag(null);
    this.hintView.setTag(null);
    this.chipContainer = (FlexboxLayout) bindings[0];
    this.chipContainer.setTag(null);
    this.iconView = (IconicsImageView) bindings[2];
    this.iconView.setTag(null);
    this.row.setTag(null);
    this.toggle.setTag(null);
    setRootTag(root);
    // Sets only 0x20, and that bit makes every branch of executeBindings() run.
    invalidateAll();
  }

  @Override
  public void setModel(ShareOptionsBuilder model) {
    this.mModel = model;
    synchronized (this) {
      // Bit 0x8 is part of every model mask (0x2f, 0x2b, 0x2a, 0x2c and 0x29), so a new model
      // refreshes every model-driven view.
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setPresenter(MainActivityPresenter presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      // Bit 0x10 is covered only by mask 0x30, so a new presenter resets the listeners and leaves
      // the model-driven views alone.
      dirtyFlags |= 16L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids here must stay in step with the updateRegistration slot numbers used in
    // executeBindings().
    switch (localFieldId) {
      case 0:
        return onChangeToggleChecked((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeRowEnabled((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeTitle((ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * A fieldId of 0 means the observable as a whole changed. Returning true asks the base class to
   * schedule a rebind, and any other fieldId is ignored.
   */
  public final boolean onChangeToggleChecked(ObservableBoolean ToggleChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeRowEnabled(ObservableBoolean RowEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, so the earlier bits are dropped. Bit 0x20 appears in every
      // mask tested in executeBindings, so the next pass rewrites every view.
      dirtyFlags = 32L;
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
    // For example, setVariable(21, builder) calls setModel and returns true, while setVariable(5,
    // x) changes nothing and returns false.
    boolean variableSet = true;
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
    // The bits are taken and cleared in one locked step. A change that arrives during the pass
    // sets fresh bits and triggers another pass, so it is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareOptionsBuilder model = this.mModel;
    MainActivityPresenter presenter = this.mPresenter;
    PresenterClickListener presenterClassOnClickAndroidViewViewAndroidW = null;
    ObservableBoolean modelScrollLocked;
    String summaryText;
    boolean scrollLockedGet;
    boolean scrollCheckedGet;
    float iconAlpha;
    boolean notScrollLocked;

    // 0x2f is the union of every model bit and 0x20. A pass caused only by a new presenter skips
    // all model reads.
    if ((dirtyFlags & 0x2fL) != 0) {

      // The mask includes scrollLocked's bit 0x2 because the title's enabled state needs
      // scrollChecked whenever scrollLocked changes.
      if ((dirtyFlags & 0x2bL) != 0) {
        ObservableBoolean modelScrollChecked = null;
        if (model != null) {
          // read model.scrollChecked
          modelScrollChecked = model.scrollChecked;
        }
        // This ties local slot 0 to the current model's field, so a later change calls
        // onChangeToggleChecked. When the model is null, null is passed and the slot stops
        // observing.
        updateRegistration(0, modelScrollChecked);

        scrollCheckedGet = false;
        if (modelScrollChecked != null) {
          // read model.scrollChecked.get()
          scrollCheckedGet = modelScrollChecked.get();
        }
        if ((dirtyFlags & 0x2bL) != 0) {
          if (scrollCheckedGet) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      } else {
        scrollCheckedGet = false;
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        modelScrollLocked = null;
        if (model != null) {
          // read model.scrollLocked
          modelScrollLocked = model.scrollLocked;
        }
        // This ties local slot 1 to scrollLocked, and onFieldChange routes changes on that slot to
        // onChangeRowEnabled.
        updateRegistration(1, modelScrollLocked);

        scrollLockedGet = false;
        if (modelScrollLocked != null) {
          // read model.scrollLocked.get()
          scrollLockedGet = modelScrollLocked.get();
        }
        if ((dirtyFlags & 0x2aL) != 0) {
          if (scrollLockedGet) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }

        // read !model.scrollLocked.get()
        notScrollLocked = !scrollLockedGet;
        // read model.scrollLocked.get() ? 0.5f : 1.0f
        iconAlpha = scrollLockedGet ? 0.5f : 1.0f;
      } else {
        // This path runs when only scrollChecked (0x1) or only scrollSummary (0x4) is dirty. The
        // defaults here are not applied to the hint, switch or icon, because the 0x2a block below
        // is skipped.
        modelScrollLocked = null;
        scrollLockedGet = false;
        iconAlpha = 0.0f;
        notScrollLocked = false;
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        ObservableField<String> modelScrollSummary = null;
        if (model != null) {
          // read model.scrollSummary
          modelScrollSummary = model.scrollSummary;
        }
        // This ties local slot 2 to the summary field, so that field's text changes come back
        // through onChangeTitle.
        updateRegistration(2, modelScrollSummary);

        summaryText = null;
        if (modelScrollSummary != null) {
          // read model.scrollSummary.get()
          summaryText = modelScrollSummary.get();
        }
      } else {
        summaryText = null;
      }
    } else {
      summaryText = null;
      modelScrollLocked = null;
      iconAlpha = 0.0f;
      scrollCheckedGet = false;
      scrollLockedGet = false;
      notScrollLocked = false;
    }
    // With a null presenter this block is skipped, the listener stays null, and the container, row
    // and switch listeners below are cleared.
    if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
      // read presenter::onClick
      PresenterClickListener presenterclassOnClickAndroidViewViewAndroidW =
          clickListener;
      if (presenterclassOnClickAndroidViewViewAndroidW == null) {
        presenterclassOnClickAndroidViewViewAndroidW = new PresenterClickListener();
        clickListener = presenterclassOnClickAndroidViewViewAndroidW;
      }
      presenterClassOnClickAndroidViewViewAndroidW = presenterclassOnClickAndroidViewViewAndroidW.withPresenter(presenter);
    }
    // the title's enabled state also needs model.scrollLocked when scrolling is checked
    if ((dirtyFlags & 0x200L) != 0) {
      if (model != null) {
        modelScrollLocked = model.scrollLocked;
      }
      // Bit 0x200 means scrollChecked read true. When only 0x1 was dirty, scrollLocked was not
      // read above, so it is read here for the title. Example: checked becomes true and locked is
      // true, so notScrollLocked is false and the title is disabled.
      updateRegistration(1, modelScrollLocked);

      if (modelScrollLocked != null) {
        scrollLockedGet = modelScrollLocked.get();
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        dirtyFlags |= !scrollLockedGet ? 0x40L : 0x80L;
      }
      notScrollLocked = !scrollLockedGet;
    }
    // read model.scrollChecked.get() && !model.scrollLocked.get()
    boolean titleEnabled = (dirtyFlags & 0x2bL) != 0 ? (scrollCheckedGet ? notScrollLocked : false) : false;
    // batch finished
    if ((dirtyFlags & 0x2bL) != 0) {

      // titleEnabled is scrollChecked && !scrollLocked. For example, checked true and locked false
      // gives true, and checked false gives false without reading scrollLocked.
      this.titleView.setEnabled(titleEnabled);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      // With no model or no summary field, the text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, summaryText);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // Both views get the same listener, or null when there is no presenter.
      this.container.setOnClickListener(presenterClassOnClickAndroidViewViewAndroidW);
      this.row.setOnClickListener(presenterClassOnClickAndroidViewViewAndroidW);
      // The presenter itself is the switch's checked-change listener. When it is null, the
      // listener is cleared.
      this.toggle.setOnCheckedChangeListener(presenter);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      this.hintView.setEnabled(notScrollLocked);
      this.toggle.setEnabled(notScrollLocked);
      // View.setAlpha exists only from API level 11, so older builds keep their current alpha.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {

        this.iconView.setAlpha(iconAlpha);
      }
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // Mask 0x29 leaves out scrollLocked's bit, so a change only to scrollLocked does not write
      // the checked state back to the switch.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, scrollCheckedGet);
    }
  }

  /**
   * Adapts the presenter's onClick to View.OnClickListener, so one object can be reused across
   * rebinds by swapping value.
   */
  public static class PresenterClickListener implements View.OnClickListener {
    public MainActivityPresenter value;

    public PresenterClickListener withPresenter(MainActivityPresenter onClickListeningPresenter) {
      this.value = onClickListeningPresenter;
      // Returning null for a null presenter lets the caller set no listener at all, instead of one
      // that would forward to null.
      return (onClickListeningPresenter == null) ? null : this;
    }

    @Override
    public void onClick(View view) {
      // Forwards the click to the presenter stored at the most recent rebind.
      this.value.onClick(view);
    }
  }

  static {
    ViewDataBinding.IncludedLayouts includedLayouts = null;

    SparseIntArray viewsWithIds = new SparseIntArray();
    // The view with id c8 is placed into binding slot 8, which the constructor passes to the base
    // class as the IconicsImageView argument.
    viewsWithIds.put(R.id.c8, 8);
    sViewsWithIds = viewsWithIds;
    sIncludes = includedLayouts;

  }

}
