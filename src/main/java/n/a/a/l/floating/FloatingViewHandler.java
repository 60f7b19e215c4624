/*
 * Runs the floating capture bubble on top of a FloatingViewManager and routes bubble gestures and
 * capture lifecycle events between the listener, a single-image preview and a stitch preview.
 * Non-stitch captures hide the bubble on start and show it again on stop or result. Stitch
 * captures instead hide and refresh the stitch views, and their images are kept only while the
 * shared stitching flag is set. Automatic scrolling runs through one delayed message on a
 * main-thread Handler, which hands off to the accessibility service. The constructor registers a
 * forever observer on the global action channel, so destroy must be called to unregister it and
 * cancel pending messages.
 */
package n.a.a.l.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.preview.screenshot.ScreenPreviewView;
import app.preview.screenshot.ScreenStitchPreview;
import app.misc.AccessibilityUtil;
import app.capture.core.util.AppSettings;
import app.misc.NavUtil;

import androidx.lifecycle.Observer;

import event.bus.EventBus;

import kotlin.text.StringsKt;

import app.screenshot.model.CaptureMode;
import app.screenshot.model.ScreenDecorStatus;
import app.floating.FloatingViewManager;
import app.floating.bubble.FloatingBubble;
import app.floating.FloatingViewListener;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.XLogger;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.service.GlobalActionService;
import pro.capture.screenshot.widget.FloatingImageView;

/**
 * Shows the floating capture bubble and drives the stitch previews and the automatic scrolling.
 */
