/*
 * Shows image Uris in a horizontal strip and removes one when its image is tapped. addImage and
 * removeItem edit items, send the matching adapter notification, then refresh each item's
 * changeSignal. Every bound image view carries its UriHolder as its tag and sends clicks to
 * onClick, which removes that holder and passes its Uri to the RemoveListener if one is set.
 */
package pro.capture.screenshot.component.shot;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;
import app.model.UriHolder;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.ItemStitchMediaBinding;
import pro.capture.screenshot.pay.R;

public class ScreenshotStitchRecyclerView extends RecyclerView implements View.OnClickListener {

    /**
     * Handed to the adapter and then edited in place, so each change here is followed by the
     * matching notify call.
     */
    public final List<UriHolder> items;
    public final MultiTypeAdapter adapter;

    public RemoveListener removeListener;

    public ScreenshotStitchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenshotStitchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(UriHolder.class, new BindingAdapter<UriHolder, ItemStitchMediaBinding>(R.layout.d0, null) {
            // The tag and listener are set on every bind because holders are recycled, which keeps
            // the tag on the holder now shown.
            @Override
            public void onBindViewHolder(BindingViewHolder<UriHolder, ItemStitchMediaBinding> holder, UriHolder data) {
                super.onBindViewHolder(holder, data);

                ItemStitchMediaBinding binding = holder.getBinding();
                binding.imageView.setTag(data);
                binding.imageView.setOnClickListener(ScreenshotStitchRecyclerView.this);
            }
        });
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void addImage(Uri uri) {
        items.add(new UriHolder(uri));
        adapter.notifyItemInserted(items.size() - 1);
        smoothScrollToPosition(items.size() - 1);
        updateItemsDeletable();
    }

    // Items can only be removed while more than one is shown.
    public final void updateItemsDeletable() {
        // Example: the first image gives size 1, so its flag is false; a second sets both to true;
        // removing one sets the survivor back to false.
        boolean enabled = items.size() > 1;
        for (final UriHolder item : items) {
            item.changeSignal.set(enabled);
        }
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void removeItem(UriHolder item) {
        // indexOf matches by equals and only the first match is removed; an unknown holder gives
        // -1, so nothing changes and no callback runs.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            adapter.notifyItemRemoved(index);

            if (removeListener != null) removeListener.onRemove(item.uri);
            updateItemsDeletable();
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof UriHolder) {
            removeItem((UriHolder) tag);
        }
    }

    public void setOnRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public interface RemoveListener {
        void onRemove(Uri uri);
    }
}
