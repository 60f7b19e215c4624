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
