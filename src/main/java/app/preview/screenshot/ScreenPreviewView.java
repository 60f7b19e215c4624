/*
 * Shows a captured bitmap in a crop view and turns the user's button choice into a saved, shared,
 * edited or stitched image. When floating, the view adds itself to the window manager as a
 * full-screen overlay; otherwise the caller places it. showBitmap loads the image, sets the first
 * crop rect, attaches or updates the window and loads an ad. Each action button goes through
 * saveImage, which records actionId and starts an asynchronous crop save. The result comes back
 * through setCropListener, which uses that actionId to pick the follow-up. Every close path
 * removes the window first and then calls the callback.
 */
package app.preview.screenshot;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bravolia.module.ad.view.AdContainerView;
import com.bravolia.module.photocrop.crop.CropImageView;

import ads.mediation.core.AdSize;
import ad.service.AdLoaderService;
import app.screenshot.model.ExcludeMode;
import app.screenshot.model.ScreenDecorStatus;
import app.locator.ServiceLocator;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.ImageUtil;
import app.util.OverlayUtils;
import app.util.PrefUtils;
import app.util.ResUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.XLogger;
import app.autostart.VendorSettingsFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.builder.FlagBuilder;
import app.ui.callback.CropCallback;
import app.ui.badge.BadgeManager;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.misc.CaptureExceptionHandler;
import app.misc.ConfigUtil;
import app.misc.FeatureFlags;
import app.misc.NavUtil;
import app.ui.widgets.OptionMenuPopup;

import pro.capture.screenshot.databinding.ViewScreenshotPreviewBinding;
import pro.capture.screenshot.mvp.presenter.ShotPreviewPresenter;
import pro.capture.screenshot.pay.R;

/**
 * A window host the screenshot preview view
 */
