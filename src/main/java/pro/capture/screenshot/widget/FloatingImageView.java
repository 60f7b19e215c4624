/*
 * An image view that shows a camera glyph on a rounded colored background. The look is built from
 * three values: buttonColor, buttonAlpha and buttonSize (in dp). initIcon creates that
 * IconicsDrawable. The setters then change the same drawable in place, so they rely on the current
 * drawable still being an IconicsDrawable. The XML constructor starts disabled, while the color,
 * alpha and size constructor themes the view with R.style.j.
 */
package pro.capture.screenshot.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatImageView;

import app.glyph.table.GlyphCode;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;

import pro.capture.screenshot.pay.R;

/**
 * A floating camera button icon with configurable color, alpha and size.
 */
public class FloatingImageView extends AppCompatImageView {

    public int buttonColor = 0xFF000000;
    /**
     * Alpha from 0 to 255, applied to both the glyph and the background.
     */
    public int buttonAlpha = 0xAA;
    /**
     * Used in dp both for the drawable size and for its corner radius.
     */
    public int buttonSize = 48;

    public FloatingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcon(context);
        setEnabled(false);
    }

    public FloatingImageView(Context context, int buttonColor, int buttonAlpha, int buttonSize) {
        super(new ContextThemeWrapper(context, R.style.j));
        this.buttonColor = buttonColor;
        this.buttonAlpha = buttonAlpha;
        this.buttonSize = buttonSize;

        initIcon(context);
    }

    public final void initIcon(Context context) {
        // The padding is a quarter of the size: 48 gives 12dp around the glyph.
        int padding = (buttonSize / 4);
        IconicsDrawable iconDrawable = new IconicsDrawable(context, GlyphCode.GlyphKind.gmd_camera);
        iconDrawable.padding(IconicsSize.dp(padding));
        iconDrawable.color(IconicsColor.colorInt(withAlpha(buttonAlpha, 0xffffffff)));
        iconDrawable.backgroundColor(IconicsColor.colorInt(withAlpha(buttonAlpha, buttonColor)));
        // A radius equal to the full side is at least half of it, so the background rounds into a
        // circle.
        iconDrawable.roundedCorners(IconicsSize.dp(buttonSize));
        iconDrawable.size(IconicsSize.dp(buttonSize));
        setImageDrawable(iconDrawable);
    }

    public final int withAlpha(int alpha, int color) {
        // Keeps only the low 8 bits of alpha. Example: alpha 0xAA with color 0xFF336699 gives
        // 0xAA336699, and alpha 0x1AA would also give 0xAA.
        return ((alpha << 24) & 0xFF000000) | (color & 0x00FFFFFF);
    }

    public void setButtonAlpha(int alpha) {
        this.buttonAlpha = alpha;
        IconicsDrawable iconDrawable = (IconicsDrawable) getDrawable();
        iconDrawable.color(IconicsColor.colorInt(withAlpha(buttonAlpha, 0xffffffff)));
        // Keeps the background's current RGB and replaces only its alpha.
        iconDrawable.backgroundColor(IconicsColor.colorInt(withAlpha(alpha, iconDrawable.getBackgroundColor())));
        iconDrawable.roundedCorners(IconicsSize.dp(buttonSize));
        iconDrawable.invalidateSelf();
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        IconicsDrawable iconDrawable = (IconicsDrawable) getDrawable();
        // Keeps the background's current alpha and replaces only its RGB.
        iconDrawable.backgroundColor(IconicsColor.colorInt(withAlpha(Color.alpha(iconDrawable.getBackgroundColor()), color)));
        iconDrawable.roundedCorners(IconicsSize.dp(buttonSize));
        iconDrawable.invalidateSelf();
    }

    public void setButtonSize(int size) {
        this.buttonSize = size;
        int padding = (buttonSize / 4);
        IconicsDrawable iconDrawable = (IconicsDrawable) getDrawable();
        iconDrawable.roundedCorners(IconicsSize.dp(buttonSize));
        iconDrawable.size(IconicsSize.dp(buttonSize));
        iconDrawable.padding(IconicsSize.dp(padding));
        // ImageView skips the update when the same drawable is set again, so clearing it first
        // forces the new intrinsic size to be picked up.
        setImageDrawable(null);
        setImageDrawable(iconDrawable);
    }
}
