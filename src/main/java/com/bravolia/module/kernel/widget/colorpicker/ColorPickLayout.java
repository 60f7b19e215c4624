package com.bravolia.module.kernel.widget.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.drawable.picker.ColorPicker;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import pro.capture.screenshot.databinding.SegmentHorColorPickerBinding;
import pro.capture.screenshot.widget.CheckedIconImageView;

/**
 * Color chooser of the editor panels: a row with a "no color" button, a button that opens the free
 * {@link ColorPicker} below the row, and the list of preset colors (segment_hor_color_picker).
 * The "no color" button shows only while a reset listener is set.
 */
public class ColorPickLayout extends LinearLayout implements ColorPickListView.OnColorPickListener,
        ColorPicker.OnColorChangeListener {

    public final SegmentHorColorPickerBinding binding;
    public final CheckedIconImageView resetButton;
    public final CheckedIconImageView customButton;
    public final ColorPickListView colorList;
    public final ColorPicker colorPicker;

    public ColorPickListView.OnColorPickListener pickListener;
    public ColorPicker.OnColorChangeListener changeListener;
    public View.OnClickListener resetListener;
    public int selectedColor = Color.TRANSPARENT;

    public ColorPickLayout(Context context) {
        this(context, null);
    }

    public ColorPickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = SegmentHorColorPickerBinding.inflate(LayoutInflater.from(context), row, true);
        // The first root of the layout clears the color, the second opens the free picker.
        resetButton = binding.secondCheckedIcon;
        customButton = binding.firstCheckedIcon;
        colorList = binding.colorPicker;
        resetButton.setIcon(new IconicsDrawable(context, GoogleMaterial.Icon.gmd_format_color_reset));
        customButton.setIcon(new IconicsDrawable(context, GoogleMaterial.Icon.gmd_colorize));
        resetButton.setVisibility(GONE);
        LayoutParams listParams = (LayoutParams) colorList.getLayoutParams();
        listParams.width = 0;
        listParams.weight = 1f;
        colorList.setLayoutParams(listParams);

        colorPicker = new ColorPicker(context);
        colorPicker.setVisibility(GONE);
        addView(colorPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        colorList.setOnColorPickListener(this);
        colorPicker.setOnColorChangeListener(this);
        resetButton.setOnClickListener(v -> {
            if (resetListener != null) {
                resetListener.onClick(v);
            }
        });
        customButton.setOnClickListener(v -> setPickerShown(colorPicker.getVisibility() != VISIBLE));
    }

    /**
     * Takes the listener of list picks; when it also listens for colors of the free picker, it
     * gets those too.
     */
    public void setColorPickedListener(ColorPickListView.OnColorPickListener listener) {
        pickListener = listener;
        changeListener = listener instanceof ColorPicker.OnColorChangeListener
                ? (ColorPicker.OnColorChangeListener) listener : null;
        customButton.setVisibility(changeListener != null ? VISIBLE : GONE);
        if (changeListener == null) {
            setPickerShown(false);
        }
    }

    public void setColorResetClickListener(View.OnClickListener listener) {
        resetListener = listener;
        resetButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /**
     * Loads the preset colors from an array resource (colors or color references).
     */
    public void setColorRes(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, Color.TRANSPARENT);
        }
        array.recycle();
        colorList.setColors(colors);
        updateButtons();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        colorList.setSelectedColor(color);
        colorPicker.setColor(color);
        updateButtons();
    }

    public void setSelectedAlpha(int alpha) {
        colorList.setSelectedAlpha(alpha);
    }

    public void setPickerShown(boolean shown) {
        colorPicker.setVisibility(shown ? VISIBLE : GONE);
        updateButtons();
    }

    /**
     * "No color" is checked for a transparent color; the free-picker button while its picker is
     * open or the color is not among the presets.
     */
    public final void updateButtons() {
        resetButton.setChecked(selectedColor == Color.TRANSPARENT);
        customButton.setChecked(colorPicker.getVisibility() == VISIBLE
                || (selectedColor != Color.TRANSPARENT && colorList.getSelectedIndex() < 0));
    }

    @Override
    public void onColorPicked(int alpha, int color) {
        selectedColor = color;
        updateButtons();
        if (pickListener != null) {
            pickListener.onColorPicked(alpha, color);
        }
    }

    @Override
    public void onColorPreview(int color) {
        if (changeListener != null) {
            changeListener.onColorPreview(color);
            changeListener.onColorChanged(color);
        }
    }

    @Override
    public void onColorChanged(int color, boolean fromPicker) {
        selectedColor = color;
        colorList.setSelectedColor(color);
        updateButtons();
        if (changeListener != null) {
            changeListener.onColorChanged(color, fromPicker);
            changeListener.onColorSelected(color, fromPicker);
        }
    }
}
