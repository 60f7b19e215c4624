/*
 * A list item made of an icon and a text. Every constructor funnels into the one that takes a
 * DrawableProvider. Font-icon, resource and stroke-icon variants are built as StaticDrawable
 * subclasses. StaticDrawable wraps the drawable in an InsetDrawable when the padding is not zero.
 * Its build method then hands out that single instance on every call.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

import app.sticker.shape.IconSource;
import app.ui.widgets.InsetDrawable;
import app.ui.widgets.StrokeIconDrawable;
import app.util.ScreenUtils;

import pro.capture.screenshot.TheApplication;

public class IconTextItem extends ListItem {

    /**
     * This is 8 dp converted to pixels when the item is created; the constructors' padding
     * argument goes to the drawable and does not change this field.
     */
    public int padding = ScreenUtils.dpToPx(8.0F);
    public DrawableProvider provider;
    public String text;
    /**
     * The boolean constructor uses this flag to hold its initial state; other constructors leave
     * it false.
     */
    public ObservableBoolean changeSignal = new ObservableBoolean();

    public IconTextItem(int itemType, String fontIcon, String text) {
        this(itemType, fontIcon, text, 0);
    }

    public IconTextItem(int itemType, String fontIcon, String text, boolean state) {
        this(itemType, fontIcon, text, 0);
        changeSignal.set(state);
    }

    /**
     * A padding of 0 keeps the raw drawable; any other value wraps it in InsetDrawable.
     */
    public IconTextItem(int itemType, String fontIcon, String text, int padding) {
        this(itemType, new FontIconDrawable(fontIcon, padding), text);
    }

    public IconTextItem(int itemType, int drawableRes, String text) {
        this(itemType, drawableRes, text, 0);
    }

    public IconTextItem(int itemType, int drawableRes, String text, int padding) {
        this(itemType, new ResourceDrawable(drawableRes, padding), text);
    }

    public IconTextItem(int itemType, DrawableProvider provider, String text) {
        super(itemType);
        this.provider = provider;
        this.text = text;
    }

    /**
     * Builds the font icon with the application context and no size or colour set here.
     */
    public static class FontIconDrawable extends StaticDrawable {
        public FontIconDrawable(String fontIcon, int padding) {
            super(new com.mikepenz.iconics.IconicsDrawable(TheApplication.getAppContext(), fontIcon), padding);
        }
    }

    public static class RoundedIconProvider extends StaticDrawable {
        public RoundedIconProvider(IconSource iconSource, int padding) {
            super(new StrokeIconDrawable(iconSource, -1, true), padding);
        }
    }

    /**
     * mutate() gives this drawable its own state, so tint or alpha changes do not spread to other
     * drawables loaded from the same resource.
     */
    public static class ResourceDrawable extends StaticDrawable {
        public ResourceDrawable(int resId, int padding) {
            super(TheApplication.getAppContext().getResources().getDrawable(resId).mutate(), padding);
        }
    }

    public static class StaticDrawable implements DrawableProvider {
        public final Drawable drawable;

        public StaticDrawable(Drawable drawable) {
            this(drawable, 0);
        }

        public StaticDrawable(Drawable drawable, int padding) {
            if (padding != 0) {
                final InsetDrawable paddedDrawable = new InsetDrawable(drawable, padding);
                this.drawable = paddedDrawable;
            } else {
                this.drawable = drawable;
            }
        }

        /**
         * Returns the same drawable instance each time, so every caller of build shares its bounds
         * and state.
         */
        @Override
        public Drawable build() {
            return drawable;
        }
    }

    public interface DrawableProvider {
        Drawable build();
    }
}
