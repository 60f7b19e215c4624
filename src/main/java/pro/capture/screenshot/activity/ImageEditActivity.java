/*
 * Hosts an image editor that takes an image URI from a share intent, an edit intent or an in-app
 * intent. It decodes the image off the main thread, sized to the image frame, and only then
 * creates the editing tools that all draw on binding.imageFrame: crop, draw (shared by skitch and
 * mosaic), text, resource stickers, photo stickers and spotlight. Opening a tool swaps its panel
 * fragment into one container on the back stack, hides the toolbar and enables the tool.
 * Confirming (notifyChanged) commits the tool and swaps in a fresh instance, while cancelling
 * (onStatus) only disables it. Tool settings persist through ConfigUtil, and saving runs an Rx
 * resize, crop, render and save chain after a timed progress stream, reporting to a
 * CaptureStatusNotifier.
 */
package pro.capture.screenshot.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.glide.ImageLoader;
import app.activity.BaseBindingActivity;
import app.ui.badge.BadgeManager;
import app.effect.blur.BlurSource;
import app.effect.mosaic.MosaicSource;
import n.a.a.l.picker.Matisse;
import app.res.media.MediaType;
import app.effect.pixelate.PixelateSource;
import app.capture.status.CaptureStatusNotifier;
import app.editor.draw.DrawTool;
import app.editor.text.CropMode;
import app.editor.text.DrawMode;
import app.editor.text.SpotlightMode;
import app.editor.text.StickerMode;
import app.editor.text.TextOverlay;
import crop.bitmap.BitmapCropFunc;
import crop.bitmap.BitmapResizeFunc;
import crop.bitmap.BitmapSaveFunc;
import crop.bitmap.CaptureOnPassFunc;
import crop.bitmap.CropBitmapRenderer;
import crop.bitmap.SampledDecodeFunc;
import app.sticker.view2.StickerItem;
import app.sticker.view2.TextInputDialogFragment;
import app.sticker.view2.TextStickerView;
import app.bubble.shape.BubbleShape;
import app.main.core.editor.view.OnInterceptedTouchListener;
import app.ui.edit.CropEditFragment;
import app.ui.edit.EditBaseFragment;
import app.ui.edit.MainEditFragment;
import app.ui.edit.MosaicEditFragment;
import app.ui.edit.PhotoStickerFragment;
import app.ui.edit.SkitchEditFragment;
import app.ui.edit.SpotlightEditFragment;
import app.ui.edit.StickerEditFragment;
import app.ui.edit.TextEditFragment;
import app.screen.MenuProvider;
import app.model.DecodeRequest;
import app.model.LabeledItem;
import app.model.PhotoRef;
import app.model.ResizeRequest;
import app.ui.callback.AngleCallback;
import app.ui.callback.LifecycleCallback;
import app.ui.callback.OpacityCallback;
import app.ui.callback.OptionCallback;
import app.ui.callback.PagerCallback;
import app.ui.callback.RangeCallback;
import app.ui.callback.SizeCallback;
import app.ui.callback.TextStyleCallback;
import app.ui.callback.TitleCallback;
import app.ui.builder.ExtendedTextBuilder;
import app.misc.AdUtil;
import app.misc.AnalyticsLogger;
import app.misc.AppMiscUtil;
import app.misc.ConfigUtil;
import app.misc.DialogUtil;
import app.misc.NavUtil;
import app.ui.widgets.EditSaveDialog;
import ads.mediation.core.AdSize;
import common.kit.base.crop.PhotoPicker;
import shared.base.kit.image.model.LoadedImage;
import base.app.ui.crop.shape.CropShape;
import app.locator.ServiceLocator;
import app.util.AppInfo;
import app.util.ImageUtil;
import app.util.PrefUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.XLogger;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.target.Target;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pro.capture.screenshot.databinding.ActivityImageEditBinding;
import pro.capture.screenshot.mvp.presenter.ImageEditPresenter;
import pro.capture.screenshot.pay.R;

/**
 * Each tool panel fragment calls back into this activity through the implemented callback
 * interfaces. Many overridden methods do something other than their interface names suggest; for
 * example, setRotation stores the stroke color and onConfirm selects the eraser. Read each body
 * rather than its name.
 */
