/*
 * Exposes the Material icons the app draws as an Iconics typeface with the prefix "gmd", backed by
 * the bundled Material font resource. Iconics asks GlyphCode for its font, character map and
 * metadata. getIcon turns a name into a GlyphKind constant, and each constant reports its glyph
 * character and, through a lazily resolved reference, GlyphCode as its typeface. Each constant
 * takes its character from the library's GoogleMaterial.Icon entry of the same name. The character
 * map is built on first use and is shared by getCharacters, getIconCount and getIcons.
 */
package app.glyph.table;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import pro.capture.screenshot.pay.R;

/**
 * The app's icon font: the Material icons it draws, under their "gmd" names, over the Google
 * Material font file. Registered with Iconics at start, so "gmd_..." names resolve to it.
 */
public final class GlyphCode implements ITypeface {
    /**
     * The single shared instance; iconFont is a second name for the same object, so either can be
     * used or compared by reference.
     */
    public static final GlyphCode DEFAULT = new GlyphCode();
    public static final GlyphCode iconFont = DEFAULT;

    /**
     * Built once, on the first getCharacters call, by GlyphCodeMap.
     */
    private static final Lazy<Map<String, ? extends Character>> characters = LazyKt.lazy(GlyphCodeMap.INSTANCE);

    @Override
    public Typeface getRawTypeface() {
        // Delegates to the interface's default implementation rather than building a Typeface
        // here.
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public int getFontRes() {
        return R.font.google_material_font_v3_0_1_0_original;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Character> getCharacters() {
        // The unchecked cast only narrows the wildcard value type; the lazily held map itself is
        // returned.
        return (Map<String, Character>) characters.getValue();
    }

    @Override
    public String getMappingPrefix() {
        // Icon names such as "gmd_crop" carry this prefix, which is how they are matched to this
        // font.
        return "gmd";
    }

    @Override
    public String getFontName() {
        return "Google Material";
    }

    @Override
    public String getVersion() {
        return "3.0.1.0.original";
    }

    @Override
    public int getIconCount() {
        // Counts the entries of the character map, which forces the lazy map to be built.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Builds a fresh list on each call, so callers can change it without touching the map; its
        // order follows the map's key set.
        return new ArrayList<>(getCharacters().keySet());
    }

    @Override
    public String getAuthor() {
        // The metadata values from here on are fixed and play no part in resolving icons in this
        // class.
        return "Google";
    }

    @Override
    public String getUrl() {
        return "https://github.com/google/material-design-icons";
    }

    @Override
    public String getDescription() {
        return "Material design icons";
    }

    @Override
    public String getLicense() {
        return "Apache 2.0";
    }

    @Override
    public String getLicenseUrl() {
        return "https://github.com/google/material-design-icons/blob/master/LICENSE";
    }

    /**
     * Throws IllegalArgumentException for a name this font does not have.
     */
    @Override
    public IIcon getIcon(String key) {
        // Resolves by exact constant name: "gmd_crop" gives gmd_crop, while "crop" or "GMD_CROP"
        // throws.
        return GlyphKind.valueOf(key);
    }

    public enum GlyphKind implements IIcon {
        /**
         * Each constant copies its char from the GoogleMaterial.Icon entry of the same name when
         * the enum is initialised, so a new icon needs that exact name on both sides.
         */
        gmd_add(GoogleMaterial.Icon.gmd_add.getCharacter()),
        gmd_add_a_photo(GoogleMaterial.Icon.gmd_add_a_photo.getCharacter()),
        gmd_arrow_back(GoogleMaterial.Icon.gmd_arrow_back.getCharacter()),
        gmd_arrow_downward(GoogleMaterial.Icon.gmd_arrow_downward.getCharacter()),
        gmd_arrow_forward(GoogleMaterial.Icon.gmd_arrow_forward.getCharacter()),
        gmd_arrow_upward(GoogleMaterial.Icon.gmd_arrow_upward.getCharacter()),
        gmd_border_color(GoogleMaterial.Icon.gmd_border_color.getCharacter()),
        gmd_brush(GoogleMaterial.Icon.gmd_brush.getCharacter()),
        gmd_build(GoogleMaterial.Icon.gmd_build.getCharacter()),
        gmd_camera(GoogleMaterial.Icon.gmd_camera.getCharacter()),
        gmd_check(GoogleMaterial.Icon.gmd_check.getCharacter()),
        gmd_close(GoogleMaterial.Icon.gmd_close.getCharacter()),
        gmd_colorize(GoogleMaterial.Icon.gmd_colorize.getCharacter()),
        gmd_crop(GoogleMaterial.Icon.gmd_crop.getCharacter()),
        gmd_crop_16_9(GoogleMaterial.Icon.gmd_crop_16_9.getCharacter()),
        gmd_crop_3_2(GoogleMaterial.Icon.gmd_crop_3_2.getCharacter()),
        gmd_crop_5_4(GoogleMaterial.Icon.gmd_crop_5_4.getCharacter()),
        gmd_crop_free(GoogleMaterial.Icon.gmd_crop_free.getCharacter()),
        gmd_crop_landscape(GoogleMaterial.Icon.gmd_crop_landscape.getCharacter()),
        gmd_crop_portrait(GoogleMaterial.Icon.gmd_crop_portrait.getCharacter()),
        gmd_crop_square(GoogleMaterial.Icon.gmd_crop_square.getCharacter()),
        gmd_delete(GoogleMaterial.Icon.gmd_delete.getCharacter()),
        gmd_edit(GoogleMaterial.Icon.gmd_edit.getCharacter()),
        gmd_error_outline(GoogleMaterial.Icon.gmd_error_outline.getCharacter()),
        gmd_flip(GoogleMaterial.Icon.gmd_flip.getCharacter()),
        gmd_format_color_fill(GoogleMaterial.Icon.gmd_format_color_fill.getCharacter()),
        gmd_format_color_reset(GoogleMaterial.Icon.gmd_format_color_reset.getCharacter()),
        gmd_format_size(GoogleMaterial.Icon.gmd_format_size.getCharacter()),
        gmd_gesture(GoogleMaterial.Icon.gmd_gesture.getCharacter()),
        gmd_gradient(GoogleMaterial.Icon.gmd_gradient.getCharacter()),
        gmd_help_outline(GoogleMaterial.Icon.gmd_help_outline.getCharacter()),
        gmd_inbox(GoogleMaterial.Icon.gmd_inbox.getCharacter()),
        gmd_insert_emoticon(GoogleMaterial.Icon.gmd_insert_emoticon.getCharacter()),
        gmd_lens(GoogleMaterial.Icon.gmd_lens.getCharacter()),
        gmd_line_weight(GoogleMaterial.Icon.gmd_line_weight.getCharacter()),
        gmd_more_vert(GoogleMaterial.Icon.gmd_more_vert.getCharacter()),
        gmd_note(GoogleMaterial.Icon.gmd_note.getCharacter()),
        gmd_opacity(GoogleMaterial.Icon.gmd_opacity.getCharacter()),
        gmd_palette(GoogleMaterial.Icon.gmd_palette.getCharacter()),
        gmd_panorama_fish_eye(GoogleMaterial.Icon.gmd_panorama_fish_eye.getCharacter()),
        gmd_photo_camera(GoogleMaterial.Icon.gmd_photo_camera.getCharacter()),
        gmd_photo_library(GoogleMaterial.Icon.gmd_photo_library.getCharacter()),
        gmd_redo(GoogleMaterial.Icon.gmd_redo.getCharacter()),
        gmd_remove(GoogleMaterial.Icon.gmd_remove.getCharacter()),
        gmd_repeat(GoogleMaterial.Icon.gmd_repeat.getCharacter()),
        gmd_rotate_left(GoogleMaterial.Icon.gmd_rotate_left.getCharacter()),
        gmd_rotate_right(GoogleMaterial.Icon.gmd_rotate_right.getCharacter()),
        gmd_share(GoogleMaterial.Icon.gmd_share.getCharacter()),
        gmd_stop(GoogleMaterial.Icon.gmd_stop.getCharacter()),
        gmd_title(GoogleMaterial.Icon.gmd_title.getCharacter()),
        gmd_touch_app(GoogleMaterial.Icon.gmd_touch_app.getCharacter()),
        gmd_tune(GoogleMaterial.Icon.gmd_tune.getCharacter()),
        gmd_undo(GoogleMaterial.Icon.gmd_undo.getCharacter()),
        gmd_unfold_more(GoogleMaterial.Icon.gmd_unfold_more.getCharacter()),
        gmd_vertical_align_bottom(GoogleMaterial.Icon.gmd_vertical_align_bottom.getCharacter()),
        gmd_vertical_align_top(GoogleMaterial.Icon.gmd_vertical_align_top.getCharacter()),
        gmd_vibration(GoogleMaterial.Icon.gmd_vibration.getCharacter()),
        gmd_vignette(GoogleMaterial.Icon.gmd_vignette.getCharacter()),
        gmd_zoom_in(GoogleMaterial.Icon.gmd_zoom_in.getCharacter());

        /**
         * Resolved on the first getTypeface call, then shared by all constants.
         */
        private static final Lazy<GlyphCode> typeface = LazyKt.lazy(GlyphKindDefault.INSTANCE);
        private final char character;

        GlyphKind(char character) {
            this.character = character;
        }

        /**
         * The icon's name, as IconicsDrawable(Context, String) takes it.
         */
        public String getCode() {
            // Unlike AccentKind.getCode, which gives the char, this returns the constant's name,
            // for example "gmd_add".
            return name();
        }

        /**
         * Returns the same value as getCode.
         */
        public String f() {
            return getCode();
        }

        /**
         * Returns the constant itself, which is already an IIcon.
         */
        public IIcon getGlyph() {
            return this;
        }

        @Override
        public char getCharacter() {
            // The font's code point for this icon, fixed when the enum is created.
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public String getFormattedName() {
            // Wraps the name in braces, so gmd_add becomes "{gmd_add}".
            return "{" + name() + "}";
        }

        @Override
        public ITypeface getTypeface() {
            return typeface.getValue();
        }
    }
}
