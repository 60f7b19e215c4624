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

import e.d.a.o.q.d.l_2;

@SuppressLint("CheckResult")
public class UrlImageView extends AppCompatImageView {
    /**
     * Placeholder and error ids stay 0 when the attribute is missing or no attrs are given.
     */
    public int placeholderResId;
    public int errorResId;

    public boolean noAnimation;

    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, animation stays enabled.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.cardAttrIds, defStyleAttr, 0);
            placeholderResId = a.getResourceId(2, 0);
            errorResId = a.getResourceId(1, 0);
            noAnimation = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public void setImageResourceId(int resId) {
        // Resource loads set no placeholder or error image, unlike the URI and URL loads.
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).G(resId).g().i(l_2.b);
        if (noAnimation) {
            builder.h();
        }
        builder.C0(this);
    }

    public void setImageUri(Uri uri) {
        // Same chain as setImageUrl; only the source differs.
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).q(uri).j(errorResId).b0(placeholderResId).g().i(l_2.b);
        if (noAnimation) {
            builder.h();
        }
        builder.C0(this);
    }

    public void setImageUrl(String url) {
        AppRequestBuilder<Drawable> builder = ImageLoader.with(getContext()).H(url).j(errorResId).b0(placeholderResId).g().i(l_2.b);
        if (noAnimation) {
            builder.h();
        }
        builder.C0(this);
    }
}