public class ScreenPreviewView extends FrameLayout implements CropCallback,
        AdContainerView.OnAdClickedListener, OptionMenuPopup.MenuItemListener {

    /**
     * Log and analytics tag, chosen once in the constructor from the floating flag, so events from
     * the overlay and embedded forms can be told apart.
     */
    public final String logTag;
    public boolean isFloating;
    public final ViewScreenshotPreviewBinding binding;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public PreviewCallback callback;
    /**
     * Full bounds of the current bitmap, set by showBitmap and reused by onItemChosen so the crop
     * can be recomputed when the export-bar mode changes.
     */
    public final Rect imageRect = new Rect();

    /**
     * Records which button started the last save; setCropListener reads it when the asynchronous
     * crop result arrives, so it must be set before saveCroppedImage is called.
     */
    public int actionId = 0;
    /**
     * Stays -1 until the first save and then holds the time that save started, so the logged cost
     * covers cropping and encoding.
     */
    public long startTime = -1L;
    /**
     * True only while this view is attached to windowManager; it guards removeFromWindow and makes
     * showBitmap choose between updateViewLayout and addView.
     */
    public boolean isAdded;
    /**
     * Bar-visibility status from the last showBitmap call, passed again to updateCropRect when a
     * new exclude mode is chosen from the menu.
     */
    public ScreenDecorStatus cropSettings;
    /**
     * The popup is built on first access, which is the first attachView call, and then reused.
     */
    public final Lazy<OptionMenuPopup> cropMenu = LazyKt.lazy(this::createCropMenu);

    public interface PreviewCallback {

        void onResult(Uri uri);

        void onClosed();
    }

    public ScreenPreviewView(Context context, PreviewCallback previewCallback) {
        this(context, previewCallback, true, true);
    }

    /**
     * When floating is false, no window manager or layout params are created, and every window
     * operation below is skipped. hasStitch only controls whether the stitch button is visible.
     */
    public ScreenPreviewView(Context context, PreviewCallback previewCallback, boolean floating,
            boolean hasStitch) {
        super(context);

        this.isFloating = floating;
        callback = previewCallback;
        logTag = floating ? "ScreenFloatPrev" : "ScreenPrev";
        ShotPreviewPresenter presenter = new ShotPreviewPresenter(this);

        // Inflate with the app theme applied
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(new ContextThemeWrapper(context,
                        R.style.m)), R.layout.hh,
                        this, false);
        binding.setPresenter(presenter);
        binding.setViewState(presenter.cropState);
        binding.adContainer.setOnAdClickedListener(this);

        // The badge appears only while the feature flag is on and the "n_s_s_f" preference is
        // still true. onCropStart sets that preference to false, so the badge is shown until the
        // stitch button is first used.
        if (hasStitch) {
            binding.layoutTwo.setVisibility(VISIBLE);
            if (FeatureFlags.isAutoScrollStitchEnabled() && PrefUtils
                    .getBoolean("n_s_s_f", true)) {
                BadgeManager.getInstance()
                        .showBadge(context, binding.layoutTwo, 3, 8);
            }
        }

        if (this.isFloating) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.type = OverlayUtils.getAppLayerType();
            // FLAG_NOT_FOCUSABLE is not set, so the overlay can take focus and receive the key
            // events that dispatchKeyEventPreIme handles.
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        }

        addView(binding.getRoot());
        // Semi-transparent black backdrop (alpha 0xdb) behind the preview content.
        setBackgroundColor(0xdb000000);
    }

    /**
     * Apply crop rect to cropView
     *
     * @param rect the crop rect
     */
    private void applyCropRect(Rect rect) {
        binding.clipView.setCropRect(rect);
    }

    /**
     * Create popup crop menu
     */
    private OptionMenuPopup createCropMenu() {
        return new OptionMenuPopup(new ContextThemeWrapper(getContext(), R.style.m),
                ExcludeMode.getLabels(), this);
    }

    /**
     * Save the cropped image for the given action
     */
    public final void saveImage(int actionId) {
        // Only the save action writes to a cache file; share, edit and stitch write to a temp
        // file.
        boolean isSave = actionId == R.id.e0;

        this.actionId = actionId;
        // The view-state flag is raised while a save runs and is lowered again only by showBitmap.
        binding.getViewState().setFlag(true);

        try {
            String format = ConfigUtil.getDefaultFormat();
            Uri saveUri = Uri
                    .fromFile(
                            isSave ? FileUtils.createCacheFile(format)
                                    : FileUtils.createTempFile(format));
            Bitmap.CompressFormat compressFormat = ImageUtil
                    .getCompressFormat(ConfigUtil.getDefaultFormat());
            int compressQuality = ConfigUtil.getDefaultQuality();

            startTime = System.currentTimeMillis();
            binding.clipView.saveCroppedImage(saveUri, compressFormat, compressQuality);

        } catch (Throwable e) {
            onSaveError(e);
        }
    }

    @Override
    public void onCropStart() {
        PrefUtils.put("n_s_s_f", Boolean.FALSE);
        BadgeManager.getInstance().hideBadgeForView(binding.layoutTwo, false);
        // The crop is reset before saving for the stitch action; the other actions save the user's
        // current crop.
        binding.clipView.resetCrop();

        saveImage(R.id.e2);
        AnalyticsLogger.logCategoryEvent(logTag, "click", "stitch");
    }

    @Override
    public void onCropEnd() {
        saveImage(R.id.dt);
        AnalyticsLogger.logCategoryEvent(logTag, "click", "edit");
    }

    @Override
    public void onCrop() {
        saveImage(R.id.e1);
        AnalyticsLogger.logCategoryEvent(logTag, "click", "share");
    }

    @Override
    public void onFlip() {
        saveImage(R.id.e0);
        AnalyticsLogger.logCategoryEvent(logTag, "click", "save");
    }

    @Override
    public void onRotate() {
        notifyClosed();
        AnalyticsLogger.logCategoryEvent(logTag, "click", "close");
    }

    public final void notifyClosed() {
        // The window is removed before the callback runs. The callback is read once into a local
        // because dismiss sets the field to null, after which closing notifies nobody.
        removeFromWindow();
        PreviewCallback callback = this.callback;
        if (callback != null) {
            callback.onClosed();
        }
    }

    /**
     * File saved successfully, notify user
     */
    public final void onSaveSuccess(Uri uri) {
        AnalyticsLogger.logCategoryEvent(logTag, "save", "success");
        AnalyticsLogger.logScreenCaptureError(logTag, "success", null);

        ToastUtils.showResToast(R.string.dyv);
    }

    /**
     * Get crop results callback
     */
    @Override
    public void setCropListener(CropImageView.CropResult result) {
        // The follow-up depends on actionId. Share, save and edit close the preview through
        // onClosed, while stitch hands the URI back through onResult. If actionId matches none of
        // them, logType stays null and only the log line runs.
        if (result.isSuccessful()) {
            String logType = null;
            if (actionId == R.id.e1) {
                NavUtil.shareImage(getContext(), ResUtils.getString(R.string.aw),
                        result.getUri().getPath());
                notifyClosed();
                logType = "share";

            } else if (actionId == R.id.e0) {
                onSaveSuccess(result.getUri());
                notifyClosed();
                logType = "save";

            } else if (actionId == R.id.dt) {
                NavUtil.openImageEditor(getContext(), result.getUri());
                notifyClosed();
                logType = "edit";

            } else if (actionId == R.id.e2) {
                finishWithUri(result.getUri());
                logType = "stitch";
            }

            // For example, a save started at 1000 ms and finished at 1350 ms logs a cost of 350.
            XLogger.infoAndReport(logTag, "save success, save type: %s, cost: %s", logType,
                    System.currentTimeMillis() - startTime);
        } else {
            // crop error
            onSaveError(result.getError());
        }
    }

    /**
     * Called when save error
     */
    public final void onSaveError(Throwable error) {
        XLogger.errorAndReport(logTag, error, "save failed");
        AnalyticsLogger.logCategoryEvent(logTag, "save", "failed");
        // handleCaptureError is given the context, the error and a fallback message string; its
        // return value is what gets logged as the error detail.
        AnalyticsLogger
                .logScreenCaptureError(logTag, "failed", CaptureExceptionHandler
                        .handleCaptureError(getContext(), error, ResUtils.getString(R.string.dym)));

        notifyClosed();
    }

    /**
     * Show the popup at crop button
     *
     * @param anchorView the button view
     */
    @Override
    public void attachView(View anchorView) {
        cropMenu.getValue().showAt(anchorView);

        AnalyticsLogger.logCategoryEvent(logTag, "click", "crop");
    }

    /**
     * Return the crop mode is active or selected in popup
     */
    @Override
    public boolean isItemChecked(OptionMenuPopup menu, int index) {
        // The menu index is compared directly with the stored mode, which works because
        // onItemChosen stores mode.ordinal() for ExcludeMode.fromIndex(index).
        return ConfigUtil.getExportBarMode() == index;
    }

    /**
     * No crop item is locked
     */
    @Override
    public boolean isItemLocked(OptionMenuPopup menu, int index) {
        return false;
    }

    /**
     * Handle crop item clicks
     */
    @Override
    public void onItemChosen(OptionMenuPopup menu, int index) {
        ExcludeMode mode = ExcludeMode.fromIndex(index);

        // The mode is persisted first, so later showBitmap calls start with it, and then the crop
        // is recomputed from the last bitmap bounds and bar status.
        ConfigUtil.setExportBarMode(mode.ordinal());
        updateCropRect(mode, cropSettings, imageRect);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // In floating mode every key is consumed, not just back: a down event starts tracking and
        // the matching up event closes the preview. If there is no dispatcher state, or the view
        // is not floating, the event goes to the normal handling.
        if (isFloating) {
            final KeyEvent.DispatcherState state = getKeyDispatcherState();

            if (state != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    state.startTracking(event, this);
                    return true;
                } else if (KeyEvent.ACTION_UP == event.getAction()) {
                    notifyClosed();
                    return true;
                }
            }
        }

        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Set preview image bitmap
     */
    public void showBitmap(Bitmap imageBitmap, ScreenDecorStatus settings) {
        FlagBuilder builder = binding.getViewState();
        builder.setFlag(false);

        // Reset image rect
        imageRect.set(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
        binding.clipView.setImageBitmap(imageBitmap);

        // A null status is replaced by one with both flags false.
        if (settings == null) {
            settings = new ScreenDecorStatus(false, false);
        }

        cropSettings = settings;
        updateCropRect(ExcludeMode.fromIndex(ConfigUtil.getExportBarMode()), settings, imageRect);

        // Offset the icon by the status bar height where needed
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.O)) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) binding.iconImage.getLayoutParams();
            int height = ScreenUtils.getStatusBarHeight();
            if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                marginLayoutParams.topMargin = height;

            } else if (VendorSettingsFactory.INSTANCE.create().getSettingsStatus(getContext()) == 0) {
                marginLayoutParams.topMargin = height;

            } else {
                marginLayoutParams.topMargin = 0;
            }
        }


        // Add to window if is floating window
        if (isFloating) {
            // Already added to window, just update the layout
            if (isAdded) {
                windowManager.updateViewLayout(this, layoutParams);
            } else {
                // The view is removed first in case it is still attached although isAdded says
                // otherwise; the exception thrown when it is not attached is ignored. This keeps
                // addView from failing on a view that is already present.
                try {
                    windowManager.removeViewImmediate(this);
                } catch (Exception ignore) {
                }

                windowManager.addView(this, layoutParams);
                isAdded = true;
            }
        }

        // Load AD if needed
        if (AppInfo.isPremium()) {
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(GONE);
        } else {
            ServiceLocator.get(AdLoaderService.class)
                    .loadAd("shot_ads_case_v2", AdSize.SMALL, binding.adContainer,
                            null, null);
        }

        // Log page view
        AnalyticsLogger.logPageView(logTag);
    }

    /**
     * Remove all views added in window
     */
    public void dismiss() {
        removeFromWindow();
        BadgeManager.getInstance().hideBadgeForView(binding.layoutTwo, false);
        ServiceLocator.get(AdLoaderService.class)
                .showLoadedAd("shot_ads_case_v2");
        // With the callback cleared, later close paths still remove the window but notify no one.
        callback = null;
    }

    /**
     * Remove the window and dismiss the layout
     */
    public void removeFromWindow() {
        // Non-floating views are never in the window manager, so nothing happens for them. If
        // removal throws, isAdded stays true.
        if (isFloating && isAdded) {
            try {
                windowManager.removeViewImmediate(this);
                isAdded = false;

            } catch (Exception e) {
                XLogger.errorAndReport(logTag, e, "remove failed");
            }
        }
    }

    /**
     * Update current available crop rect
     */
    public final void updateCropRect(ExcludeMode mode, ScreenDecorStatus status, Rect rect) {
        // The bounds are copied so that excludeSystemBars cannot change the imageRect field. When
        // the view is not floating, the rotation is taken as ROTATION_0.
        Rect imageRect = new Rect(rect);
        // A bar is cut out only when the mode asks for it and the capture status does not mark
        // that bar as hidden.
        Rect cropRect = AppMiscUtil.excludeSystemBars(imageRect, windowManager != null
                ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0,
                ExcludeMode.isStatusBarExcluded(mode) && !status.isStatusBarHidden(),
                ExcludeMode.isNavBarExcluded(mode) && !status.isNavBarHidden());

        // The returned rect's right and bottom are read as width and height and turned into
        // absolute edges. For example, (0, 80, 1080, 2100) becomes (0, 80, 1080, 2180).
        cropRect.set(cropRect.left, cropRect.top, cropRect.left + cropRect.right,
                cropRect.top + cropRect.bottom);

        // Posted to the crop view's queue so it runs after pending work there, such as handling
        // the bitmap set just before.
        binding.clipView.post(() -> applyCropRect(cropRect));
    }

    /**
     * Finish and return to the caller
     */
    public final void finishWithUri(Uri uri) {
        removeFromWindow();
        // Reports the result through onResult instead of onClosed, so the caller gets the stitch
        // image.
        callback.onResult(uri);
    }

    @Override
    public void onBackPressed() {
        notifyClosed();
    }
}
