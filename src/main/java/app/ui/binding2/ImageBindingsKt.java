/*
 * Loads a Uri into an ImageView with Glide. The two shorter overloads pass null for the
 * placeholder and error drawables and end up in loadImageWithPlaceholderAndError. A null Uri
 * returns early, so the view keeps whatever image it had.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.example.app.base.R;
import app.util.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBindingsKt {
    public static final void loadImage(ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        loadImageWithPlaceholder(imageView, uri, null);
    }

    public static final void loadImageWithPlaceholder(ImageView imageView, Uri uri, Drawable placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        loadImageWithPlaceholderAndError(imageView, uri, placeholder, null);
    }

    public static final void loadImageWithPlaceholderAndError(ImageView imageView, Uri uri, Drawable placeholder, Drawable errorDrawable) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (uri == null) {
            return;
        }
        // When placeholder is null, ic_placeholder is used instead; errorDrawable is passed on as
        // given, even when null.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        // For video Uris, Glide's video decoder takes the frame from the closest sync frame, which
        // MediaMetadataRetriever can get faster than an exact frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // dontAnimate shows the result without a crossfade. CENTER_OUTSIDE downsampling keeps the
        // decoded bitmap at least as large as the view in both dimensions.
        Glide.with(imageView.getContext()).load(uri)
                .placeholder(placeholder == null ? ImageUtil.getDrawable(imageView.getContext(), R.drawable.ic_placeholder) : placeholder).error(errorDrawable).apply(requestOptions).dontAnimate()
                .downsample(DownsampleStrategy.CENTER_OUTSIDE).into(imageView);
    }
}
