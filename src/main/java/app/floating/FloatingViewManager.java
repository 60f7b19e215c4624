/*
 * Manages overlay windows the user can drag, plus one shared trash window shown during a drag.
 * addFloatingView adds each view with its own layout params and a DragListener that moves the
 * window by updating those params; the drag shows the trash, swaps its icon while the finger is
 * over it, and on release either removes a removable view and calls onBubbleRemoved or, in
 * nearest-edge mode, snaps it to a side before reporting onTouchFinished and onRestoreBubble. The
 * views list and trashAdded are shared by all listeners; the trash is hidden once the last view is
 * removed.
 */
package app.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

import app.util.OverlayUtils;
import app.util.ScreenUtils;
import app.util.XLogger;

/**
 * Adds views as overlay windows, lets the user drag them, and removes a removable view dropped on
 * the trash icon shown at the bottom of the screen while dragging.
 */
public final class FloatingViewManager {

    /**
     * Views are shown in every state.
     */
    public static final int DISPLAY_MODE_SHOW_ALWAYS = 1;
    /**
     * Views are added hidden.
     */
    public static final int DISPLAY_MODE_HIDE_ALWAYS = 2;
    /**
     * After a drag the view moves to the nearer side edge.
     */
    public static final int MOVE_DIRECTION_NEAREST = 4;

    public interface Callback {

        /**
         * The view was dropped on the trash and has been removed.
         */
        void onBubbleRemoved(View view);

        /**
         * A drag ended with the view at x, y; post is true when the view is still moving.
         */
        void onTouchFinished(View view, boolean post, int x, int y);

        /**
         * A drag ended without removing the view.
         */
        void onRestoreBubble();
    }

    /**
     * Per-view settings read by addFloatingView and DragListener; initX/initY apply in portrait
     * and initHorX/initHorY in landscape, chosen once when the view is added.
     */
    public static final class FloatingViewParams {
        public View.OnTouchListener touchListener;
        public BubbleGestureListener gestureListener;
        public int mode;
        /**
         * Combined with the manager's own trashable: the trash appears only when both are true,
         * and only then can a drop remove the view.
         */
        public boolean trashable;
        /**
         * Without this, a drop on the trash just ends the drag like any other.
         */
        public boolean removable;
        public int initX;
        public int initY;
        public int initHorX;
        public int initHorY;
    }

    public final Context context;
    public final WindowManager windowManager;
    public final Callback callback;
    /**
     * Insertion order matters for the bar queries, which read only views.get(0).
     */
    public final List<View> views = new ArrayList<>();
    public final ImageView trashView;
    public final int touchSlop;
    public int displayMode = DISPLAY_MODE_SHOW_ALWAYS;
    public int fixedTrashIcon;
    public int actionTrashIcon;
    public boolean trashable = true;
    /**
     * Whether trashView is attached to the window manager; showTrash keeps it in step so the trash
     * is never added or removed twice.
     */
    public boolean trashAdded;

    public FloatingViewManager(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.trashView = new ImageView(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Applies to views already added and, through addFloatingView, to later ones; any mode but
     * DISPLAY_MODE_HIDE_ALWAYS shows them.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        for (View view : views) {
            view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        }
    }

    public void setFixedTrashIcon(int resId) {
        this.fixedTrashIcon = resId;
        trashView.setImageResource(resId);
    }

    /**
     * Only stored; DragListener puts it on the trash when the finger enters it and restores
     * fixedTrashIcon when it leaves.
     */
    public void setActionTrashIcon(int resId) {
        this.actionTrashIcon = resId;
    }

    public void setTrashable(boolean trashable) {
        this.trashable = trashable;
    }

    /**
     * True when the status bar is hidden, read from the window insets of the first added view.
     */
    public boolean getStatusBarHeight() {
        return !isBarVisible(WindowInsetsCompat.Type.statusBars());
    }

    /**
     * True when the navigation bar is hidden, read from the window insets of the first added view.
     */
    public boolean getNavigationBarHeight() {
        return !isBarVisible(WindowInsetsCompat.Type.navigationBars());
    }

    /**
     * With no views, or no insets yet, a bar counts as visible, so both getters then return false.
     */
    private boolean isBarVisible(int type) {
        if (views.isEmpty()) {
            return true;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(views.get(0));
        return insets == null || insets.isVisible(type);
    }

    public void addFloatingView(View view, FloatingViewParams params) {
        boolean landscape = ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.type = OverlayUtils.getAppLayerType();
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        // Orientation is read only here, to pick the start position.
        lp.x = landscape ? params.initHorX : params.initX;
        lp.y = landscape ? params.initHorY : params.initY;
        view.setVisibility(displayMode == DISPLAY_MODE_HIDE_ALWAYS ? View.GONE : View.VISIBLE);
        // The listener keeps this same lp object, so changing it and calling updateViewLayout
        // repositions this window.
        view.setOnTouchListener(new DragListener(lp, params));
        windowManager.addView(view, lp);
        views.add(view);
        if (params.gestureListener != null) {
            // The gesture listener gets the whole screen as its limit and null for the frame,
            // meaning unchanged.
            params.gestureListener.updateBubbleRects(
                    new Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()), null);
        }
    }

    public void removeView(View view) {
        // Only a tracked view is detached; a removal error is logged and reported, not thrown.
        if (views.remove(view)) {
            try {
                windowManager.removeViewImmediate(view);
            } catch (Exception e) {
                XLogger.errorAndReport("FloatingViewManager", e, "remove view failed");
            }
        }
        // Checked even when the view was not tracked, so the trash cannot outlive the last view.
        if (views.isEmpty()) {
            showTrash(false);
        }
    }

    public void removeAllViews() {
        // Iterates a copy because removeView edits views.
        for (View view : new ArrayList<>(views)) {
            removeView(view);
        }
    }

    private void showTrash(boolean show) {
        // The early return makes repeated calls harmless, so removeView and the end of a drag may
        // both hide it.
        if (show == trashAdded) {
            return;
        }
        if (show) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.type = OverlayUtils.getAppLayerType();
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.y = ScreenUtils.dpToPx(48f);
            // Each time it appears it starts with the fixed icon.
            trashView.setImageResource(fixedTrashIcon);
            windowManager.addView(trashView, lp);
        } else {
            try {
                windowManager.removeViewImmediate(trashView);
            } catch (Exception ignore) {
            }
        }
        // Set even when removal threw, so a later show adds it again.
        trashAdded = show;
    }

