/*
 * A ListPopupWindow that sets its content width to the widest adapter row, capped at maxWidth. The
 * width is measured once, on the first show, and reused after that, so the adapter must be set
 * before the first show; later adapter changes are not re-measured.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import app.util.ScreenUtils;

import pro.capture.screenshot.pay.R;

public class MeasuredListPopup extends ListPopupWindow {

    public final Context context;
    public final int maxWidth;
    public boolean measured;
    public int dropDownWidth;
    public ListAdapter adapter;

    /**
     * Each mask bit swaps an argument for a default: 2 makes attrs null, 4 uses R.attr.a0a as the
     * style attribute, and 8 uses 0 as the style resource. OptionMenuPopup passes 14, which sets
     * all three bits.
     */
    public MeasuredListPopup(Context context,
                             AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes,
                             int mask,
                             kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? R.attr.a0a : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public MeasuredListPopup(Context context,
                             AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        // The cap is the larger of half the screen width and the R.dimen.x dimension, e.g. a
        // 1080px screen gives at least 540.
        maxWidth = Math.max(ScreenUtils.getScreenWidth() / 2,
                ScreenUtils.dimenResToPx(R.dimen.x));
    }

    /**
     * Each row is measured unconstrained, and the view is reused while consecutive rows share a
     * view type. A null adapter returns the cap, an empty one returns 0, and any row reaching the
     * cap ends the loop early. Example: rows of 200, 350 and 300px with a 540 cap give 350.
     */
    public final int measureContentWidth(ListAdapter listAdapter,
                                         ViewGroup viewGroup,
                                         Context context,
                                         int maxWidth) {
        if (listAdapter == null) {
            return maxWidth;
        }

        View itemView = null;
        int itemType = 0;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();
        int width = 0;

        for (int i = 0; i < count; i++) {
            int positionType = listAdapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A throwaway parent for getView, created on the first row and then kept for the rest.
            if (viewGroup == null) {
                viewGroup = new FrameLayout(context);
            }

            itemView = listAdapter.getView(i, itemView, viewGroup);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Stored so that show() can measure the rows.
        this.adapter = adapter;
    }

    @Override
    public void show() {
        // The measured flag stays true afterwards, so later shows reuse the first width.
        if (!measured) {
            this.dropDownWidth = measureContentWidth(adapter, null, context, maxWidth);
            measured = true;
        }
        setContentWidth(this.dropDownWidth);
        super.show();
    }
}
