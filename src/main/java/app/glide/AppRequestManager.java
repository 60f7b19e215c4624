package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.d.a.k_2;
import e.d.a.p.m_2;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public class AppRequestManager extends k_2 {

    public AppRequestManager(e.d.a.c_2 glide, e.d.a.p.h_2 lifecycle,
                             m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> c(Class<ResourceType> resourceClass) {
        // Every builder made here is an AppRequestBuilder. The casts in the methods below succeed
        // only if the superclass creates its builders through this method.
        return new AppRequestBuilder<>(n, this, resourceClass, o);
    }

    @Override
    public AppRequestBuilder<Bitmap> e() {
        return (AppRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public AppRequestBuilder<Drawable> f() {
        return (AppRequestBuilder<Drawable>) super.f();
    }

    public AppRequestBuilder<e.d.a.o.q.h.c_2> asGif() {
        return (AppRequestBuilder<e.d.a.o.q.h.c_2>) super.h();
    }

    @Override
    public AppRequestBuilder<Drawable> q(Uri uri) {
        return (AppRequestBuilder<Drawable>) super.q(uri);
    }

    public AppRequestBuilder<Drawable> loadFromResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.r(resourceId);
    }

    public AppRequestBuilder<Drawable> loadFromString(String string) {
        return (AppRequestBuilder<Drawable>) super.s(string);
    }

    @Override
    public void x(e.d.a.s.h_2 options) {
        // Options of any other type are first copied into a new AppRequestOptions, so the
        // superclass always receives this type.
        if (options instanceof AppRequestOptions) {
            super.x(options);
        } else {
            super.x(new AppRequestOptions().a(options));
        }
    }
}
