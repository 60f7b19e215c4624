/*
 * Gives each row after the first a negative offset on its leading edge along the list's axis. Rows
 * overlap their predecessor by half of the jo dimension. Horizontal lists in right-to-left layout
 * use the right edge instead of the left.
 */
package app.stitch.list;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import pro.capture.screenshot.pay.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int orientation;

    public SpaceItemDecoration(int orientation) {
        setOrientation(orientation);
    }

    /**
     * 干掉间距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Nothing is offset when getChildAdapterPosition gives 0 or less.
        int vid = parent.getChildAdapterPosition(view);
        if (vid > 0) {
            if (orientation == LinearLayout.VERTICAL) {
                outRect.top = -spacing;
            } else {
                if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = -spacing;
                } else {
                    outRect.left = -spacing;
                }
            }
        }
    }

    public void setOrientation(int orientation) {
        // The spacing is recomputed whenever the orientation is set. A dimension of 9 px gives
        // 4.5, which rounds to 5.
        spacing = Math.round(ScreenUtils.dimenResToPx(R.dimen.jo) / 2f);
        this.orientation = orientation;
    }
}
