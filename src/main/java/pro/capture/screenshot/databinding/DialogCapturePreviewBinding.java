/*
 * Base binding for a preview dialog layout. It exposes the ad container, the preview image and
 * four icon buttons as final fields. It also holds the two layout variables: the MediaItem being
 * shown and the OnItemClickListener that receives clicks. Subclasses implement setItem and
 * setListener to store these values and schedule a rebind. The static inflate methods return the
 * binding that inflateInternal creates for the layout, cast to this type.
 */
package pro.capture.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.OnItemClickListener;

import app.model.MediaItem;
import pro.capture.screenshot.pay.R;

public abstract class DialogCapturePreviewBinding extends ViewDataBinding {

    /**
     * Subclasses read this at click time rather than at bind time, so it may be null; when it is
     * null, clicks do nothing.
     */
    public OnItemClickListener mListener;
    /**
     * The item whose uri and mime type drive the preview image and the video icon; it is also
     * passed to the listener on each click.
     */
    public MediaItem mItem;
    public final com.bravolia.module.ad.view.AdContainerView adContainer;
    public final com.mikepenz.iconics.view.IconicsImageView editButton;
    public final com.mikepenz.iconics.view.IconicsImageView deleteButton;
    public final com.mikepenz.iconics.view.IconicsImageView shareButton;
    public final androidx.appcompat.widget.AppCompatImageView previewImage;
    public final com.mikepenz.iconics.view.IconicsImageView closeButton;

    public DialogCapturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bravolia.module.ad.view.AdContainerView adContainer
            , com.mikepenz.iconics.view.IconicsImageView editButton
            , com.mikepenz.iconics.view.IconicsImageView deleteButton
            , com.mikepenz.iconics.view.IconicsImageView shareButton
            , androidx.appcompat.widget.AppCompatImageView previewImage
            , com.mikepenz.iconics.view.IconicsImageView closeButton
            , com.google.android.material.card.MaterialCardView previewCard
            , android.widget.RelativeLayout featureLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.previewImage = previewImage;
        this.closeButton = closeButton;
    }

    /**
     * Implementations store the listener and raise its own dirty bit, separate from the item's.
     */
    public abstract void setListener(OnItemClickListener Listener);

    /**
     * Implementations store the item and raise the bit that makes executeBindings reload the
     * image.
     */
    public abstract void setItem(MediaItem Item);

    public static DialogCapturePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component returned by
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCapturePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding created for the inflated layout; the cast throws if that binding is
        // not a DialogCapturePreviewBinding.
        return (DialogCapturePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bc, root, attachToRoot, component);
    }
}
