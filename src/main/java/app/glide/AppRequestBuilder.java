package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.d.a.j_2;
import e.d.a.k_2;
import e.d.a.o.m_2;
import e.d.a.o.q.d.l_2;
import e.d.a.s.a;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    /**
     * AppRequestManager.c creates every builder of this type and passes itself as requestManager.
     */
    public AppRequestBuilder(e.d.a.c_2 glide, k_2 requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> r0(e.d.a.s.g_2<TranscodeType> listener) {
        // Returns this rather than the superclass result. E0, G0 and H0 below follow the same
        // pattern.
        super.r0(listener);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    /**
     * The remaining overrides cast the superclass result. That cast throws ClassCastException
     * unless the result is an instance of this class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(a<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * asCircle and circleCrop are new names, not overrides. Code that calls the superclass names c
     * and m directly gets the superclass return type, not this one.
     */
    public AppRequestBuilder<TranscodeType> asCircle() {
        return (AppRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.e(clazz);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(e.d.a.o.o.j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }

    @Override
    public AppRequestBuilder<TranscodeType> h() {
        return (AppRequestBuilder<TranscodeType>) super.h();
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(l_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.j(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.l(drawable);
    }

    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public AppRequestBuilder<TranscodeType> E0(Uri uri) {
        super.E0(uri);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> F0(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.F0(resourceId);
    }

    /**
     * Accepts any model object. String, Uri and Integer models also have typed entry points in H0,
     * E0 and F0.
     */
    @Override
    public AppRequestBuilder<TranscodeType> G0(Object model) {
        super.G0(model);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> H0(String string) {
        super.H0(string);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public AppRequestBuilder<TranscodeType> W() {
        return (AppRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public AppRequestBuilder<TranscodeType> X() {
        return (AppRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a0(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b0(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.b0(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.c0(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(e.d.a.g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.d0(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> i0(e.d.a.o.h_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.i0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j0(e.d.a.o.g_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.j0(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.k0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.l0(skip);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(m_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.m0(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> q0(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.q0(flag);
    }
}