public final class FloatingViewHandler implements FloatingBubbleController, FloatingBubble.BubbleListener,
    FloatingViewManager.Callback, ScreenPreviewView.PreviewCallback, ScreenStitchPreview.StitchListener,
    Handler.Callback {
    private static final String TAG = "FloatingViewHandlerEx";

    /**
     * At most one of these is ever queued, because scheduleAutoScroll removes any earlier one
     * before posting.
     */
    private static final int MSG_START_AUTO_SCROLL = 1000;

    /**
     * The orientation value is appended to this prefix; addBubble reads the entries with suffixes
     * "1" and "2".
     */
    private static final String KEY_LAST_FLOAT_BUBBLE_POS = "cs_l_b_ps_";

    public final Context context;
    public final FloatingViewManager floatController;
    public final ScreenPreviewView stitchHelper;
    public final ScreenStitchPreview scrollHelper;
    public final FloatingViewListener listener;
    public final Handler handler;

    public FloatingBubble bubble;
    /**
     * Set by onStartScroll, cleared by onStopScroll and onFinished; while false, onCaptureResult
     * drops stitch images.
     */
    public boolean stitching;

    public FloatingViewHandler(Context context, FloatingViewListener listener) {
        this.context = context;
        this.floatController = new FloatingViewManager(context, this);
        this.listener = listener;
        // Bound to the main looper with this class as callback, so handleMessage runs on the main
        // thread whatever thread schedules the scroll.
        this.handler = new Handler(Looper.getMainLooper(), this);

        floatController.setDisplayMode(1);
        floatController.setFixedTrashIcon(R.drawable.ho);
        floatController.setActionTrashIcon(R.drawable.hp);
        stitchHelper = new ScreenPreviewView(context, this);
        scrollHelper = new ScreenStitchPreview(context, this);

        // observeForever has no lifecycle owner, so this instance stays registered on the channel
        // until destroy removes eventObserver.
        EventBus.getChannel("GlobalActionServiceEvent").observeForever(eventObserver);
        XLogger.infoAndReport(TAG, "init");
    }

    @Override
    public boolean onBubbleClicked(FloatingBubble floatBubble) {
        listener.onSingleTap();
        return true;
    }

    @Override public boolean onBubbleDoubleClicked(FloatingBubble floatBubble) {
        listener.onDoubleTap();
        return true;
    }

    @Override public void onBubbleRemoved(View view) {
        floatController.removeAllViews();
        listener.onStopped();
    }

    @Override public void onTouchFinished(View view, boolean post, int x, int y) {
        // Remember the last bubble position for the current orientation
        if (!post) {
            // Negative coordinates are clamped, e.g. x=-5, y=300 is stored as "0,300"; when post
            // is true nothing is stored.
            PrefUtils.putString(KEY_LAST_FLOAT_BUBBLE_POS + ScreenUtils.getOrientation(), (Math.max(0,x) + "," + Math.max(0, y)));
        }
    }

    @Override public void onRestoreBubble() {
        setBubbleVisible(true);
    }

    @Override public void onStopScroll() {
        stitching = false;
        stopAutoScroll("stitch stop");
    }

    /**
     * Type 0 requests one stitch capture right away through startScroll(20); any other type
     * schedules the auto scroll with no delay, unless one is already queued, so repeated requests
     * do not restart the timer.
     */
    @Override public void onStartScroll(int type) {
        stitching = true;
        if (type == 0) {
            startScrollDefault();
        } else {
            if (handler.hasMessages(MSG_START_AUTO_SCROLL)) {
                XLogger.infoAndReport(TAG, "full auto scroll request in progressing");
            } else {
                scheduleAutoScroll(0);
            }
        }
    }

    /**
     * Replaces everything in the stitch preview with this single uri, then hides the bubble while
     * that preview is showing.
     */
    @Override public void onResult(Uri uri) {
        scrollHelper.clearImages();
        scrollHelper.addImage(uri);
        scrollHelper.refreshViews();

        setBubbleVisible(false);
    }

    @Override public void onClosed() {
        // The preview was closed without a result: the bubble comes back.
        setBubbleVisible(true);
    }

    @Override public void onFinished() {
        stitching = false;
        stopAutoScroll("stitch close");
        setBubbleVisible(true);
    }

    /**
     * A preview with a null bitmap leaves the bubble as onCaptureStart left it, hidden. In stitch
     * scroll mode 2 each added image queues the next scroll one second later, which chains the
     * pages until the stitch is stopped.
     */
    @Override public void onCaptureResult(
        CaptureMode mode, Bitmap bitmap, Uri uri) {
        if (mode.isPreview()) {
            if (bitmap != null) {
                stitchHelper.showBitmap(bitmap, getDecorStatus());
                setBubbleVisible(false);
            }
        } else if (mode.isStitch()) {
            if (uri != null) {
                if (stitching) {
                    scrollHelper.addImage(uri);
                    scrollHelper.refreshViews();

                    if (AppSettings.getStitchScrollMode() == 2)
                        scheduleAutoScroll(1000);
                } else {
                    XLogger.infoAndReport(TAG, "stitch not start, ignore");
                }
            }
        } else {
            setBubbleVisible(true);
        }
    }

    /**
     * Each branch is undone by the matching branch of onCaptureStop: stitch views are hidden then
     * refreshed, the bubble is hidden then shown.
     */
    @Override public void onCaptureStart(CaptureMode mode) {
        if (mode.isStitch()) {
            scrollHelper.hideViews();
        } else {
            setBubbleVisible(false);
        }
    }

    @Override public void onCaptureStop(CaptureMode mode) {
        if (mode.isStitch()) {
            scrollHelper.refreshViews();
        } else {
            setBubbleVisible(true);
        }
    }

    @Override public void destroy() {
        XLogger.infoAndReport(TAG, "destroy");
        EventBus.getChannel("GlobalActionServiceEvent").removeObserver(eventObserver);

        // A null token removes every queued message and callback, so no auto scroll can start
        // after teardown.
        handler.removeCallbacksAndMessages(null);
        floatController.removeAllViews();
        stitchHelper.dismiss();
        scrollHelper.onRequestClose();
        // Dropping the reference makes isBubbleShown return false and setBubbleVisible a no-op
        // afterwards.
        bubble = null;
    }

    @Override public boolean isBubbleShown() {
        return bubble != null && bubble.isAttachedToWindow();
    }

    @Override public ScreenDecorStatus getDecorStatus() {
        return new ScreenDecorStatus(floatController.getStatusBarHeight(), floatController.getNavigationBarHeight());
    }

    @Override public void addBubble(int color, int alpha, int size, boolean autoHide, boolean locked) {
        XLogger.infoAndReport(TAG, "addBubble");
        // Removing the old view first keeps a single bubble attached when addBubble is called
        // twice.
        if (bubble != null) {
            XLogger.error("bubble added, remove");
            floatController.removeView(bubble);
        }
        // Last saved positions, stored per orientation as "x,y"
        String horVal = PrefUtils.getString(KEY_LAST_FLOAT_BUBBLE_POS + "2", "0," + ScreenUtils.getScreenHeight() / 2);
        List<Integer> horPos = StringsKt.split(horVal, new String[]{","}, false, 0).stream()
            .map(Integer::parseInt)
            .collect(Collectors.toList());
        String verVal
            = PrefUtils.getString(KEY_LAST_FLOAT_BUBBLE_POS + "1", "0," + ScreenUtils.getScreenHeight() / 2);
        List<Integer> verPos = StringsKt.split(verVal, new String[]{","}, false, 0)
            .stream()
            .map(Integer::parseInt)
            .collect(Collectors.toList());

        // The position read with suffix "1" is passed before the one read with suffix "2".
        FloatingBubble.BubbleOptions options = new FloatingBubble.BubbleOptions(
            new Point(verPos.get(0), verPos.get(1)),
            new Point(horPos.get(0), horPos.get(1)),
            new FloatingImageView(context, color, alpha, size),
            autoHide,
            !locked,
            true
        );
        FloatingBubble sBubble = new FloatingBubble(context, options, floatController, this);
        // The flag is inverted: locked=true makes the bubble not trashable.
        sBubble.setBubbleTrashable(!locked);
        sBubble.attachBubble();
        bubble = sBubble;
    }

    @Override public void removeBubble() {
        XLogger.infoAndReport(TAG, "removeBubble");
        // Removes every view of the manager, not just the bubble.
        floatController.removeAllViews();
        bubble = null;
    }

    @Override public boolean handleMessage(Message msg) {
        // The message is consumed even when the service is off: the accessibility settings open
        // and no scroll starts, so it has to be requested again.
        if (msg.what == MSG_START_AUTO_SCROLL) {
            // Auto scrolling is done by the accessibility service
            if (AccessibilityUtil.isAccessibilityServiceEnabled(context, GlobalActionService.class)) {
                GlobalActionService.Companion.startWithOrientation(context, AppSettings.getStitchDirection());
            } else {
                NavUtil.openAccessibilitySettings(context);
            }
            return true;
        }
        // Returning false lets the Handler fall back to its own handling of other message codes.
        return false;
    }

    /**
     * The action is forwarded only while the stitch preview accepts more images; callers here pass
     * 20 or 200. At the limit a toast is shown, with 20 formatted into its text.
     */
    public void startScroll(int action) {
        if (scrollHelper.canAddMore()) {
            listener.onStitchAdd(action);
        } else {
            XLogger.infoAndReport(TAG, "stitch reach limit");
            ToastUtils.showShortToast(context.getString(R.string.dm, 20));
        }
    }

    private void startScrollDefault() {
        startScroll(20);
    }

    public void setBubbleVisible(boolean visible) {
        if (bubble != null) {
            // INVISIBLE rather than GONE, so the bubble keeps its place in the window while
            // hidden.
            bubble.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Callers pass 0 for a full auto scroll request and 1000 after each stitched image.
     */
    public void scheduleAutoScroll(long delay) {
        XLogger.infoAndReport(TAG, "startAutoScroll");
        handler.removeMessages(MSG_START_AUTO_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_START_AUTO_SCROLL, delay);
    }

    /**
     * Only cancels a queued start; a scroll already handed to the accessibility service is not
     * stopped here.
     */
    public void stopAutoScroll(String reason) {
        XLogger.infoAndReport(TAG, "stopAutoScroll cause by: %s", reason);
        handler.removeMessages(MSG_START_AUTO_SCROLL);
    }

    public final Observer<Object> eventObserver = o
        -> {
        XLogger.infoAndReport(TAG, "receive global action event: " + o);
        // Objects.equals compares with a boxed Integer 2, so only an Integer event value matches;
        // a Long 2 would not.
        if (Objects.equals(o, 2)) {
            startScroll(200);
        }
    };
}
