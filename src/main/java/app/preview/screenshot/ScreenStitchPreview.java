/*
 * Manages the floating windows used to gather screenshots for a stitch: a thumbnail list at the
 * top right, a control panel at the bottom centre, and a one-time guide overlay. showWindows
 * attaches them once, guarded by isAttached, and starts a fresh URI list. addImage adds captures
 * to both imageUris and the thumbnail list. TouchCallback events from the panel start and stop
 * scrolling through StitchListener, toggle the stitch direction, open the scroll-mode popup, or
 * finish the session. Finishing opens the stitch editor for two or more images and the
 * single-image editor for one. removeWindows detaches everything and clears isAttached.
 */
package app.preview.screenshot;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.util.AppInfo;
import app.util.OverlayUtils;
import app.util.PrefUtils;
import app.util.ResUtils;
import app.util.ScreenUtils;
import app.util.XLogger;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.glide.ImageLoader;
import app.ui.builder.ModeSettings;
import app.ui.callback.TouchCallback;
import app.misc.AccessibilityUtil;
import app.misc.AnalyticsLogger;
import app.misc.ConfigUtil;
import app.misc.NavUtil;
import app.ui.widgets.OptionMenuPopup;

import pro.capture.screenshot.component.shot.ScreenshotStitchRecyclerView;
import pro.capture.screenshot.databinding.ViewScreenshotStitchControlBinding;
import pro.capture.screenshot.databinding.ViewScreenshotStitchNewbieBinding;
import pro.capture.screenshot.databinding.ViewScreenshotStitchPreviewBinding;
import pro.capture.screenshot.mvp.presenter.StitchPreviewPresenter;
import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.service.GlobalActionService;

/**
 * Manager the screenshot stitch view
 */
