/*
 * Binds the photo sticker fragment's select view to an items list and a PhotoStickerPresenter.
 * setItems and setPresenter store their argument, set a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits and passes the items and presenter to the
 * select view only when their masks match. setModel stores nothing. The included confirm segment
 * is invalidated, queried for pending work, given the lifecycle owner and executed alongside this
 * binding.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.model.ListItem;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.mvp.presenter.PhotoStickerPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.HorizontalSelectView;

/**
 * Dirty bits: 0x1 confirm segment changed, 0x4 presenter set, 0x8 items set, 0x10 full rebind from
 * invalidateAll.
 */
public class FragmentPhotoStickerBindingImpl extends FragmentPhotoStickerBinding  {

  /**
   * Three binding slots; the root at slot 0 includes the confirm segment layout, whose binding
   * goes to slot 2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[] {"segment_edit_confirm"},
        new int[] {2},
        new int[] {R.layout.g4});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout rootLayout;

  // local field ids
  // location: segment_edit_confirm
  private static final int OLD_CONFIRMBINDINGCONFIRM = 0;

  // dirty flag
  public long dirtyFlags = -1L;

  public FragmentPhotoStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns the three mapped objects that the second constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentPhotoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, matching OLD_CONFIRMBINDINGCONFIRM.
    super(bindingComponent, root, 1
        , (SegmentEditConfirmBinding) bindings[2]
        , (HorizontalSelectView) bindings[1]
        );
    setContainedBinding(this.confirmBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit 0x10 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x10L;
    }
    // The confirm segment is invalidated too, so a full rebind also refreshes its views.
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
    switch (localFieldId) {
      // Only the confirm segment slot is routed; any other slot returns false.
      case OLD_CONFIRMBINDINGCONFIRM :
        return onConfirmBindingConfirmChanged((SegmentEditConfirmBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onConfirmBindingConfirmChanged(SegmentEditConfirmBinding OldConfirmBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // No mask in executeBindings() includes 0x1; the bit only makes hasPendingBindings report
          // pending changes.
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
    // Id 21 reaches setModel, which keeps nothing; id 9 goes to setPresenter and id 6 to setItems.
    // Other ids return false.
    if (21 == variableId) {
      setModel((TextStyleBuilder) variable);
    }
    else if (9 == variableId) {
      setPresenter((PhotoStickerPresenter) variable);
    }
    else if (6 == variableId) {
      // The cast is unchecked, so a non-List argument fails here, while a wrong element type
      // surfaces only where the list is read.
      setItems((List<ListItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(TextStyleBuilder Model) {
  }

  @Override
  public void setItems(List<ListItem> Items) {
    this.items = Items;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setPresenter(PhotoStickerPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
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
    PhotoStickerPresenter presenter = this.presenter;
    List<ListItem> items = this.items;

    // Mask 0x18 is a new items list or a full rebind. On the first pass, items may still be null
    // and is passed as is.
    if ((dirtyFlags & 0x18L) != 0) {
      this.selectView.setItems(items);
    }
    // Mask 0x14 is a new presenter or a full rebind. For example, setItems alone sets 0x8, which
    // matches 0x18 but not 0x14, so only the items are resent.
    if ((dirtyFlags & 0x14L) != 0) {
      this.selectView.setPresenter(presenter);
    }
    // included bindings
    ViewDataBinding.executeBindingsOn(this.confirmBinding);
  }
}