public class ImageEditActivity extends BaseBindingActivity<ActivityImageEditBinding>
        implements LifecycleCallback, OptionCallback, PagerCallback, TitleCallback, AngleCallback,
        OpacityCallback, SizeCallback, TextStickerView.TextStickerListener, TextStyleCallback, RangeCallback,
        CaptureStatusNotifier.StatusListener, OnInterceptedTouchListener, EditSaveDialog.SaveListener, androidx.transition.Transition.TransitionListener {
    /**
     * Fixed tag for analytics events and error reports. It is kept apart from getLogTag(), which
     * getUriFromIntent extends with the intent source.
     */
    private static final String LOG_TAG = "ImageEdit";

    /**
     * Decoded source bitmap, null until onImageLoaded. Mosaic effects, spotlight, magnify, the
     * eraser, the text input dialog and the crop step of saving all read it.
     */
    public Bitmap originalBitmap;
    /**
     * Full decode result, carrying the bitmap together with its scale, rotation, sample size and
     * dimensions. It is null before a load and after a failure, and the save menu item and the
     * back prompt both check for that.
     */
    public LoadedImage loadedImage;
    /**
     * Every tool field is null until initTools runs after a successful decode. On confirm,
     * notifyChanged replaces most of them with fresh instances, so never cache a tool reference
     * elsewhere.
     */
    public CropMode cropTool;
    public DrawMode drawTool;
    public TextOverlay textTool;
    public StickerMode stickerTool;
    /**
     * A second StickerMode kept apart from stickerTool, so photo stickers and resource stickers
     * have separate state, listeners and enabled flags.
     */
    public StickerMode photoTool;
    public SpotlightMode spotlightTool;
    /**
     * Holds the latest save pipeline so onStopSaving can dispose it. Each saveImage call
     * overwrites it.
     */
    public io.reactivex.disposables.Disposable saveTask;
    /**
     * Created and registered in initViews and unregistered in onDestroy. It is null if the intent
     * carried no URI.
     */
    public CaptureStatusNotifier saveProgress;
    /**
     * The Glide target of the latest mosaic effect request. applyMosaic clears it before starting
     * a new one, so only the newest effect sets the texture.
     */
    public Target<Bitmap> effectTarget;
    /**
     * The Glide target of the latest photo sticker load. loadPhoto clears it the same way before
     * each new load.
     */
    public Target<Bitmap> imageTarget;
    /**
     * Created lazily in saveWithConfirm and reused while it exists. onFinishing sets it back to
     * null.
     */
    public EditSaveDialog saveDialog;

    /**
     * Called from onCreate. Without a URI the activity finishes at once. initViews must run before
     * loadImage, because loadImage reads the presenter that initViews binds.
     */
    public void handleIntent() {
        Uri uri = getUriFromIntent(getIntent());
        if (uri != null) {
            initViews();
            loadImage(uri);
        } else {
            finish();
        }
    }

    /**
     * Picks the URI according to the intent action: for ACTION_SEND it reads EXTRA_STREAM, for
     * ACTION_EDIT it reads the data and then falls back to ClipData, and for anything else it
     * reads the "i_p" extra. A null intent, or an action without a URI, returns null, and the
     * caller then finishes.
     */
    public Uri getUriFromIntent(Intent intent) {
        Uri uri = null;
        if (intent != null) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SEND)) {
                setLogTag(super.getLogTag() + "/share");
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                XLogger.infoAndReport(getLogTag(), "get uri from share intent: %s", uri);
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_EDIT)) {
                setLogTag(super.getLogTag() + "/edit");
                uri = intent.getData();
                // Only the first ClipData item is used. An empty ClipData leaves the URI null.
                if (uri == null) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        uri = clipData.getItemAt(0).getUri();
                    }
                }
                XLogger.infoAndReport(getLogTag(), "get uri from edit intent: %s", uri);
            } else {
                uri = intent.getParcelableExtra("i_p");
                XLogger.infoAndReport(getLogTag(), "get uri from inner intent: %s", uri);
            }
        }
        return uri;
    }

    public void initViews() {
        // Pro users get no ads. Other users get a small banner in adContainer, plus a full-size ad
        // that saveImage shows once it has loaded and AdUtil::isSaveFullCanShow allows it.
        if (AppInfo.isProUser()) {
            binding.adContainer.setVisibility(View.GONE);
        } else {
            adHelper.loadBanner("edit_ads_case_v2", AdSize.SMALL, binding.adContainer, null, null);
            adHelper.loadBanner("sf_ads_case_v2", AdSize.FULL, null, AdUtil::isSaveFullCanShow, null);
        }
        // Registered here, before any save can start, because saveImage and its callbacks send
        // states through it.
        saveProgress = new CaptureStatusNotifier(this);
        saveProgress.register();
        // The presenter backs the layout bindings and receives operator changes from the image
        // frame. Its model is the ExtendedTextBuilder that the load callbacks update.
        ImageEditPresenter presenter = new ImageEditPresenter(this);
        binding.setPresenter(presenter);
        binding.setViewModel(presenter.model);
        binding.imageFrame.setOperatorChangeListener(presenter);
    }

    /**
     * Sets the toolbar as the action bar with an up button and no title. It then shows the main
     * panel without a back stack entry, so popping a tool panel returns to it.
     */
    public void loadImage(final Uri uri) {
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        showFragment(this, MainEditFragment.newInstance(this, binding.getPresenter().model), false);
        // Decoding waits for the first layout, because DecodeRequest needs the frame's measured
        // width and height to pick a sample size.
        binding.imageFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes the listener before decoding, so later layout changes do not decode the
                // image again.
                v.removeOnLayoutChangeListener(this);
                DecodeRequest request = new DecodeRequest(uri, v.getWidth(), v.getHeight());
                decodeImage(request);
            }
        });
    }

    /**
     * Every tool wraps the same imageFrame. The intercept listener lets a finger-down on the frame
     * close the current panel's overlay (see onInterceptTouch).
     */
    public final void initTools() {
        cropTool = new CropMode(binding.imageFrame);
        drawTool = new DrawMode(binding.imageFrame);
        textTool = new TextOverlay(binding.imageFrame);
        stickerTool = new StickerMode(binding.imageFrame);
        spotlightTool = new SpotlightMode(binding.imageFrame);
        photoTool = new StickerMode(binding.imageFrame);
        binding.imageFrame.setOnInterceptedTouchListener(this);
    }

    public void setRetryListener(View.OnClickListener listener) {
        binding.stateView.setOnRetryListener(listener);
    }

    /**
     * Maps the stored shape key to a brush: "s_t_r" gives RECTANGLE and "s_t_p" gives PEN. "s_t_c"
     * and any unknown key both give CIRCLE. setOpacity writes these same keys.
     */
    public final DrawTool getSavedShape() {
        String shape = ConfigUtil.getShapeType();
        switch (shape) {
            case "s_t_r":
                return DrawTool.RECTANGLE;
            case "s_t_p":
                return DrawTool.PEN;
            case "s_t_c":
            default:
                return DrawTool.CIRCLE;
        }
    }

    @SuppressLint("CheckResult")
    public void decodeImage(DecodeRequest request) {
        SampledDecodeFunc decodeFunc = new SampledDecodeFunc();
        io.reactivex.Single.just(request).observeOn(decodeFunc.getScheduler()).map(decodeFunc).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> binding.stateView.showLoading())
                .subscribe(this::onImageLoaded, this::onImageLoadFailed);
    }

    /**
     * Sets loadedImage to null so that save and the exit prompt skip it. Setting primary to true
     * makes onOptionsItemSelected refuse to save. The retry listener is cleared, and initTools is
     * not called on this path.
     */
    public void onImageLoadFailed(Throwable throwable) {
        loadedImage = null;
        ToastUtils.showShortToast(getString(R.string.dva));
        XLogger.errorAndReport(LOG_TAG, throwable, "load image failed");
        ExtendedTextBuilder viewModel = binding.getViewModel();
        viewModel.setSecondary(true);
        viewModel.setPrimary(true);
        setRetryListener(null);
        AnalyticsLogger.logError(getLogTag(), "load image failed");
    }

    /**
     * Setting primary to false unblocks the save item. initTools runs after setImage, so the tools
     * attach to a frame that already holds the image, and each successful decode builds new tool
     * instances.
     */
    public void onImageLoaded(LoadedImage result) {
        originalBitmap = result.bitmap;
        loadedImage = result;
        ExtendedTextBuilder viewModel = binding.getViewModel();
        viewModel.setSecondary(true);
        viewModel.setPrimary(false);
        binding.stateView.showContent();
        binding.imageFrame.setImage(result.bitmap, result.scale, result.rotation);
        initTools();
    }

    @Override
    public void openSpotlight() {
        if (!hasFragment(SpotlightEditFragment.TAG)) {
            AnalyticsLogger.logEvent(LOG_TAG, "spot");
            SpotlightEditFragment fragment = SpotlightEditFragment.newInstance(this);
            showFragment(this, fragment, true);
            setMainPanelVisibility(View.GONE);
            spotlightTool.setSpotlightDepth(getSpotlightDepth());
            spotlightTool.setChangeListener(fragment);
            spotlightTool.setEnabled(true);
            spotlightTool.setBrushMode(getSavedShape());
            spotlightTool.setTexture(originalBitmap);
        }
    }

    @Override
    public void setOpacity(int id) {
        if (id == R.id.uq) {
            ConfigUtil.setShapeType("s_t_r");
            spotlightTool.setBrushMode(DrawTool.RECTANGLE);
        } else if (id == R.id.um) {
            ConfigUtil.setShapeType("s_t_c");
            spotlightTool.setBrushMode(DrawTool.CIRCLE);
        } else if (id == R.id.uo) {
            ConfigUtil.setShapeType("s_t_p");
            spotlightTool.setBrushMode(DrawTool.PEN);
        }
    }

    @Override
    public int getScale() {
        String shape = ConfigUtil.getShapeType();
        switch (shape) {
            case "s_t_r":
                return R.id.uq;
            case "s_t_p":
                return R.id.uo;
            case "s_t_c":
            default:
                return R.id.um;
        }
    }

    @Override
    public int getSpotlightDepth() {
        return ConfigUtil.getSpotlightDepth();
    }

    @Override
    public void setScale(int depth) {
        ConfigUtil.setSpotlightDepth(depth);
        spotlightTool.setSpotlightDepth(depth);
    }

    @Override
    public void setSize(int width, int height) {
        AnalyticsLogger.logEvent(LOG_TAG, "asp_" + width + ":" + height);
        cropTool.setAspectRatio(width, height);
    }

    @Override
    public Pair<Integer, Integer> getAspectRatio() {
        return cropTool.getAspectRatio();
    }

    @Override
    public void reset() {
        AnalyticsLogger.logEvent(LOG_TAG, "flip_ver");
        cropTool.flipVertical();
    }

    @Override
    public void apply() {
        AnalyticsLogger.logEvent(LOG_TAG, "flip_hor");
        cropTool.flipHorizontal();
    }

    @Override
    public void setMode(int degree) {
        AnalyticsLogger.logEvent(LOG_TAG, "rot_" + degree);
        cropTool.rotateBy(degree);
    }

    @Override
    public void setListener(CropShape option) {
        AnalyticsLogger.logEvent(LOG_TAG, "shape_" + option.name());
        cropTool.setCropShape(option);
    }

    @Override
    public CropShape getOption() {
        return cropTool.getCropShape();
    }

    @Override
    public int getSkitchSize() {
        return Math.min(ConfigUtil.getStrokeSize(), 20);
    }

    @Override
    public void openSkitch() {
        if (!hasFragment(SkitchEditFragment.TAG)) {
            DialogUtil.showProtectDialog(this);
            AnalyticsLogger.logEvent(LOG_TAG, "skitch");
            SkitchEditFragment fragment = SkitchEditFragment.newInstance(this, this);
            showFragment(this, fragment, true);
            setMainPanelVisibility(View.GONE);
            drawTool.setDrawViewListener(fragment);
            drawTool.setEnabled(true);
            drawTool.setBrushWidth(ScreenUtils.dpToPx(getSkitchSize()));
            drawTool.setBrushColor(getSkitchColor());
            drawTool.setBrushAlpha(getSkitchAlpha());
        }
    }

    @Override
    public int getSkitchColor() {
        return ConfigUtil.getStrokeColor();
    }

    @Override
    public void setRotation(int color) {
        ConfigUtil.setStrokeColor(color);
        AnalyticsLogger.logEvent(LOG_TAG, "ski_color:" + String.format("#%06X", (0xFFFFFF & color)));
        drawTool.setBrushColor(color);
    }

    @Override
    public int getSkitchAlpha() {
        return ConfigUtil.getStrokeAlpha();
    }

    @Override
    public void setMargin(int alpha) {
        ConfigUtil.setStrokeAlpha(alpha);
        AnalyticsLogger.logEvent(LOG_TAG, "ski_alpha");
        drawTool.setBrushAlpha(alpha);
    }

    @Override
    public void setSpeed(int size) {
        ConfigUtil.setStrokeSize(size);
        AnalyticsLogger.logEvent(LOG_TAG, "ski_size:" + size);
        drawTool.setBrushWidth(ScreenUtils.dpToPx(size));
    }

    @Override
    public boolean isSelected(int index) {
        if (index == R.id.md || index == R.id.m_) {
            return drawTool.canUndo();
        } else if (index == R.id.ib) {
            return binding.imageFrame.canUndo();
        } else if (index == R.id.mf) {
            return stickerTool.canUndo();
        } else if (index == R.id.me) {
            return spotlightTool.canUndo();
        }
        return false;
    }

    @Override
    public boolean canHandle(int index) {
        if (index == R.id.md || index == R.id.m_) {
            return drawTool.canRedo();
        } else if (index == R.id.ib) {
            return binding.imageFrame.canRedo();
        } else if (index == R.id.mf) {
            return stickerTool.canRedo();
        } else if (index == R.id.me) {
            return spotlightTool.canRedo();
        }
        return false;
    }

    @Override
    public void setLoop(int index) {
        if (index == R.id.md || index == R.id.m_) {
            boolean isSkitch = index == R.id.md;
            drawTool.undo();
            AnalyticsLogger.logEvent(LOG_TAG, "ud_" + (isSkitch ? "skitch" : "mosaic"));
        } else if (index == R.id.ib) {
            binding.imageFrame.undo();
            AnalyticsLogger.logEvent(LOG_TAG, "ud_root");
        } else if (index == R.id.mf) {
            stickerTool.clearStickers();
            AnalyticsLogger.logEvent(LOG_TAG, "ud_sticker");
        } else if (index == R.id.me) {
            spotlightTool.undo();
            AnalyticsLogger.logEvent(LOG_TAG, "ud_spot");
        }
    }

    @Override
    public void setRepeat(int index) {
        if (index == R.id.md || index == R.id.m_) {
            boolean isSkitch = index == R.id.md;
            drawTool.redo();
            AnalyticsLogger.logEvent(LOG_TAG, "rd_" + (isSkitch ? "skitch" : "mosaic"));
        } else if (index == R.id.ib) {
            binding.imageFrame.redo();
            AnalyticsLogger.logEvent(LOG_TAG, "rd_root");
        } else if (index == R.id.mf) {
            stickerTool.resetStickers();
            AnalyticsLogger.logEvent(LOG_TAG, "rd_sticker");
        } else if (index == R.id.me) {
            spotlightTool.redo();
            AnalyticsLogger.logEvent(LOG_TAG, "rd_spot");
        }
    }

    @Override
    public String getMosaicShape() {
        return ConfigUtil.getMosaicShape();
    }

    @Override
    public int getMosaicDepth() {
        return Math.min(ConfigUtil.getMosaicDepth(), 5);
    }

    @Override
    public void setMosaicShape(String shape) {
        AnalyticsLogger.logEvent(LOG_TAG, "mos_shape");
        ConfigUtil.setMosaicShape(shape);
        applyMosaic(shape, getMosaicDepth(), true);
    }

    @Override
    public void setMosaicDepth(int depth) {
        AnalyticsLogger.logEvent(LOG_TAG, "mos_deep");
        ConfigUtil.setMosaicDepth(depth);
        applyMosaic(getMosaicShape(), depth, true);
    }

    @Override
    public int getMosaicSize() {
        return Math.min(ConfigUtil.getMosaicSize(), 30);
    }

    @Override
    public void setMosaicSize(int size) {
        AnalyticsLogger.logEvent(LOG_TAG, "mos_size");
        ConfigUtil.setMosaicSize(size);
        drawTool.setBrushWidth(ScreenUtils.dpToPx(size));
    }

    @Override
    public void openMosaic() {
        if (!hasFragment(MosaicEditFragment.TAG)) {
            DialogUtil.showProtectDialog(this);
            PrefUtils.put("n_sk_f_55", Boolean.FALSE);
            AnalyticsLogger.logEvent(LOG_TAG, "mosaic");
            MosaicEditFragment fragment = MosaicEditFragment.newInstance(this);
            showFragment(this, fragment, true);
            setMainPanelVisibility(View.GONE);
            drawTool.setEnabled(true);
            drawTool.setDrawViewListener(fragment);
            drawTool.setBrushWidth(ScreenUtils.dpToPx(getMosaicSize()));
            // n6 gives MOSAIC_RECT and every other result gives MOSAIC_DRAW, which matches the two
            // ids getMosaicType can return.
            drawTool.startDrawing(getMosaicType() == R.id.n6 ? DrawTool.MOSAIC_RECT : DrawTool.MOSAIC_DRAW);
            applyMosaic(getMosaicShape(), getMosaicDepth(), false);
        }
    }

    @Override
    public int getMosaicType() {
        String type = ConfigUtil.getMosaicType();
        // Only the draw type is stored explicitly; everything else falls back to the rectangle type
        switch (type) {
            case "m_t_p_d":
                return R.id.n4;
            case "m_t_p":
            default:
                return R.id.n6;
        }
    }

    @Override
    public void selectMosaicTool(int id) {
        if (id == R.id.n6) {
            ConfigUtil.setMosaicType("m_t_p");
            AnalyticsLogger.logEvent(LOG_TAG, "mos_show_rect");
            applyMosaic(getMosaicShape(), getMosaicDepth(), false);
            drawTool.startDrawing(DrawTool.MOSAIC_RECT);
        } else if (id == R.id.n4) {
            ConfigUtil.setMosaicType("m_t_p_d");
            AnalyticsLogger.logEvent(LOG_TAG, "mos_show_draw");
            applyMosaic(getMosaicShape(), getMosaicDepth(), false);
            drawTool.startDrawing(DrawTool.MOSAIC_DRAW);
        } else if (id == R.id.n5) {
            AnalyticsLogger.logEvent(LOG_TAG, "mos_show_eraser");
            drawTool.resetBrush();
            drawTool.setTexture(originalBitmap);
        }
    }

    /**
     * Cancels the previous effect request first, so a slow earlier request cannot overwrite the
     * texture. Each shape key picks a Glide model built from originalBitmap and the depth (blur
     * also takes 25). An unknown key loads nothing and leaves the texture unchanged.
     * DiskCacheStrategy.ALL lets a repeated shape and depth come from cache.
     */
    public final void applyMosaic(String shape, int depth, boolean showPreview) {
        ImageLoader.with(this).clear(effectTarget);
        switch (shape) {
            case "m_s_bl": {
                com.bumptech.glide.RequestBuilder request = ImageLoader.with(this).asBitmap().load(new BlurSource(originalBitmap, 25, depth)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        setMosaicTexture(bitmap, showPreview);
                    }
                };
                request.into(target);
                effectTarget = target;
                break;
            }
            case "m_s_pi": {
                com.bumptech.glide.RequestBuilder request = ImageLoader.with(this).asBitmap().load(new PixelateSource(originalBitmap, depth)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        setMosaicTexture(bitmap, showPreview);
                    }
                };
                request.into(target);
                effectTarget = target;
                break;
            }
            case "m_s_po": {
                com.bumptech.glide.RequestBuilder request = ImageLoader.with(this).asBitmap().load(new MosaicSource(originalBitmap, depth)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        setMosaicTexture(bitmap, showPreview);
                    }

                    // Only this shape sets a temporary texture while its effect loads. With blur
                    // or pixelate, the tool keeps whatever texture it already had until
                    // onResourceReady.
                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        // Use the original image as texture until the effect is ready
                        if (!drawTool.isTextureLoaded()) {
                            setMosaicTexture(originalBitmap, false);
                        }
                    }
                };
                request.into(target);
                effectTarget = target;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Skips everything while drawTool is null, which is the case before initTools. The preview is
     * suppressed while erasing, and it reads loadedImage.rotation, so it relies on a completed
     * load.
     */
    public final void setMosaicTexture(Bitmap bitmap, boolean showPreview) {
        if (drawTool != null) {
            drawTool.setTexture(bitmap);
            if (!drawTool.isErasing() && showPreview) {
                binding.mosaicPreview.showPreview(bitmap, loadedImage.rotation);
            }
        }
    }

    @Override
    public void addText() {
        if (!hasFragment(TextInputDialogFragment.TAG)) {
            PrefUtils.put("n_t_f_62", Boolean.FALSE);
            TextInputDialogFragment.newInstance(null, originalBitmap, loadedImage.rotation, this)
                    .show(getSupportFragmentManager(), TextInputDialogFragment.class.getName());
        }
    }

    @Override
    public void onSelectedItemTapped(StickerItem item) {
        if (!hasFragment(TextInputDialogFragment.TAG)) {
            TextInputDialogFragment.newInstance(item.getText(), originalBitmap, loadedImage.rotation, this)
                    .show(getSupportFragmentManager(), TextInputDialogFragment.class.getName());
        }
    }

    @Override
    public void notifyChanged(int actionId, Object... objects) {
        if (actionId == R.id.xc && objects != null && objects[0] instanceof String) {
            textTool.setTextContent((String) objects[0]);
            // The text panel is opened only if it is not already showing. Later text entries just
            // replace the content of the existing overlay.
            if (!hasFragment(TextEditFragment.TAG)) {
                showFragment(this, TextEditFragment.newInstance(this, this), true);
                setMainPanelVisibility(View.GONE);
                textTool.setOnTextDrawListener(this);
                textTool.setEnabled(true);
            }
        } else {
            getSupportFragmentManager().popBackStack();
            if (actionId == R.id.m5) {
                cropTool.commitCrop();
                cropTool.setEnabled(false);
                cropTool = new CropMode(binding.imageFrame);
                setMainPanelVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent(LOG_TAG, "cf_crop");
            } else if (actionId == R.id.m_ || actionId == R.id.md) {
                drawTool.commit();
                drawTool.setEnabled(false);
                drawTool = new DrawMode(binding.imageFrame);
                setMainPanelVisibility(View.VISIBLE);
                boolean isSkitch = actionId == R.id.md;
                AnalyticsLogger.logEvent(LOG_TAG, "cf_" + (isSkitch ? "skitch" : "mosaic"));
            } else if (actionId == R.id.me) {
                spotlightTool.commit();
                spotlightTool.setEnabled(false);
                spotlightTool = new SpotlightMode(binding.imageFrame);
                setMainPanelVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent(LOG_TAG, "cf_sticker");
            } else if (actionId == R.id.mg) {
                if (textTool.isEditing()) {
                    // While editing, the current style is saved as the default for new text. Each
                    // getter feeds the ConfigUtil setter it is paired with here, whatever their
                    // names; for example, the shadow angle goes to setTextShadowAlpha and the bold
                    // flag to setTextAllUpper.
                    textTool.loadShapes();
                    ConfigUtil.setTextAlpha(getTextAlpha());
                    ConfigUtil.setTextColor(getTextColor());
                    ConfigUtil.setTextBgAlpha(getTextBgAlpha());
                    ConfigUtil.setTextBgColor(getTextBgColor());
                    ConfigUtil.setTextSize(getTextSize());
                    ConfigUtil.setTextAlignStyle(getTextStyle());
                    ConfigUtil.setTextAlignMode(getTextAlignment().ordinal());
                    ConfigUtil.setTextAllUpper(isTextBold());
                    ConfigUtil.setTextStrokeColor(getTextStrokeColor());
                    ConfigUtil.setTextStrokeWidth(getTextStrokeWidth());
                    ConfigUtil.setTextShadowColor(getTextShadowColor());
                    ConfigUtil.setTextShadowAlpha(getTextShadowAngle());
                    ConfigUtil.setTextShadowRadius(getTextShadowRadius());
                    ConfigUtil.setTextBorder(getTextBorderType().getLabel());
                    ConfigUtil.setTextBorderColor(getTextBorderColor());
                    ConfigUtil.setTextBorderSize(getTextBorderSize());
                }
                textTool.setEnabled(false);
                textTool = new TextOverlay(binding.imageFrame);
                setMainPanelVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent(LOG_TAG, "cf_text");
            } else if (actionId == R.id.mf) {
                // The sticker and photo panels restore both the toolbar and the ad container.
                // openSticker hid both of them.
                stickerTool.commitStickers();
                stickerTool.setEnabled(false);
                stickerTool = new StickerMode(binding.imageFrame);
                setPanelVisibility(View.VISIBLE, View.VISIBLE);
                AnalyticsLogger.logEvent(LOG_TAG, "cf_sticker");
            } else if (actionId == R.id.ma) {
                photoTool.commitStickers();
                photoTool.setEnabled(false);
                photoTool = new StickerMode(binding.imageFrame);
                setPanelVisibility(View.VISIBLE, View.VISIBLE);
                AnalyticsLogger.logEvent(LOG_TAG, "cf_photo");
            }
        }
    }

    /**
     * Cancelling disables the tool but keeps the same instance, unlike confirmation. Only the text
     * tool is reset. xc skips the popBackStack() call, as it also does in onActionClick.
     */
    @Override
    public void onStatus(int actionId) {
        if (actionId != R.id.xc) {
            getSupportFragmentManager().popBackStack();
        }
        if (actionId == R.id.m5) {
            cropTool.setEnabled(false);
            setMainPanelVisibility(View.VISIBLE);
            AnalyticsLogger.logEvent(LOG_TAG, "cc_crop");
        } else if (actionId == R.id.m_ || actionId == R.id.md) {
            drawTool.setEnabled(false);
            setMainPanelVisibility(View.VISIBLE);
            boolean isSkitch = actionId == R.id.md;
            AnalyticsLogger.logEvent(LOG_TAG, "cc_" + (isSkitch ? "skitch" : "mosaic"));
        } else if (actionId == R.id.me) {
            spotlightTool.setEnabled(false);
            setMainPanelVisibility(View.VISIBLE);
            AnalyticsLogger.logEvent(LOG_TAG, "cc_sticker");
        } else if (actionId == R.id.mg) {
            textTool.reset();
            textTool.setEnabled(false);
            setMainPanelVisibility(View.VISIBLE);
            AnalyticsLogger.logEvent(LOG_TAG, "cc_text");
        } else if (actionId == R.id.mf) {
            stickerTool.setEnabled(false);
            setPanelVisibility(View.VISIBLE, View.VISIBLE);
            AnalyticsLogger.logEvent(LOG_TAG, "cc_sticker");
        } else if (actionId == R.id.ma) {
            photoTool.setEnabled(false);
            setPanelVisibility(View.VISIBLE, View.VISIBLE);
            AnalyticsLogger.logEvent(LOG_TAG, "cc_photo");
        }
    }

    @Override
    public void onTextLost() {
        onStatus(R.id.mg);
        AnalyticsLogger.logEvent(LOG_TAG, "text_del");
    }

    @Override
    public int getTextBorderColor() {
        return textTool.getTextView().getTextBorderColor();
    }

    @Override
    public void setTextBorderColor(int color) {
        textTool.getTextView().setTextBorderColor(color);
    }

    @Override
    public int getTextBorderSize() {
        return textTool.getTextView().getTextBorderSize();
    }

    @Override
    public void setTextBorderSize(int size) {
        textTool.getTextView().setTextBorderSize(size);
    }

    @Override
    public int getTextBgColor() {
        return textTool.getTextView().getTextBgColor();
    }

    @Override
    public void setTextBgColor(int color) {
        textTool.getTextView().setTextBgColor(color);
    }

    @Override
    public int getTextBgAlpha() {
        return textTool.getTextView().getTextBgAlpha();
    }

    @Override
    public void setTextBgAlpha(int alpha) {
        textTool.getTextView().setTextBgAlpha(alpha);
    }

    @Override
    public int getTextColor() {
        return textTool.getTextView().getTextColor();
    }

    @Override
    public void setTextColor(int color) {
        textTool.getTextView().setTextColor(color);
    }

    @Override
    public int getTextAlpha() {
        return textTool.getTextView().getTextAlpha();
    }

    @Override
    public void setTextAlpha(int alpha) {
        textTool.getTextView().setTextAlpha(alpha);
    }

    @Override
    public int getTextSize() {
        return textTool.getTextView().getTextSize();
    }

    @Override
    public void setTextSize(int size) {
        textTool.getTextView().setTextSize(size);
    }

    @Override
    public float getTextStrokeWidth() {
        float value = textTool.getTextView().getTextStrokeWidth();
        if (value == 0) {
            return 2.0f;
        }
        return value;
    }

    @Override
    public void setTextStrokeWidth(float width) {
        textTool.getTextView().setTextStrokeWidth(width);
    }

    @Override
    public int getTextStrokeColor() {
        return textTool.getTextView().getTextStrokeColor();
    }

    @Override
    public void setTextStrokeColor(int color) {
        textTool.getTextView().setTextStrokeColor(color);
    }

    @Override
    public int getTextShadowAngle() {
        return textTool.getTextView().getTextShadowAngle();
    }

    @Override
    public void setTextShadowAngle(int angle) {
        textTool.getTextView().setTextShadowAngle(angle);
    }

    @Override
    public int getTextShadowColor() {
        return textTool.getTextView().getTextShadowColor();
    }

    @Override
    public void setTextShadowColor(int color) {
        textTool.getTextView().setTextShadowColor(color);
    }

    @Override
    public int getTextShadowRadius() {
        return textTool.getTextView().getTextShadowRadius();
    }

    @Override
    public void setTextShadowRadius(int radius) {
        textTool.getTextView().setTextShadowRadius(radius);
    }

    @Override
    public Layout.Alignment getTextAlignment() {
        return textTool.getTextView().getAlignment();
    }

    @Override
    public void setTextAlignment(Layout.Alignment alignment) {
        AnalyticsLogger.logEvent(LOG_TAG, "text_align: " + alignment.name());
        textTool.getTextView().setAlignment(alignment);
    }

    @Override
    public int getTextStyle() {
        return textTool.getTextView().getTextStyle();
    }

    @Override
    public void setTextStyle(int style) {
        textTool.getTextView().setTextStyle(style);
    }

    @Override
    public BubbleShape.BubbleType getTextBorderType() {
        return textTool.getTextView().getTextBorderType();
    }

    @Override
    public void setTextBorderType(BubbleShape.BubbleType bubbleType) {
        if (bubbleType.isPremium()) {
            AnalyticsLogger.logEvent(LOG_TAG, "clk_pm_border");
        }
        textTool.getTextView().setTextBorderType(bubbleType);
    }

    @Override
    public List<BubbleShape.BubbleType> getBorderTypes() {
        return textTool.getTextView().getBorderTypes();
    }

    @Override
    public void clearBorderTypes() {
        AnalyticsLogger.logEvent(LOG_TAG, "rm_pm_border");
        textTool.getTextView().clearBorderTypes();
    }

    /**
     * Duplicates the selection: of the text for text, of the drawing for skitch (md).
     */
    @Override
    public void duplicateSelection(int index) {
        if (index == R.id.mg) {
            textTool.getTextView().duplicateSelected();
        } else if (index == R.id.md) {
            drawTool.getDrawView().copySelected();
        }
    }

    @Override
    public boolean isTextBold() {
        return textTool.getTextView().isTextBold();
    }

    @Override
    public void setTextBold(boolean bold) {
        textTool.getTextView().setTextBold(bold);
    }

    @Override
    public void setOffset(int index, int offset) {
        if (index == R.id.mg) {
            textTool.getTextView().setSelectedRotation(offset);
        } else if (index == R.id.md) {
            drawTool.getDrawView().setSelectedChildValue(offset);
        }
    }

    @Override
    public void setRange(int index, int value) {
        if (index == R.id.mg) {
            textTool.getTextView().setSelectedOpacity(value);
        }
    }

    @Override
    public void setAngle(int resId) {
        stickerTool.addStickerRes(resId);
    }

    @Override
    public void setWidth(int value) {
        photoTool.setStickerAlpha(value);
    }

    @Override
    public void setDepth(int value) {
        photoTool.setFlipHorizontal(value);
    }

    @Override
    public void setHeight(int value) {
        photoTool.setFlipVertical(value);
    }

    @Override
    public void onSave() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_arrow_rect");
        drawTool.startDrawing(DrawTool.ARROW_RECT);
    }

    @Override
    public void onRefresh() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_arrow_both_rect");
        drawTool.startDrawing(DrawTool.ARROW_BOTH_RECT);
    }

    @Override
    public void onLoaded() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_line");
        drawTool.startDrawing(DrawTool.LINE);
    }

    @Override
    public void onFirst() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_circle");
        drawTool.startDrawing(DrawTool.ELLIPSE);
    }

    @Override
    public void onNext() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_pen");
        drawTool.startDrawing(DrawTool.PEN);
    }

    @Override
    public void onHide() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_arrow");
        drawTool.startDrawing(DrawTool.ARROW);
    }

    @Override
    public void onPrevious() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_magnify");
        BadgeManager.getInstance().hideBadge(R.id.tz, false);
        drawTool.startDrawing(DrawTool.MAGNIFY);
        drawTool.setTexture(originalBitmap);
    }

    @Override
    public void onReset() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_rectangle");
        drawTool.startDrawing(DrawTool.RECTANGLE);
    }

    @Override
    public void onConfirm() {
        AnalyticsLogger.logEvent(LOG_TAG, "ski_eraser");
        drawTool.resetBrush();
        drawTool.setTexture(originalBitmap);
    }

    @Override
    public void onSaved(int size, int quality, String type, boolean disable) {
        ConfigUtil.setExportSize(size);
        ConfigUtil.setExportQuality(quality);
        ConfigUtil.setExportFormat(type);
        HashMap<String, String> map = new HashMap<>();
        map.put("edit_format", type);
        map.put("edit_size", String.valueOf(size));
        map.put("edit_quality", String.valueOf(quality));
        map.put("edit_never_show", String.valueOf(disable));
        AnalyticsLogger.logClickEvent(LOG_TAG, "editSave", map);
        saveImage(loadedImage, size, quality, type);
    }

    @Override
    public void onStopSaving() {
        if (saveTask != null) {
            saveTask.dispose();
        }
    }

    /**
     * Looks fragments up by tag, so it matches the tag that showFragment or a dialog's show call
     * gave them.
     */
    public boolean hasFragment(String tag) {
        return findFragmentByTag(tag) != null;
    }

    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void openSticker() {
        if (!hasFragment(StickerEditFragment.TAG)) {
            AnalyticsLogger.logEvent(LOG_TAG, "sticker");
            StickerEditFragment fragment = StickerEditFragment.newInstance(this);
            showFragment(this, fragment, true);
            setPanelVisibility(View.GONE, View.GONE);
            stickerTool.setStickerChangeListener(fragment);
            stickerTool.setEnabled(true);
        }
    }

    @Override
    public void addPhoto() {
        AnalyticsLogger.logEvent(LOG_TAG, "photo");
        PrefUtils.put("n_ad_f", Boolean.FALSE);
        Matisse.fromActivity(this)
                .createBuilder(MediaType.ofImage(), true, true)
                .startForResult(2);
    }

    @Override
    public void onReady() {
        if (photoTool.isEnabled()) {
            Uri photoUri = (Uri) photoTool.getTag();
            if (photoUri != null) {
                PhotoPicker.with(photoUri).start(this);
            }
        }
    }

    public final void loadPhoto(Uri uri, boolean keepUri) {
        // The photo is downsampled with CENTER_OUTSIDE to the frame's size, so it at least covers
        // the frame. A null URI does nothing. The bitmap is copied before use so the sticker does
        // not keep Glide's pooled bitmap after the target is cleared.
        if (uri != null) {
            ImageLoader.with(this).clear(imageTarget);
            com.bumptech.glide.RequestBuilder request = ImageLoader.with(this).asBitmap().load(uri).downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE)
                    .override(binding.imageFrame.getWidth(), binding.imageFrame.getHeight())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            com.bumptech.glide.request.target.CustomTarget target = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    binding.stateView.showContent();
                    // Only picker results keep their URI. A cropped result passes null, but since
                    // the tool is then already enabled, addPhotoBitmap swaps the drawable and
                    // leaves the stored URI as it is.
                    addPhotoBitmap(keepUri ? uri : null, ImageUtil.copyBitmap(bitmap, bitmap.getConfig(), false));
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                    binding.stateView.showContent();
                }

                @Override
                public void onLoadStarted(Drawable drawable) {
                    binding.stateView.showLoading();
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    binding.stateView.showContent();
                }
            };
            request.into(target);
            imageTarget = target;
        }
    }

    public final void addPhotoBitmap(Uri uri, Bitmap bitmap) {
        // Ignores null bitmaps and a destroyed lifecycle. The first photo opens the panel and is
        // scaled to half the frame width; a 1080 px frame with a 2160 px bitmap gives 0.25. While
        // the tool is enabled, a new bitmap replaces the sticker's drawable.
        if (photoTool != null && bitmap != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            if (!photoTool.isEnabled() && !hasFragment(PhotoStickerFragment.TAG)) {
                PhotoStickerFragment fragment = PhotoStickerFragment.newInstance(this);
                float scale = binding.imageFrame.getWidth() * 0.5F / bitmap.getWidth();
                photoTool.setStickerChangeListener(fragment);
                photoTool.setEnabled(true);
                photoTool.addSticker(new BitmapDrawable(getResources(), bitmap), scale);
                photoTool.setTag(uri);
                setMainPanelVisibility(View.GONE);
                showFragment(this, fragment, true);
            } else if (photoTool.isEnabled()) {
                photoTool.setStickerDrawable(new BitmapDrawable(getResources(), bitmap));
            }
        }
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void onTransitionResume(androidx.transition.Transition transition) {
    }

    @Override
    public void onTransitionEnd(androidx.transition.Transition transition) {
        binding.imageFrame.setInAnimating(false);
    }

    @Override
    public void onTransitionCancel(androidx.transition.Transition transition) {
        binding.imageFrame.setInAnimating(false);
    }

    @Override
    public void onTransitionPause(androidx.transition.Transition transition) {
        binding.imageFrame.setInAnimating(false);
    }

    @Override
    public void onTransitionStart(androidx.transition.Transition transition) {
        binding.imageFrame.setInAnimating(true);
    }

    public final void saveWithConfirm(LoadedImage result) {
        // Shows the save dialog while its hint is enabled, and reuses one dialog instance.
        // Otherwise it saves straight away with the stored export settings.
        if (EditSaveDialog.shouldShowHint("edit_save")) {
            if (saveDialog == null) {
                saveDialog = new EditSaveDialog(this, "edit_save", getSupportFragmentManager(), this);
            }
            if (!saveDialog.isShowing()) {
                saveDialog.show();
            }
        } else {
            saveImage(result, ConfigUtil.getExportSize(), ConfigUtil.getExportQuality(), ConfigUtil.getExportFormat());
        }
    }

    @SuppressLint("CheckResult")
    public final void saveImage(LoadedImage result, int size, int quality, String format) {
        XLogger.infoAndReport(LOG_TAG, "start save");
        NavUtil.openSaveActivity(this, false);
        int steps = 5;
        saveProgress.sendState(99, 5, null, null);
        BitmapResizeFunc bitmapResizeFunc = new BitmapResizeFunc();
        BitmapCropFunc bitmapCropFunc = new BitmapCropFunc(originalBitmap, binding.imageFrame.getCropData());
        CropBitmapRenderer renderer = new CropBitmapRenderer(binding.imageFrame);
        BitmapSaveFunc bitmapSaveFunc = new BitmapSaveFunc(new LabeledItem(quality, format));
        if (AppInfo.isProUser()) {
            steps = 2;
        }
        int stepCount = steps;

        // A timed progress stream runs alongside the actual save pipeline
        saveTask = io.reactivex.Observable.concat(io.reactivex.Observable.interval(500L, 100L, TimeUnit.MILLISECONDS)
                        .take(steps - 1)
                        .map(tick -> new PhotoRef(Math.max(5, (int) ((float) (tick + 1L) / stepCount * 100.0F)), 102)),
                io.reactivex.Observable.just(new ResizeRequest(result.uri, result.bitmap, size, result.scale, result.sampleSize,
                                result.rotation, result.width, result.height))
                        .map(new CaptureOnPassFunc<>())
                        .map(bitmapResizeFunc)
                        .map(bitmapCropFunc)
                        .map(renderer)
                        .map(bitmapSaveFunc)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                this::onSaveProgress,
                this::onSaveFailed,
                () -> {
                    XLogger.infoAndReport(LOG_TAG, "save success");
                    AnalyticsLogger.logCategoryEvent(LOG_TAG, "save", "success");
                }
        );
        // A full-screen ad that has already loaded is shown right after the save starts, and it is
        // marked as shown for AdUtil's later checks.
        if (adHelper.isLoaded("sf_ads_case_v2")) {
            adHelper.show("sf_ads_case_v2");
            AdUtil.markSaveFullShown();
        }
    }

    private void onSaveProgress(PhotoRef photo) {
        // Forwards each PhotoRef to the notifier, passing its height and width fields in that
        // order along with its URI.
        saveProgress.sendState(photo.height, photo.width, photo.uri, null);
    }

    private void onSaveFailed(Throwable throwable) {
        // Sends the failure state with the throwable attached, so the notifier can report the
        // error.
        saveProgress.sendState(101, 100, null, throwable);
        XLogger.errorAndReport(LOG_TAG, throwable, "save failed");
        AnalyticsLogger.logCategoryEvent(LOG_TAG, "save", "failed");
    }

    @Override
    public void openCrop() {
        if (!hasFragment(CropEditFragment.TAG)) {
            AnalyticsLogger.logEvent(LOG_TAG, "crop");
            showFragment(this, CropEditFragment.newInstance(this), true);
            setMainPanelVisibility(View.GONE);
            cropTool.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole setup runs from here on every creation, because no state is saved or restored.
        handleIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 2 comes from addPhoto and keeps the URI for later cropping. Code 203 comes from the
        // cropper and replaces the sticker image. Any other result is left to super.
        if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            loadPhoto(intent.getParcelableExtra("i_p"), true);
        } else if (requestCode == 203 && resultCode == RESULT_OK && intent != null) {
            loadPhoto(PhotoPicker.fromIntent(intent).getUri(), false);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * This method and onSaveInstanceState below have empty bodies and do not call super, so no
     * view or fragment state is written or restored through them.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onEditModeChanged(boolean enabled) {
        Fragment fragment = findFragmentById(R.id.i_);
        if (fragment instanceof TextEditFragment) {
            ((TextEditFragment) fragment).setBorderEnabled(enabled);
        }
    }

    @Override
    public void onInterceptTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Fragment fragment = findFragmentById(R.id.i_);
            if (fragment instanceof MosaicEditFragment || fragment instanceof SpotlightEditFragment
                    || fragment instanceof TextEditFragment || fragment instanceof SkitchEditFragment) {
                ((EditBaseFragment) fragment).removeOverlayFragment();
            }
        }
    }

    public Fragment findFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    public void showFragment(Context context, Fragment fragment, boolean addToBackStack) {
        // Does nothing unless the context is this activity. The fragment replaces whatever is in
        // the container and is tagged with its class name. Pending transactions run at once only
        // when the activity is resumed; otherwise onResume runs them.
        if (context instanceof ImageEditActivity) {
            FragmentTransaction transaction = ((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.i_, fragment, AppMiscUtil.getClassName(fragment.getClass()));
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    public final void setMainPanelVisibility(int visibility) {
        // Passing -1 means the ad container's visibility is left unchanged.
        setPanelVisibility(visibility, -1);
    }

    public void setPanelVisibility(int mainPanelVisibility, int adVisibility) {
        // The toolbar change is animated with AutoTransition. The frame is marked as animating
        // right away, and this activity's transition listener clears the flag when the transition
        // finishes, is cancelled or paused.
        androidx.transition.Transition transition = new androidx.transition.AutoTransition();
        transition.addListener(this);
        androidx.transition.TransitionManager.beginDelayedTransition(binding.rootLayout, transition);
        binding.imageFrame.setInAnimating(true);
        binding.toolbar.setVisibility(mainPanelVisibility);
        if (adVisibility != -1) {
            binding.adContainer.setVisibility(adVisibility);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated by whatever MenuProvider the ServiceLocator supplies.
        ServiceLocator.get(MenuProvider.class).inflateMenu(this, getMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.i8) {
            // Saving is refused while the view model's primary flag is set, which happens after a
            // failed decode, or while nothing is loaded. The same failure toast is shown in both
            // cases.
            if (binding.getViewModel().primary.get() || loadedImage == null) {
                ToastUtils.showShortToast(getString(R.string.dva));
                return true;
            }
            AnalyticsLogger.logEvent(LOG_TAG, "save");
            saveWithConfirm(loadedImage);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Ads are cleared before super runs. The notifier is null if the intent had no URI and
        // initViews never ran.
        clearAds();
        if (saveProgress != null) {
            saveProgress.unregister();
        }
        super.onDestroy();
    }

    public final void clearAds() {
        // Removes both ad slots and empties and hides the container.
        adHelper.remove("edit_ads_case_v2");
        adHelper.removeFull("sf_ads_case_v2");
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs transactions that showFragment committed while the activity was not resumed.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void defaultOnBackPressed() {
        // Leaves without a prompt if the user opted out or nothing was loaded. Otherwise it asks
        // first: the negative button exits, and the positive one only closes the dialog.
        if (ConfigUtil.getNoSystemSaveTip() || loadedImage == null) {
            super.defaultOnBackPressed();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.dq);
            builder.setMessage(R.string.dp);
            builder.setView(R.layout.gl);
            builder.setNegativeButton(2131886244, this::onExitConfirmed);
            builder.setPositiveButton(R.string.dt6, null);
            builder.show();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The "don't ask again" choice is saved only if the checkbox from the dialog layout is
        // found; otherwise it logs false and exits anyway.
        CheckBox check = ((androidx.appcompat.app.AlertDialog) dialog).findViewById(R.id.p4);
        boolean disable = false;
        if (check != null) {
            disable = check.isChecked();
            ConfigUtil.setNoSystemSaveTip(disable);
        }
        AnalyticsLogger.logEvent(LOG_TAG, "exit/" + disable);
        finish();
    }

    @Override
    public void onOrientationChanged(int state) {
        Fragment fragment = findFragmentByTag(TextInputDialogFragment.TAG);
        if (fragment instanceof TextInputDialogFragment) {
            ((TextInputDialogFragment) fragment).dismiss();
        }
        getSupportFragmentManager().popBackStack();
        if (textTool != null) {
            textTool.reset();
            textTool.setEnabled(false);
        }
        if (cropTool != null) {
            cropTool.setEnabled(false);
        }
        if (drawTool != null) {
            drawTool.setEnabled(false);
        }
        if (stickerTool != null) {
            stickerTool.setEnabled(false);
        }
        if (spotlightTool != null) {
            spotlightTool.setEnabled(false);
        }
        setMainPanelVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishing(boolean removing) {
        // Ads are cleared only when the activity is being removed. The dialog reference is dropped
        // every time, so a new one is created if the activity is used again.
        if (removing) {
            clearAds();
        }
        saveDialog = null;
        super.onFinishing(removing);
    }
}
