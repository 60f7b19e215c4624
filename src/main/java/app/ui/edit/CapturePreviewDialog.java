/*
 * Shows a just-captured media item in a full-screen, dimmed dialog, loads a large ad sized from
 * the preview image, and sends button clicks to close, delete, edit or share that item.
 * Factory.newInstance must set captureItem before the dialog is shown. If the item is missing,
 * createContentView dismisses the dialog and returns null. Because onSaveInstanceState stores
 * nothing, a recreated dialog has no item and closes itself. Every click action that ends the
 * dialog goes through closeDialog, which also finishes the host activity, and ad listeners for the
 * placement key are cleared when the view is destroyed.
 */
package app.ui.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bravolia.module.kernel.viewbind.ViewBindingLazy;

import app.misc.NavUtil;
import app.model.MediaItem;

import ads.mediation.core.AdManager;
import ads.mediation.core.AdSize;
import ad.service.AdLoaderService;
import app.ui.binding.OnItemClickListener;
import app.ui.base.BaseDialogFragment;
import app.locator.ServiceLocator;
import app.util.DialogUtils;
import app.util.MediaFiles;
import app.util.ResUtils;
import app.util.ScreenUtils;
import app.util.ShareUtil;
import app.util.XLogger;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import pro.capture.screenshot.databinding.DialogCapturePreviewBinding;
import pro.capture.screenshot.pay.R;

public final class CapturePreviewDialog extends BaseDialogFragment implements OnItemClickListener {
    /**
     * Shared factory with no state of its own; callers use it instead of the constructor so that
     * captureItem is set.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * The lifecycle owner is wrapped in a Kotlin lazy, so getViewLifecycleOwner runs only when the
     * binding is first resolved through getBinding, not at construction.
     */
    public final Lazy<DialogCapturePreviewBinding> binding = new ViewBindingLazy<>(Reflection.getOrCreateKotlinClass(DialogCapturePreviewBinding.class), this, LazyKt.lazy(new ViewOwnerProvider(this)));
    /**
     * Assigned only by Factory.newInstance and never written to the saved state, so it is null
     * after the dialog is recreated.
     */
    public MediaItem captureItem;

    public final DialogCapturePreviewBinding getBinding() {
        return (DialogCapturePreviewBinding) this.binding.getValue();
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is not saved.
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside do not cancel the dialog, so it closes through the back handler or one
        // of the item buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialogInterface -> {
            CapturePreviewDialog.onDialogShow(dialogInterface);
        });
        return dialog;
    }

    public static final void onDialogShow(DialogInterface dialogInterface) {
        XLogger.info("CapturePreview, onDialogShow");
    }

    @Override
    public void onDestroyView() {
        // Uses the same placement key as both loadAd calls in createContentView.
        AdManager.getInstance(requireContext()).clearListener("capture_dialog_card_v2");
        super.onDestroyView();
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an item there is nothing to bind, so the dialog closes at once and no content
        // view is returned.
        if (this.captureItem == null) {
            dismiss();
            return null;
        }
        getBinding().setItem(this.captureItem);
        getBinding().setListener(this);
        final View view = getBinding().previewImage;
        // The ad is sized in dp from the preview button; its height is fixed unless in landscape.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NonNull View layoutView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first so that later relayouts do not load the ad
                    // again.
                    layoutView.removeOnLayoutChangeListener(this);
                    // Width is the preview width in dp minus 14, e.g. if pxToDp gives 360 the ad
                    // is 346 wide; orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where the
                    // height follows the preview instead of the fixed 250.
                    ServiceLocator.get(AdLoaderService.class).loadAd("capture_dialog_card_v2", AdSize.LARGE2, CapturePreviewDialog.this.getBinding().adContainer, null, new Point(((int) ScreenUtils.pxToDp(layoutView.getWidth())) - 14, layoutView.getContext().getResources().getConfiguration().orientation == 2 ? (int) ScreenUtils.pxToDp(layoutView.getHeight()) : 250));
                }
            });
        } else {
            // Same load as in the listener, done at once because the preview already has its
            // laid-out size.
            ServiceLocator.get(AdLoaderService.class).loadAd("capture_dialog_card_v2", AdSize.LARGE2, getBinding().adContainer, null, new Point(((int) ScreenUtils.pxToDp(view.getWidth())) - 14, view.getContext().getResources().getConfiguration().orientation == 2 ? (int) ScreenUtils.pxToDp(view.getHeight()) : 250));
        }
        return getBinding().getRoot();
    }

    @Override
    public void handleBackPressed() {
        closeDialog();
    }

    /**
     * Dismisses, then finishes the host activity if the fragment is still attached.
     */
    public final void closeDialog() {
        dismiss();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onItemClick(@NonNull View view, Object item) {
        // Clicks carrying null or a non-MediaItem object are ignored.
        MediaItem mediaItem = null;
        if (item instanceof MediaItem) {
            mediaItem = (MediaItem) item;
        }
        if (mediaItem == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dd:
                closeDialog();
                return;
            case R.id.de:
                // mediaItem is reassigned above, so it is not effectively final and the lambda
                // needs this separate final copy.
                MediaItem confirmedItem = mediaItem;
                // Nothing is deleted until the user confirms; cancelling leaves the preview open.
                DialogUtils.showConfirmDialog(requireContext(), ResUtils.getString(R.string.dsi), ResUtils.getString(R.string.dsh), (dialogInterface, i) -> {
                    onConfirmed(this, confirmedItem, dialogInterface, i);
                    return;
                });
                return;
            case R.id.df:
            // Both ids open the image editor for the same URI, then close the dialog.
            case R.id.dg:
                NavUtil.openImageEditor(requireContext(), mediaItem.getUri());
                closeDialog();
                return;
            case R.id.dh:
                ShareUtil.shareMedia(requireContext(), mediaItem.getMimeType(), mediaItem.getUri());
                closeDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Deletes the item's single URI with its MIME type, then closes the dialog and its activity;
     * the dialog interface and button index are not used.
     */
    public static final void onConfirmed(CapturePreviewDialog dialog, MediaItem item, DialogInterface dialogInterface, int i) {
        MediaFiles.deleteMedia(dialog.requireContext(), Collections.singletonList(item.getUri()), item.getMimeType(), null);
        dialog.closeDialog();
    }

    public static final class Factory {
        public Factory() {
        }

        public final CapturePreviewDialog newInstance(MediaItem mediaItem) {
            CapturePreviewDialog dialog = new CapturePreviewDialog();
            dialog.captureItem = mediaItem;
            return dialog;
        }
    }
}