public class ScreenStitchPreview implements TouchCallback,
        ScreenshotStitchRecyclerView.RemoveListener,
        OptionMenuPopup.MenuItemListener {

    public final Context context;
    public final WindowManager windowManager;
    /**
     * Captured images in the order they were added; addImage, onRemove and clearImages keep it
     * matched with the thumbnail list. It holds at most 20 only if callers check canAddMore before
     * adding.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public final ViewScreenshotStitchPreviewBinding previewBinding;
    public final ViewScreenshotStitchControlBinding controlBinding;
    /**
     * Guide overlay binding. It is null when the "n_s_c" preference is already false, and becomes
     * null after onFling dismisses the guide.
     */
    public ViewScreenshotStitchNewbieBinding newbieBinding;
    /**
     * True between a successful showWindows and the next removeWindows; it stops the windows from
     * being added twice.
     */
    public boolean isAttached;
    public final StitchListener listener;
    /**
     * Three-entry scroll-mode popup, built on the first onRotateGesture. Index 2 is shown locked
     * and needs a purchase for non-premium users.
     */
    public final Lazy<OptionMenuPopup> scrollModeMenu = LazyKt.lazy(
            new Function0<OptionMenuPopup>() {
        @Override
        public OptionMenuPopup invoke() {
            return new OptionMenuPopup(
                    new ContextThemeWrapper(context, R.style.m),
                    new String[]{
                            ResUtils.getString(R.string.dz0),
                            ResUtils.getString(R.string.dyz),
                            ResUtils.getString(R.string.dyy)},
                    ScreenStitchPreview.this
            );
        }
    });

    public interface StitchListener {

        void onFinished();

        void onStopScroll();

        /**
         * Receives the scroll-mode index stored in ModeSettings' height, where 0 is the mode that
         * needs no accessibility service.
         */
        void onStartScroll(int height);
    }

    public ScreenStitchPreview(Context context, StitchListener l) {
        this.context = context;
        this.listener = l;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(context);

        ModeSettings modeSettings = new ModeSettings();
        StitchPreviewPresenter presenter = new StitchPreviewPresenter(this);
        // Each binding is inflated with no parent because its root is added directly to the window
        // manager as its own window.
        controlBinding = DataBindingUtil
                .inflate(inflater, R.layout.hi, null, false);
        previewBinding = DataBindingUtil
                .inflate(inflater, R.layout.hk, null, false);
        previewBinding.recyclerView.setOnRemoveListener(this);
        controlBinding.setPresenter(presenter);
        controlBinding.setItem(modeSettings);

        // The guide is inflated only until onFling turns this preference off, so it appears in at
        // most one session after that.
        if (PrefUtils.getBoolean("n_s_c", true)) {
            newbieBinding = DataBindingUtil.inflate(
                    inflater, R.layout.hj, null, false);
            newbieBinding.setPresenter(presenter);
        }
    }


    @Override
    public void onTouchDown() {
        XLogger.infoAndReport("ScreenStitchPrev", "add stitch");
        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "add");

        // The height field holds the scroll-mode index set by onItemChosen.
        int spacing = controlBinding.getItem().getHeight();

        // Mode 0 starts right away. Any other mode needs GlobalActionService to be enabled;
        // otherwise the accessibility settings page opens and no scrolling starts. For example,
        // mode 1 with the service off only opens that page.
        if (spacing == 0
                || AccessibilityUtil.isAccessibilityServiceEnabled(context,
                        GlobalActionService.class)) {
            listener.onStartScroll(spacing);

        } else {
            // Open accessibility settings page since service is not available now
            XLogger.infoAndReport("ScreenStitchPrev", "request accessibility permission");
            NavUtil.openAccessibilityRequest(context);
        }
    }

    @Override
    public void onTouchUp() {
        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "stopScroll");

        listener.onStopScroll();
    }

    @Override
    public void onDoubleTap() {
        XLogger.infoAndReport("ScreenStitchPrev", "done stitch");

        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "done");


        // Two or more images go to the stitch editor, with the spacing value that onLongPress
        // toggles as the direction. Exactly one goes to the single-image editor. With none, no
        // editor opens, but the windows are still removed and the session still finishes.
        if (imageUris.size() > 1) {
            NavUtil.openStitchEditor(context, imageUris, false,
                    controlBinding.getItem().getSpacing());
        } else if (imageUris.size() > 0) {
            NavUtil.openImageEditor(context, imageUris.get(0));
        }

        removeWindows();
        listener.onFinished();
    }

    @Override
    public void onFling() {
        try {
            // The exception is ignored when the guide window is not attached or the binding is
            // already null. Clearing the preference afterwards means the guide is never inflated
            // again.
            windowManager.removeViewImmediate(newbieBinding.getRoot());
        } catch (Exception ignore) {
        }

        newbieBinding = null;
        PrefUtils.put("n_s_c", Boolean.FALSE);
    }

    @Override
    public void onLongPress() {
        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "stitchDirection");

        ModeSettings settings = controlBinding.getItem();
        // Toggles between 0 and 1; any other stored value becomes 0.
        settings.setSpacing(settings.getSpacing() == 0 ? 1 : 0);
        XLogger.infoAndReport("ScreenStitchPrev", "set scroll direction: %s", settings.getSpacing());
    }

    /**
     * Add an image to preview list
     */
    public void addImage(Uri uri) {
        // Attaching the windows first matters: showWindows clears imageUris when it attaches, so
        // the first image after an attach starts a new list. A null uri only ensures the windows
        // are shown and refreshes the flag.
        showWindows();

        if (uri != null) {
            imageUris.add(uri);
            previewBinding.recyclerView.addImage(uri);
        }

        // The flag is true once there are at least two images.
        controlBinding.getItem().setFlag(imageUris.size() > 1);
    }

    public boolean canAddMore() {
        // addImage does not check this limit itself; callers must.
        return imageUris.size() < 20;
    }

    /**
     * Return scroll mode menu, check whether is the specify index is active
     *
     * @param index the index of the menu, start at 0
     */
    @Override
    public boolean isItemChecked(OptionMenuPopup menu, int index) {
        // The popup's check mark follows the stored stitch scroll mode from ConfigUtil.
        return ConfigUtil.getStitchScrollMode() == index;
    }

    /**
     * Handle scroll mode click
     *
     * @param index the menu index of view
     */
    @Override
    public void onItemChosen(OptionMenuPopup menu, int index) {
        // A locked choice opens the purchase screen and ends the stitch session through onPinch.
        // Index 0, or any index while the accessibility service is on, is stored as the scroll
        // mode. Otherwise the settings page opens and the method returns early without logging.
        // For example, index 2 for a non-premium user opens the purchase screen and closes the
        // windows.
        boolean unlockRequired = isUnlockRequired(index);

        if (unlockRequired) {
            NavUtil.openPurchase(context);
            onPinch();
        } else if (index == 0 || AccessibilityUtil.isAccessibilityServiceEnabled(
                context, GlobalActionService.class)) {
            controlBinding.getItem().setHeight(index);
        } else {
            XLogger.infoAndReport("ScreenStitchPrev", "request accessibility permission");
            NavUtil.openAccessibilityRequest(context);
            return;
        }

        XLogger.infoAndReport("ScreenStitchPrev", "set scroll mode: %s, need unlock: %s",
                index, unlockRequired);
    }

    @Override
    public boolean isItemLocked(OptionMenuPopup menu, int index) {
        return isUnlockRequired(index);
    }

    @Override
    public void onRemove(Uri data) {
        // Called when the thumbnail list drops an item; it removes the first matching URI so both
        // lists stay in step.
        imageUris.remove(data);
    }

    /**
     * Return whether is the unlock is required
     */
    public final boolean isUnlockRequired(int index) {
        // Only the third scroll mode is locked, and only for non-premium users.
        return !AppInfo.isPremium() && index == 2;
    }

    /**
     * Remove stitch windows
     */
    public void onRequestClose() {
        removeWindows();
    }

    /**
     * Remove stitch view from window
     */
    public final void removeWindows() {
        // Each removal has its own try so that one failure does not leave the other windows on
        // screen. isAttached is cleared even when a removal failed, so the next showWindows adds
        // the windows again.
        if (isAttached) {
            try {
                windowManager.removeViewImmediate(controlBinding.getRoot());
            } catch (Exception e) {
                XLogger.errorAndReport("ScreenStitchPrev", e, "remove control failed");
            }

            try {
                windowManager.removeViewImmediate(previewBinding.getRoot());
            } catch (Exception e) {
                XLogger.errorAndReport("ScreenStitchPrev", e, "remove list preview failed");
            }

            if (newbieBinding != null) {
                try {
                    windowManager.removeViewImmediate(newbieBinding.getRoot());
                } catch (Exception e) {
                    XLogger.errorAndReport("ScreenStitchPrev", e, "remove newbie failed");
                }
            }
        }

        isAttached = false;
    }

    /**
     * Hide stitch views
     */
    public void hideViews() {
        // INVISIBLE keeps both windows attached with their layout kept; the guide overlay is not
        // hidden.
        controlBinding.getRoot().setVisibility(View.INVISIBLE);
        previewBinding.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Show stitch views
     */
    public void refreshViews() {
        controlBinding.getRoot().setVisibility(View.VISIBLE);
        // The thumbnail list is shown only when at least one image exists, so an empty list never
        // shows as a blank strip.
        previewBinding.getRoot().setVisibility(
                imageUris.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPinch() {
        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "close");

        XLogger.infoAndReport("ScreenStitchPrev", "close stitch");
        removeWindows();
        listener.onFinished();
    }

    public void clearImages() {
        // Clears both lists together so thumbnails and URIs stay matched.
        imageUris.clear();
        previewBinding.recyclerView.clearItems();
    }

    public final void showWindows() {
        if (!isAttached) {
            // Show preview item list
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Thumbnail strip: wrap width, 80 dp tall, placed 12 dp in from the top-right corner.
            // FLAG_NOT_FOCUSABLE keeps key input with whatever window is behind it.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ScreenUtils.dpToPx(80.0F);
            layoutParams.type = OverlayUtils.getAppLayerType();
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParams.x = layoutParams.y = ScreenUtils.dpToPx(12.0F);

            windowManager.addView(previewBinding.getRoot(), layoutParams);

            // Show control panel
            layoutParams = new WindowManager.LayoutParams();
            // Control panel: sized to its content and placed 48 dp above the bottom centre.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.type = OverlayUtils.getAppLayerType();
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            layoutParams.y = ScreenUtils.dpToPx(48.0F);

            windowManager.addView(controlBinding.getRoot(), layoutParams);

            isAttached = true;
            // Each new attach starts with an empty URI list; the thumbnail list is not cleared
            // here.
            imageUris.clear();

            // Add newbie view if possible
            if (newbieBinding != null) {
                layoutParams = new WindowManager.LayoutParams();
                // The guide window covers the whole screen and loads its image only when it is
                // added.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.type = OverlayUtils.getAppLayerType();
                layoutParams.flags =
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.format = PixelFormat.TRANSLUCENT;
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                windowManager.addView(newbieBinding.getRoot(), layoutParams);

                ImageLoader.with(context)
                        .load(R.drawable.mj)
                        .into(newbieBinding.imageView);
            }

            AnalyticsLogger.logPageView("ScreenStitchPrev");
        }
    }

    @Override
    public void onRotateGesture() {
        AnalyticsLogger.logCategoryEvent("ScreenStitchPrev", "click", "scrollMode");

        // Show the scroll mode popup at the control panel
        int[] location = new int[2];
        // The popup's vertical offset is the panel's y position on screen, and the popup is
        // anchored to the panel's frame layout.
        controlBinding.getRoot().getLocationOnScreen(location);
        scrollModeMenu.getValue().setVerticalOffset(location[1]);
        scrollModeMenu.getValue().showAt(controlBinding.frameLayout);
    }


}
