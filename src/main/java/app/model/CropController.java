/*
 * Keeps the crop frame for one image. Rectangles go into a top or bottom list by position, and
 * into allRects in insertion order. initCropRect computes the crop size once, from the view size
 * and the source aspect ratio. applyCrop needs the view laid out first, because initCropRect reads
 * its width and height. It then passes the crop rect and the newest non-empty rectangle to the
 * frame layout and to the image view. clear drops every rectangle and the crop rect, so the next
 * applyCrop recomputes the size.
 */
package app.model;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.util.ScreenUtils;

import java.util.LinkedList;

import pro.capture.screenshot.pay.R;
import pro.capture.screenshot.widget.cutableview.CutableFrameLayout;
import pro.capture.screenshot.widget.cutableview.CutableImageView;

public class CropController extends BaseTracker {
    public Uri imageUri;
    public Rect cropRect;
    public View view;
    public int leftMargin;
    public int rightMargin;
    public int bottomMargin;
    /**
     * allRects holds every rectangle in the order it was added; topRects and bottomRects hold the
     * same objects split by position, so a change to a Rect shows in both lists.
     */
    public final LinkedList<Rect> allRects = new LinkedList<>();
    public final LinkedList<Rect> topRects = new LinkedList<>();
    public final LinkedList<Rect> bottomRects = new LinkedList<>();
    public int sourceHeight;
    public int sourceWidth;

    public ObservableBoolean changeSignal = new ObservableBoolean();

    public CropController(View view, Uri imageUri, int width, int height) {
        this.imageUri = imageUri;
        this.view = view;
        this.sourceWidth = width;
        this.sourceHeight = height;

        // The side and bottom margins are read from dimension resources once, converted to pixels
        // here, and used only by initCropRect.
        leftMargin = ScreenUtils.dimenResToPx(R.dimen.jp);
        rightMargin = ScreenUtils.dimenResToPx(R.dimen.jq);
        bottomMargin = ScreenUtils.dimenResToPx(R.dimen.jr);
    }

    @Override
    public void addRect(int position, Rect rect) {
        // A null rectangle is stored as an empty Rect, so the lists never hold null; getLastRect
        // skips such empty entries.
        if (rect == null) {
            rect = new Rect();
        }

        // Position 0 files the rectangle as a top one; any other position files it as a bottom
        // one.
        if (position == 0) {
            topRects.add(rect);
        } else {
            bottomRects.add(rect);
        }
        allRects.add(rect);
    }

    @Override
    public void removeRect(int position) {
        // With no rectangles at all this does nothing; otherwise the last rectangle of the chosen
        // list is removed from that list and from allRects.
        if (allRects.size() > 0) {
            Rect rect;
            if (position == 0) {
                rect = topRects.pollLast();
                // After the last top rectangle is dropped, every bottom rectangle's top is moved
                // to the greatest top among the remaining top rectangles, or to 0 if none remain.
                // For example, remaining tops of 120 and 300 move each bottom rectangle's top to
                // 300.
                int lower = 0;
                for (Rect topRect : topRects) {
                    if (topRect.top > lower) {
                        lower = topRect.top;
                    }
                }
                for (Rect bottomRect : bottomRects) {
                    bottomRect.top = lower;
                }
            } else {
                rect = bottomRects.pollLast();
            }

            allRects.remove(rect);
        }
    }

    @Override
    public void clear() {
        cropRect = null;
        allRects.clear();
        topRects.clear();
        bottomRects.clear();
    }

    public void applyCrop(CutableFrameLayout cutableFrameLayout, CutableImageView imageView, int mode) {
        initCropRect(mode);
        Rect lastRect = getLastRect();
        cutableFrameLayout.updateCut(cropRect, lastRect);
        imageView.showImage(imageUri, cropRect, lastRect);
    }

    public boolean initCropRect(int mode) {
        // The size is computed only once; while cropRect is set, later calls return false and keep
        // the old size even if the view has been resized.
        if (cropRect != null) {
            return false;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        // In mode 1 the frame fits the width. With a view width of 1080, margins of 40 and 40 and
        // a 2000x4000 source (ratio 0.5), the width is 1000 and the height is 2000. In any other
        // mode it fits the height: a view height of 1800 and a bottom margin of 100 give a height
        // of 1700 and a width of 850.
        float ratio = ((float) sourceWidth) / sourceHeight;
        if (ratio > 0) {
            int targetWidth, targetHeight;
            if (mode == 1) {
                targetWidth = width - leftMargin - rightMargin;
                targetHeight = Math.round(targetWidth / ratio);
            } else {
                targetHeight = height - bottomMargin;
                targetWidth = Math.round(targetHeight * ratio);
            }
            // The crop rect always starts at the origin; only its size comes from the view. When
            // the ratio is not positive no rect is built, yet true is still returned and cropRect
            // stays null.
            cropRect = new Rect(0, 0, targetWidth, targetHeight);
        }
        return true;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public Rect getLastRect() {
        // Walks backward so the most recently added non-empty rectangle wins; returns null when
        // every entry is empty or the list is empty.
        for (int i = allRects.size() - 1; i >= 0; i--) {
            Rect rect = allRects.get(i);
            if (!rect.isEmpty()) {
                return rect;
            }
        }

        return null;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Rect getCropRect() {
        return cropRect;
    }
}
