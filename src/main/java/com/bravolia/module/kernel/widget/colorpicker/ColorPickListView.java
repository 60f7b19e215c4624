package com.bravolia.module.kernel.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.model.ColorPickItemModel;
import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.WidgetColorPickItemBinding;
import pro.capture.screenshot.pay.R;

/**
 * Horizontal strip of color swatches. The swatch whose color (alpha aside) equals the selected
 * color is marked; a tap on a swatch selects it and reports it with the selected alpha, or opaque
 * while no color is selected.
 */
public class ColorPickListView extends RecyclerView implements View.OnClickListener {

    public interface OnColorPickListener {
        /**
         * @param alpha the alpha set through {@link #setSelectedAlpha(int)}, 0xFF while no color
         *              was selected
         * @param color the swatch's color carrying that alpha
         */
        void onColorPicked(int alpha, int color);
    }

    public final List<ColorPickItemModel> items = new ArrayList<>();
    public final MultiTypeAdapter adapter;

    public int selectedColor = Color.TRANSPARENT;
    public int selectedAlpha = 0xFF;
    public OnColorPickListener listener;

    public ColorPickListView(Context context) {
        this(context, null);
    }

    public ColorPickListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new MultiTypeAdapter(items);
        adapter.register(ColorPickItemModel.class,
                new BindingAdapter<ColorPickItemModel, WidgetColorPickItemBinding>(R.layout.hm, this));
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        items.clear();
        for (int color : colors) {
            items.add(new ColorPickItemModel(color));
        }
        updateSelection();
        adapter.notifyDataSetChanged();
    }

    public int[] getColors() {
        int[] colors = new int[items.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = items.get(i).colorValue.get();
        }
        return colors;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        updateSelection();
    }

    public void setSelectedAlpha(int alpha) {
        selectedAlpha = alpha & 0xFF;
    }

    /**
     * @return the index of the marked swatch, or -1 when none is (no color, or one not in the
     * list)
     */
    public int getSelectedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected.get()) {
                return i;
            }
        }
        return -1;
    }

    public final void updateSelection() {
        boolean found = false;
        for (ColorPickItemModel item : items) {
            // Transparent stands for "no color" and marks nothing.
            boolean match = !found && selectedColor != Color.TRANSPARENT
                    && (item.colorValue.get() & 0xFFFFFF) == (selectedColor & 0xFFFFFF);
            item.selected.set(match);
            found |= match;
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof BindingViewHolder)) {
            return;
        }
        Object item = ((BindingViewHolder<?, ?>) tag).getItem();
        if (!(item instanceof ColorPickItemModel)) {
            return;
        }
        // with no color chosen yet (transparent, alpha 0) the swatch comes opaque
        int alpha = selectedColor == Color.TRANSPARENT ? 0xFF : selectedAlpha;
        int color = (alpha << 24) | (((ColorPickItemModel) item).colorValue.get() & 0xFFFFFF);
        setSelectedColor(color);
        if (listener != null) {
            listener.onColorPicked(alpha, color);
        }
    }
}
