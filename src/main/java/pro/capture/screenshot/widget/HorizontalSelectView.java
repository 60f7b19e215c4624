/*
 * A horizontal single-choice row of ListItem entries that reports taps to a presenter. Items are
 * appended with setItems. A selection asked for while the list is empty is kept in
 * pendingSelectedId and applied on the next setItems. selectItem updates each selectable item's
 * checked flag, then either smooth-scrolls the chosen item to the center or jumps close to it. It
 * records selectedPosition, which smoothScrollTo uses to skip repeat scrolls. The gaps between
 * items come from a decoration that uses a styled padding or splits the leftover width.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.AttrIds;
import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;
import app.model.BorderItem;
import app.model.IconTextItem;
import app.model.ListItem;

import com.drakeet.multitype.Linker;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.mvp.presenter.BasePresenter;
import pro.capture.screenshot.pay.R;

public class HorizontalSelectView extends RecyclerView implements View.OnClickListener {
    /**
     * Scroll time per inch; CenterSmoothScroller divides it by densityDpi to get a time per pixel,
     * so a larger value scrolls more slowly.
     */
    private static final float MILLISECONDS_PER_INCH = 200f;

    public MultiTypeAdapter adapter;

    public List<ListItem> items = new ArrayList<>();
    public BasePresenter<?> presenter;
    /**
     * -1 means no selection is waiting for items.
     */
    public int pendingSelectedId = -1;

    public int selectedPosition;
    public LinearLayoutManager layoutManager;

    public HorizontalSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.shapeAttrIds, 0, 0);
        // The default of -1 marks the padding as unset, which makes the decoration derive the gap
        // from visibleCount or the item count.
        final int itemPadding = array.getDimensionPixelSize(1, -1);
        final int visibleCount = array.getInteger(0, 0);
        array.recycle();

        adapter = new MultiTypeAdapter(items);
        adapter.register(IconTextItem.class)
                .to(new BindingAdapter<>(R.layout.ck, this),
                        new BindingAdapter<>(R.layout.cl, this),
                        new BindingAdapter<>(R.layout.cn, this))
                .withLinker((Linker<IconTextItem>) (position, item) -> {
                    // The returned index picks one of the three binders registered above, in
                    // order: font icon, resource drawable, anything else.
                    if (item.provider instanceof IconTextItem.FontIconDrawable) {
                        return 0;
                    } else if (item.provider instanceof IconTextItem.ResourceDrawable) {
                        return 1;
                    } else {
                        return 2;
                    }
                });
        adapter.register(BorderItem.class, new BindingAdapter<>(R.layout.cm, this));
        setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);

        // Spacing is either the fixed padding or derived from the space left by the visible items
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int remainWidth = parent.getWidth();
                int itemWidth = itemPadding;
                if (itemPadding == -1) {
                    if (visibleCount > 0) {
                        // Half an extra item's width is reserved on top of the visible ones.
                        // Example: width 1080, height 120, visibleCount 6 gives 1080 - round(120 *
                        // 6.5) = 300, and 300 / 6 = 50 per gap.
                        remainWidth -= Math.round(parent.getHeight() * (visibleCount + 0.5f));
                        itemWidth = remainWidth / visibleCount;
                    } else if (items.size() > 1) {
                        // With no count, all items are meant to fit across the width. Example: 5
                        // items, width 800, height 120 gives 800 - 600 = 200, shared by 4 gaps of
                        // 50.
                        remainWidth -= Math.round(parent.getHeight() * items.size());
                        itemWidth = remainWidth / (items.size() - 1);
                    }
                }
                // When the items do not fit, a negative gap is clamped to zero. So is the unset -1
                // left when there is one item and no count.
                itemWidth = itemWidth < 0 ? 0 : itemWidth;
                int position = parent.getChildAdapterPosition(view);

                if (position < items.size() - 1) {
                    outRect.right = itemWidth;
                }
            }
        });
    }

    public final void smoothScrollTo(int position) {
        // selectedPosition starts at 0, so a first request for position 0 never scrolls.
        if (position == selectedPosition) {
            return;
        }
        SmoothScroller scroller = new CenterSmoothScroller(getContext());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        // The position is recorded at once, before the scroll animation ends.
        selectedPosition = position;
    }

    public final void selectItem(final int id, boolean scrollTo) {
        if (!items.isEmpty()) {
            for (int position = 0; position < items.size(); position++) {
                ListItem item = items.get(position);
                boolean checked = item.id == id;
                // Non-selectable items keep their checked state whatever id is passed.
                if (!item.selectable) {
                    continue;
                }
                // Only items whose state actually changes are touched. An item that is already
                // checked is skipped, so it is not scrolled to again.
                if (item.checked.get() == checked) {
                    continue;
                }
                item.checked.set(checked);
                if (checked) {
                    if (scrollTo) {
                        smoothScrollTo(position);
                    } else {
                        // Jumps to one position before the target so the item before it stays in
                        // view. Example: position 3 scrolls to 2, and position 0 stays at 0.
                        scrollToPosition(Math.max(0, position - 1));
                        selectedPosition = position;
                    }
                }
            }
        } else {
            pendingSelectedId = id;
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof BindingViewHolder))
            return;
        BindingViewHolder h = (BindingViewHolder) v.getTag();
        ListItem i = (ListItem) h.getItem();
        // Taps on disabled items are ignored entirely, including the selection change.
        if (i.enabled.get()) {
            selectItem(i.id, true);
            if (presenter != null) {
                // The presenter's onClick gets the item id as the view id, so it can tell the
                // tapped item apart by id.
                h.itemView.setId(i.id);
                presenter.onClick(h.itemView);
                if (i instanceof IconTextItem) {
                    ((IconTextItem) i).changeSignal.set(false);
                }
            }
        }
    }

    public void setItems(List<? extends ListItem> ip) {
        // Appends to the existing list rather than replacing it.
        items.addAll(ip);
        if (pendingSelectedId != -1) {
            // The pending selection is applied without animation, before the adapter is told about
            // the new items.
            selectItem(pendingSelectedId, false);
            pendingSelectedId = -1;
        }
        adapter.notifyDataSetChanged();
    }

    public void setPresenter(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    public void setSelectedId(int id) {
        selectItem(id, false);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Scrolls so that the target view ends up centered in the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Moves the view's center onto the box's center. Example: box 0 to 1000 and view 100
            // to 300 give 500 - 200 = 300 pixels of travel.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: at 480 dpi this is 200 / 480, about 0.42 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
    }
}
