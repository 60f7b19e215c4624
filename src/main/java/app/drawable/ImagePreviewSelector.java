/*
 * Holds the dialog, pager and adapter that ImagePreviewBuilder created and opened. It lets the
 * caller close the preview, swap its images or read the current page. PageAdapter makes one
 * full-size ImageView page per item and passes that view, with the item, to the loader function,
 * which fills it.
 */
package app.drawable;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An open full-screen preview, paging through the images; made by ImagePreviewBuilder.
 */
public final class ImagePreviewSelector<T> {

    final Dialog dialog;
    final ViewPager2 pager;
    final PageAdapter<T> adapter;
    ImageView transitionView;

    ImagePreviewSelector(Dialog dialog, ViewPager2 pager, PageAdapter<T> adapter, ImageView transitionView) {
        this.dialog = dialog;
        this.pager = pager;
        this.adapter = adapter;
        this.transitionView = transitionView;
    }

    /**
     * Closes the preview.
     */
    public void a(boolean animate) {
        // Dismissing the dialog takes the pager away with it.
        dialog.dismiss();
    }

    /**
     * Replaces the pages, keeping the current page where it still exists.
     */
    public void c(List<T> images) {
        // The list is copied, so later changes to the caller's list don't reach the pager;
        // notifyDataSetChanged then rebinds the pages through the loader.
        adapter.images = new ArrayList<>(images);
        adapter.notifyDataSetChanged();
    }

    /**
     * The list image the preview returns to when it closes.
     */
    public void d(ImageView imageView) {
        transitionView = imageView;
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    static final class PageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<T> images;
        final Function2<? super ImageView, ? super T, Unit> loader;

        PageAdapter(List<T> images, Function2<? super ImageView, ? super T, Unit> loader) {
            this.images = images;
            this.loader = loader;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 requires each page to match the pager's size, and FIT_CENTER shows the
            // whole image inside that page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            loader.invoke((ImageView) holder.itemView, images.get(position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
