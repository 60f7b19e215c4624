package app.drawable;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets up a full-screen pager over images, each loaded into its page by the given loader, with an
 * optional view laid over the pages.
 */
public final class ImagePreviewBuilder<T> {

    private final Context context;
    private final List<T> images;
    private final Function2<? super ImageView, ? super T, Unit> loader;
    private int startPosition;
    private Function1<? super Integer, Unit> pageListener;
    private ImageView transitionView;
    private View overlayView;
    private boolean hideStatusBar;
    private boolean swipeToDismiss;

    public ImagePreviewBuilder(Context context, List<T> images, Function2<? super ImageView, ? super T, Unit> loader) {
        this.context = context;
        this.images = new ArrayList<>(images);
        this.loader = loader;
    }

    /**
     * Hides the status bar while the preview is open.
     */
    public ImagePreviewBuilder<T> a(boolean hide) {
        hideStatusBar = hide;
        return this;
    }

    /**
     * Whether the user may close the preview by gesture; back always closes it.
     */
    public ImagePreviewBuilder<T> b(boolean allow) {
        swipeToDismiss = allow;
        return this;
    }

    /**
     * Opens the preview and returns it.
     */
    public ImagePreviewSelector<T> d() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        ImagePreviewSelector.PageAdapter<T> adapter = new ImagePreviewSelector.PageAdapter<>(images, loader);
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlayView != null) {
            root.addView(overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.setCurrentItem(startPosition, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.invoke(position);
                }
            }
        });
        dialog.setContentView(root);
        if (hideStatusBar && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
        return new ImagePreviewSelector<>(dialog, pager, adapter, transitionView);
    }

    /**
     * Called with the new page index when the user pages.
     */
    public ImagePreviewBuilder<T> f(Function1<? super Integer, Unit> listener) {
        pageListener = listener;
        return this;
    }

    /**
     * A view laid over the pages, such as the action buttons.
     */
    public ImagePreviewBuilder<T> g(View overlay) {
        overlayView = overlay;
        return this;
    }

    /**
     * The page shown first.
     */
    public ImagePreviewBuilder<T> h(int position) {
        startPosition = position;
        return this;
    }

    /**
     * The list image the preview opens from.
     */
    public ImagePreviewBuilder<T> i(ImageView imageView) {
        transitionView = imageView;
        return this;
    }
}