    private boolean isInTrash(float rawX, float rawY) {
        // No trash window means nothing to drop on, so with trash disabled a view is never
        // removed.
        if (!trashAdded) {
            return false;
        }
        int[] location = new int[2];
        trashView.getLocationOnScreen(location);
        Rect trashRect = new Rect(location[0], location[1],
                location[0] + trashView.getWidth(), location[1] + trashView.getHeight());
        int margin = ScreenUtils.dpToPx(24f);
        // The hit area grows by 24 dp on each side; where 24 dp is 72 px, a 100 px icon at (500,
        // 1800) is hit from x 428 to 672 and y 1728 to 1972.
        trashRect.inset(-margin, -margin);
        return trashRect.contains((int) rawX, (int) rawY);
    }

    /**
     * Moves the window with the finger once the touch slop is passed; taps go on to the view's
     * own gesture handling.
     */
    private final class DragListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams lp;
        private final FloatingViewParams params;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;
        private boolean inTrash;

        DragListener(WindowManager.LayoutParams lp, FloatingViewParams params) {
            this.lp = lp;
            this.params = params;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The caller's listener sees every event first; its return value is ignored.
            if (params.touchListener != null) {
                params.touchListener.onTouch(v, event);
            }
            boolean showTrash = trashable && params.trashable;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = lp.x;
                    startY = lp.y;
                    dragging = false;
                    inTrash = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used because they do not shift as the window
                    // itself moves.
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Until the finger passes touchSlop the gesture stays a possible tap and falls
                    // through to v.onTouchEvent below.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        showTrash(showTrash);
                    }
                    if (dragging) {
                        lp.x = startX + (int) dx;
                        lp.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, lp);
                        boolean nowInTrash = isInTrash(event.getRawX(), event.getRawY());
                        if (nowInTrash != inTrash) {
                            inTrash = nowInTrash;
                            trashView.setImageResource(inTrash ? actionTrashIcon : fixedTrashIcon);
                        }
                        if (params.gestureListener != null) {
                            params.gestureListener.onTrashStateChanged(true, showTrash, inTrash);
                        }
                        // Consumed while dragging so the view's own handling does not also see the
                        // move.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel ends a drag just as a lift does, trash check included.
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        showTrash(false);
                        if (params.gestureListener != null) {
                            params.gestureListener.onTrashStateChanged(false, false, inTrash);
                        }
                        // inTrash can only be true if the trash was shown, since isInTrash answers
                        // false otherwise and each down resets it.
                        if (inTrash && params.removable) {
                            removeView(v);
                            callback.onBubbleRemoved(v);
                        } else {
                            if (params.mode == MOVE_DIRECTION_NEAREST) {
                                int screenWidth = ScreenUtils.getScreenWidth();
                                // Snaps to whichever side holds the view's centre: on a 1080 px
                                // screen a 120 px view at x 400 (centre 460) goes to 0, at x 500
                                // (centre 560) to 960.
                                lp.x = lp.x + v.getWidth() / 2 < screenWidth / 2 ? 0
                                        : screenWidth - v.getWidth();
                                windowManager.updateViewLayout(v, lp);
                            }
                            // post is always false from here.
                            callback.onTouchFinished(v, false, lp.x, lp.y);
                            callback.onRestoreBubble();
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Anything not consumed above, the down event included, reaches the view's own
            // onTouchEvent.
            return v.onTouchEvent(event);
        }
    }
}
