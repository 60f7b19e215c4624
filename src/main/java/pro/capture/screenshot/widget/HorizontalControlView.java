/*
 * A horizontal strip of icon buttons that turns taps into range, offset or duplicate commands on a
 * RangeCallback for one target id. The constructor seeds four arrow icons and binds them through a
 * MultiTypeAdapter whose item binder uses this view as its click listener. insertFirstItem and
 * appendItems add more icons and notify the adapter. onClick reads the tapped item from the view's
 * tag and dispatches on its code, passing controlRefId, so setControlView and setControlRefId must
 * be called before taps have any effect. Each call to applyItemSpacing or setItemPadding adds
 * another decoration, and their offsets all apply.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;
import app.model.IconItem;
import app.ui.callback.RangeCallback;
import app.glyph.table.GlyphCode.GlyphKind;
import app.util.ScreenUtils;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.WidgetColorPickItemBinding;
import pro.capture.screenshot.pay.R;

public class HorizontalControlView extends RecyclerView implements View.OnClickListener {
    public MultiTypeAdapter adapter;

    public List<IconItem> items;

    public int controlRefId;
    public RangeCallback controlView;

    public HorizontalControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        items = new ArrayList<>();

        // In onClick the four arrows become setRange directions in list order: back 0, forward 1,
        // upward 2, downward 3.
        items.add(new IconItem(R.id.ni, 24, GlyphKind.gmd_arrow_back.getCode()));
        items.add(new IconItem(R.id.nj, 24, GlyphKind.gmd_arrow_forward.getCode()));
        items.add(new IconItem(R.id.nk, 24, GlyphKind.gmd_arrow_upward.getCode()));
        items.add(new IconItem(R.id.nh, 24, GlyphKind.gmd_arrow_downward.getCode()));

        adapter = new MultiTypeAdapter(items);
        // Because this view is passed as the listener, clicks on every bound item come back to
        // onClick below.
        adapter.register(IconItem.class, new ColorPickItemAdapter(this));
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void insertFirstItem() {
        // Inserted at index 0, so all existing items shift right by one. onClick maps this id to
        // duplicateSelection.
        items.add(0, new IconItem(R.id.f8, getContext().getResources().getDrawable(R.drawable.f1)));
        adapter.notifyItemInserted(0);
    }

    /**
     * Nothing is added for a zero or negative count, so the items keep their default spacing.
     */
    public void applyItemSpacing(final float visibleCount) {
        if (visibleCount > 0) {
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                    // Each item is treated as a square whose side equals the strip's height.
                    // Example: width 1000, no padding, height 100, visibleCount 4.5 gives
                    // remainWidth 1000 - 450 = 550, and ceil(4.5) = 5 gives a gap of 110.
                    int remainWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - Math.round(parent.getHeight() * visibleCount);
                    int position = parent.getChildAdapterPosition(view);
                    int itemPadding = (int) Math.round(remainWidth / Math.ceil(visibleCount));
                    // The last item gets no right gap, so gaps only fall between items.
                    if (position < items.size() - 1) {
                        outRect.right = itemPadding;
                    }
                }
            });
        }
    }

    public void appendItems() {
        items.add(new IconItem(R.id.r_, getContext().getResources().getDrawable(R.drawable.f8)));
        items.add(new IconItem(R.id.ra, getContext().getResources().getDrawable(R.drawable.f9)));
        // The two new items are the last two, so the inserted range starts at size - 2.
        adapter.notifyItemRangeInserted(items.size() - 2, 2);
    }

    public void setItemPadding(final int padding) {
        // The argument is in dp and is converted to pixels once, when the decoration is added.
        int p = ScreenUtils.dpToPx(padding);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Both sides get p, so neighbours end up 2p apart and the row ends are inset by p.
                outRect.left = outRect.right = p;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a callback has been set.
        if (controlView == null) {
            return;
        }
        // Only views whose tag holds a BindingViewHolder are handled; other views are ignored.
        if (!(v.getTag() instanceof BindingViewHolder))
            return;
        BindingViewHolder h = (BindingViewHolder) v.getTag();
        IconItem item = (IconItem) h.getItem();
        if (item.code == R.id.ni) {
            controlView.setRange(controlRefId, 0);
        } else if (item.code == R.id.nj) {
            controlView.setRange(controlRefId, 1);
        } else if (item.code == R.id.nk) {
            controlView.setRange(controlRefId, 2);
        } else if (item.code == R.id.nh) {
            controlView.setRange(controlRefId, 3);
        } else if (item.code == R.id.r_) {
            controlView.setOffset(controlRefId, 0);
        } else if (item.code == R.id.ra) {
            controlView.setOffset(controlRefId, 1);
        } else if (item.code == R.id.f8) {
            controlView.duplicateSelection(controlRefId);
        }
    }

    public void setControlRefId(int refId) {
        controlRefId = refId;
    }

    public void setControlView(RangeCallback view) {
        controlView = view;
    }

    /**
     * Binds each IconItem to the item layout and hands the listener to every bound view.
     */
    public static class ColorPickItemAdapter extends BindingAdapter<IconItem, WidgetColorPickItemBinding> {
        public ColorPickItemAdapter(View.OnClickListener listener) {
            super(R.layout.co, listener);
        }
    }
}
