package app.ui.builder;

import android.text.Layout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.bubble.shape.BubbleShape;

/**
 * Fluent holder of observable text style fields; every setter returns this so calls can be
 * chained.
 */
public class TextStyleBuilder {

    /**
     * Final fields keep one observable per instance. Ints start at zero, booleans at false and
     * object fields at null until set.
     */
    public final ObservableInt textSize = new ObservableInt();
    public final ObservableBoolean strikethrough = new ObservableBoolean();
    public final ObservableBoolean allCaps = new ObservableBoolean();
    public final ObservableBoolean shadow = new ObservableBoolean();
    public final ObservableBoolean underline = new ObservableBoolean();
    public final ObservableField<String> fontName = new ObservableField<>();
    public final ObservableInt minLines = new ObservableInt();
    public final ObservableInt maxLines = new ObservableInt();
    public final ObservableInt lineSpacing = new ObservableInt();
    public final ObservableInt letterSpacing = new ObservableInt();
    public final ObservableField<Layout.Alignment> alignment = new ObservableField<>();
    public final ObservableBoolean bold = new ObservableBoolean();
    public final ObservableBoolean italic = new ObservableBoolean();
    public final ObservableBoolean visible = new ObservableBoolean();
    public final ObservableField<BubbleShape.BubbleType> bubbleType = new ObservableField<>();

    /**
     * Colour and alpha (or size) are set through setBubbleBgColor and setBubbleShadowColor; the
     * other names below are the same observables as the bindings and presenters read them.
     */
    public final ObservableInt color = new ObservableInt();
    public final ObservableInt alpha = new ObservableInt();
    public final ObservableInt colorSelection = color;
    public final ObservableInt size = alpha;
    public final ObservableInt sizeSelected = alpha;
    public final ObservableInt sizeState = alpha;
    // The alpha the colour list gives a picked swatch; border colours are picked opaque.
    public final ObservableInt colorAlpha = new ObservableInt(0xFF);
    // The id of the selected item (tool, shape or border).
    public final ObservableInt checkedId = new ObservableInt();
    public final ObservableInt selectedId = checkedId;
    public final ObservableInt selectedModel = checkedId;
    public final ObservableField<BubbleShape.BubbleType> borderStyle = bubbleType;
    public final ObservableField<BubbleShape.BubbleType> shape = bubbleType;
    // The shadow panel keeps colour, offset and radius in these slots.
    public final ObservableInt shadowColor = minLines;
    public final ObservableInt shadowOffset = lineSpacing;
    public final ObservableInt shadowRadius = maxLines;
    // The drawing panel keeps colour and size in these slots.
    public final ObservableInt colorModel = maxLines;
    public final ObservableInt sizeModel = minLines;
    // The confirm bar: title, whether the title shows (in place of undo and redo, until a
    // change clears it), and the redo and undo buttons.
    public final ObservableField<String> label = fontName;
    public final ObservableBoolean active = strikethrough;
    public final ObservableBoolean flipEnabled = active;
    public final ObservableBoolean confirmEnabled = shadow;
    public final ObservableBoolean cancelEnabled = allCaps;

    public TextStyleBuilder setBubbleBgColor(int value) {
        this.color.set(value);
        return this;
    }

    public TextStyleBuilder setBubbleShadowColor(int value) {
        this.alpha.set(value);
        return this;
    }

    public TextStyleBuilder setCheckedId(int value) {
        this.checkedId.set(value);
        return this;
    }

    public TextStyleBuilder setScaleRate(int value) {
        return setCheckedId(value);
    }

    public TextStyleBuilder setLabel(String value) {
        this.label.set(value);
        return this;
    }

    public TextStyleBuilder setFontFamily(String value) {
        return setLabel(value);
    }

    public TextStyleBuilder setActive(boolean value) {
        this.active.set(value);
        return this;
    }

    public TextStyleBuilder setRotateDegree(boolean value) {
        return setActive(value);
    }

    // Redo possible: the confirm bar's redo button is enabled.
    public TextStyleBuilder setReset(boolean value) {
        this.confirmEnabled.set(value);
        return this;
    }

    // Undo possible: the confirm bar's undo button is enabled.
    public TextStyleBuilder setUppercase(boolean value) {
        this.cancelEnabled.set(value);
        return this;
    }

    // The text panel's own flag, set when the text view enters or leaves edit mode.
    public TextStyleBuilder setBorderEnabled(boolean value) {
        this.underline.set(value);
        return this;
    }

    /**
     * An observable only notifies when its value changes, so setting an equal value triggers no
     * notification.
     */
    public TextStyleBuilder setAlignment(Layout.Alignment value) {
        this.alignment.set(value);
        return this;
    }

    public TextStyleBuilder setBold(boolean value) {
        this.bold.set(value);
        return this;
    }

    public TextStyleBuilder setTextSize(int value) {
        this.textSize.set(value);
        return this;
    }

    public TextStyleBuilder setUnderline(boolean value) {
        this.underline.set(value);
        return this;
    }

    public TextStyleBuilder setFontName(String value) {
        this.fontName.set(value);
        return this;
    }

    public TextStyleBuilder setItalic(boolean value) {
        this.italic.set(value);
        return this;
    }

    public TextStyleBuilder setLetterSpacing(int value) {
        this.letterSpacing.set(value);
        return this;
    }

    /**
     * Line spacing is stored as an int here, not as a float multiplier.
     */
    public TextStyleBuilder setLineSpacing(int value) {
        this.lineSpacing.set(value);
        return this;
    }

    /**
     * Min and max lines are stored separately; nothing here keeps min at or below max.
     */
    public TextStyleBuilder setMinLines(int value) {
        this.minLines.set(value);
        return this;
    }

    public TextStyleBuilder setMaxLines(int value) {
        this.maxLines.set(value);
        return this;
    }

    public TextStyleBuilder setShadow(boolean value) {
        this.shadow.set(value);
        return this;
    }

    public TextStyleBuilder setStrikethrough(boolean value) {
        this.strikethrough.set(value);
        return this;
    }

    public TextStyleBuilder setAllCaps(boolean value) {
        this.allCaps.set(value);
        return this;
    }

    public TextStyleBuilder setVisible(boolean value) {
        this.visible.set(value);
        return this;
    }

    /**
     * Passing null clears the bubble type; ObservableField accepts null.
     */
    public TextStyleBuilder setBubbleType(BubbleShape.BubbleType value) {
        this.bubbleType.set(value);
        return this;
    }
}
