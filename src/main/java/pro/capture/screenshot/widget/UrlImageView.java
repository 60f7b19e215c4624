/*
 * An image view that loads its picture through the app's image loader from a resource id, a Uri or
 * a string. The placeholder, the error image and a no-animation flag come from styled attributes.
 * Every load turns off animation and downsamples with CENTER_OUTSIDE, and turns off
 * transformations too when noAnimation is set.
 */
package pro.capture.screenshot.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.glide.AppRequestBuilder;
import app.glide.AttrIds;
import app.glide.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The builder calls below discard their return values, which is what this suppression covers.
 */
@SuppressLint("CheckResult")
public class UrlImageView extends AppCompatImageView {
    public int placeholderResId;
    public int errorResId;

    public boolean noAnimation;

    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, both image ids stay 0 and noAnimation stays false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.cardAttrIds, defStyleAttr, 0);
            placeholderResId = a.getResourceId(2, 0);
            errorResId = a.getResourceId(1, 0);
            noAnimation = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public void setImageResourceId(int resId) {
        // Resource loads set no placeholder or error image, unlike the Uri and string loads.
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).loadFromResourceId(resId).dontAnimate().downsample(DownsampleStrategy.CENTER_OUTSIDE);
        if (noAnimation) {
            builder.dontTransform();
        }
        // The load starts here and targets this view.
        builder.into(this);
    }

    public void setImageUri(Uri uri) {
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).load(uri).error(errorResId).placeholder(placeholderResId).dontAnimate().downsample(DownsampleStrategy.CENTER_OUTSIDE);
        if (noAnimation) {
            builder.dontTransform();
        }
        builder.into(this);
    }

    public void setImageUrl(String url) {
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).loadFromString(url).error(errorResId).placeholder(placeholderResId).dontAnimate().downsample(DownsampleStrategy.CENTER_OUTSIDE);
        if (noAnimation) {
            builder.dontTransform();
        }
        builder.into(this);
    }
}
