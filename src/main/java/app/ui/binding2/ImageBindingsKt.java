package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.example.app.base.R;
import app.util.ImageUtil;

import e.d.a.c_2;
import e.d.a.j_2;
import e.d.a.o.q.d.b0;
import e.d.a.o.q.d.l_2;
import e.d.a.s.a;
import e.d.a.s.h_2;

import j.w.d.k_2;

public final class ImageBindingsKt {
    public static final void loadImage(ImageView imageView, Uri uri) {
        k_2.e(imageView, "<this>");
        loadImageWithPlaceholder(imageView, uri, null);
    }

    public static final void loadImageWithPlaceholder(ImageView imageView, Uri uri, Drawable drawable) {
        k_2.e(imageView, "<this>");
        loadImageWithPlaceholderAndError(imageView, uri, drawable, null);
    }

    public static final void loadImageWithPlaceholderAndError(ImageView imageView, Uri uri, Drawable drawable, Drawable drawable2) {
        k_2.e(imageView, "<this>");
        // A null uri returns before any request is built, so the view keeps whatever it already
        // shows and neither placeholder nor error drawable is applied.
        if (uri == null) {
            return;
        }
        // When drawable is null, ic_placeholder is used instead; drawable2 is passed on as given,
        // even when null.
        a<h_2> requestOptions = new h_2();
        requestOptions.i0(b0.e_4, 2);
        ((j_2) ((j_2) ((j_2) ((j_2) c_2.t(imageView.getContext()).q(uri)
                .c0(drawable == null ? ImageUtil.getDrawable(imageView.getContext(), R.drawable.ic_placeholder) : drawable)).l(drawable2)).a(requestOptions).g())
                .i(l_2.b)).C0(imageView);
    }
}
