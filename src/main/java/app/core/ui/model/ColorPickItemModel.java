package app.core.ui.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * One swatch of a color list: its color and whether it is the chosen one. The item layout
 * (widget_color_pick_item) watches both fields.
 */
public class ColorPickItemModel {

    public final ObservableInt colorValue = new ObservableInt();
    public final ObservableBoolean selected = new ObservableBoolean();

    public ColorPickItemModel(int color) {
        colorValue.set(color);
    }
}
