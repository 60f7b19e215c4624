/*
 * Binds a MediaItem and an OnItemClickListener to a preview dialog layout. The item's uri is
 * loaded into previewImage, and its mime type decides whether videoIcon is visible. Five click
 * callbacks route taps on the edit, delete, share, close and preview views to the listener. The
 * second constructor casts the ten-slot array from mapBindings into the base-class fields and
 * builds the callbacks, each a ClickCallback with its own source id. The setters and invalidateAll
 * raise bits in dPendingRebindFlags under synchronized (this). executeBindings takes and clears
 * those bits in one step before it touches any view.
 */
package pro.capture.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.binding2.ImageBindingsKt;
import app.ui.binding2.ViewBindingsKt;
import app.ui.binding.OnItemClickListener;
import app.res.media.MediaType;

import pro.capture.screenshot.binding.callback.ClickCallback;
import app.model.MediaItem;
import pro.capture.screenshot.pay.R;

public class DialogCapturePreviewBindingImpl extends DialogCapturePreviewBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is passed as the RelativeLayout argument, slot 8 as the MaterialCardView argument
        // and slot 9 as the ad container.
        sViewsWithIds.put(R.id.dz, 7);
        sViewsWithIds.put(R.id.dy, 8);
        sViewsWithIds.put(R.id.ba, 9);
    }

    // views
    public final android.widget.FrameLayout rootLayout;
    /**
     * Not exposed by the base class; it is shown only when the item's mime type is video.
     */
    public final com.mikepenz.iconics.view.IconicsImageView videoIcon;
    public final android.view.View.OnClickListener mControl2;
    public final android.view.View.OnClickListener mControl5;
    public final android.view.View.OnClickListener mControl3;
    public final android.view.View.OnClickListener mControl1;
    public final android.view.View.OnClickListener mControl4;

    // bit 0: item, bit 1: listener, bit 2: rebind everything
    public long dPendingRebindFlags = -1L;

    public DialogCapturePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DialogCapturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.bravolia.module.ad.view.AdContainerView) bindings[9]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[1]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[6]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.mikepenz.iconics.view.IconicsImageView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
        );
        // The tags are cleared because they only serve mapBindings while it locates views.
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.previewImage.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoIcon = (com.mikepenz.iconics.view.IconicsImageView) bindings[3];
        this.videoIcon.setTag(null);
        setRootTag(root);
        // listeners
        mControl2 = new ClickCallback(this, 5);
        // Together with the line above, the callbacks carry source ids 5, 3, 4, 1 and 2.
        // executeBindings attaches them so that editButton reports 1, previewImage 2, closeButton
        // 3, shareButton 4 and deleteButton 5.
        mControl5 = new ClickCallback(this, 3);
        mControl3 = new ClickCallback(this, 4);
        mControl1 = new ClickCallback(this, 1);
        mControl4 = new ClickCallback(this, 2);
        // Sets only bit 2, which executeBindings treats as a full rebind of both the listeners and
        // the item views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the item and 19 is the listener, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setItem((MediaItem) variable);
        } else if (19 == variableId) {
            setListener((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MediaItem Item) {
        // Stored outside the lock; executeBindings reads mItem only after it has taken the flags.
        this.mItem = Item;
        synchronized (this) {
            dPendingRebindFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListener(OnItemClickListener Listener) {
        // No view depends on the listener: bit 1 triggers a pass that changes nothing, and the new
        // listener takes effect because the callbacks read mListener at click time.
        this.mListener = Listener;
        synchronized (this) {
            dPendingRebindFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dPendingRebindFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass.
            dPendingRebindFlags = 0;
        }
        MediaItem modelItem = mItem;
        boolean modelItemMimeTypeVideo = false;
        android.net.Uri modelItemUri = null;
        MediaType modelItemMimeType = null;

        // 0x5 covers bit 0 (item) and bit 2 (all). For example, flags of 0x2 from setListener
        // alone skip both view updates, while 0x1 reloads the image without reattaching the
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves the uri and the mime type null, so loadImage receives null and
            // isVideo is called with null.
            if (modelItem != null) {
                // read item.mimeType
                modelItemMimeType = modelItem.getMimeType();
                // read item.uri
                modelItemUri = modelItem.getUri();
            }

            modelItemMimeTypeVideo = MediaType.isVideo(modelItemMimeType);
        }
        // Listeners are attached only on a full rebind, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editButton.setOnClickListener(mControl1);
            this.deleteButton.setOnClickListener(mControl2);
            this.shareButton.setOnClickListener(mControl3);
            this.previewImage.setOnClickListener(mControl4);
            this.closeButton.setOnClickListener(mControl5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the values computed in the first 0x5 block; both blocks test the same bits, so
            // the values are always set before they are read here.
            ImageBindingsKt.loadImage(this.previewImage, modelItemUri);
            ViewBindingsKt.setVisible(this.videoIcon, modelItemMimeTypeVideo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dPendingRebindFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dPendingRebindFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 5: {
                MediaItem item = mItem;
                OnItemClickListener listener = mListener;
                // A null listener makes the click a no-op; the item may still be null and is
                // passed on as it is.
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                MediaItem item = mItem;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                MediaItem item = mItem;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                MediaItem item = mItem;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                MediaItem item = mItem;
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
