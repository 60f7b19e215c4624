/*
 * Declares a second Iconics typeface over the accent_code font resource with the prefix "acc". Its
 * character map is built lazily by AccentCodeMap on first use. Its icon enum has no constants, so
 * lookups through getIcon throw for any key.
 */
package app.glyph.table;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import pro.capture.screenshot.pay.R;

/**
 * The app's second icon font, registered with Iconics at start under the prefix "acc". No screen
 * names one of its icons, so it maps none.
 */
public final class AccentCode implements ITypeface {
    /**
     * iconFont below refers to this same instance.
     */
    public static final AccentCode DEFAULT = new AccentCode();
    public static final AccentCode iconFont = DEFAULT;

    /**
     * Computed on the first getCharacters call and then reused; getIconCount and getIcons both go
     * through it.
     */
    private static final Lazy<Map<String, ? extends Character>> characters = LazyKt.lazy(AccentCodeMap.INSTANCE);

    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public int getFontRes() {
        return R.font.accent_code;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Character> getCharacters() {
        // The cast only narrows the wildcard value type; the lazily built map itself is returned.
        return (Map<String, Character>) characters.getValue();
    }

    @Override
    public String getMappingPrefix() {
        return "acc";
    }

    @Override
    public String getFontName() {
        return "Accent";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Copies the key set, so the returned list is independent of the map.
        return new ArrayList<>(getCharacters().keySet());
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /**
     * Throws IllegalArgumentException for a name this font does not have.
     */
    @Override
    public IIcon getIcon(String key) {
        // valueOf matches only declared constants, and none are declared, so every key ends in the
        // exception.
        return AccentKind.valueOf(key);
    }

    public enum AccentKind implements IIcon {
        /**
         * The lone semicolon ends an empty constant list before the members.
         */
        ;

        private static final Lazy<AccentCode> typeface = LazyKt.lazy(AccentKindDefault.INSTANCE);
        private final char character;

        AccentKind(char character) {
            this.character = character;
        }

        /**
         * Returns the raw char, whereas GlyphKind.getCode returns the constant's name.
         */
        public char getCode() {
            return character;
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public ITypeface getTypeface() {
            // Resolved once through AccentKindDefault on the first call, then shared.
            return typeface.getValue();
        }
    }
}
