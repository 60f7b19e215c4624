package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.d.a.o.m_2;
import e.d.a.o.o.j_2;
import e.d.a.o.q.d.l_2;
import e.d.a.s.a;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends e.d.a.s.h_2 implements Cloneable {
    /**
     * Each override only narrows the return type for chaining. The cast throws ClassCastException
     * unless the superclass returns an instance of this class, so a further subclass needs the
     * same overrides.
     */
    @Override
    public AppRequestOptions i(l_2 strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public AppRequestOptions j(int resourceId) {
        return (AppRequestOptions) super.j(resourceId);
    }

    @Override
    public AppRequestOptions l(Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    @Override
    public AppRequestOptions U() {
        // The superclass result is dropped and this instance is returned, so the chain stays on
        // the same object whatever super.U() returns.
        super.U();
        return (AppRequestOptions) this;
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    public AppRequestOptions X() {
        return (AppRequestOptions) super.X();
    }

    @Override
    public AppRequestOptions a0(int width, int height) {
        return (AppRequestOptions) super.a0(width, height);
    }

    @Override
    public AppRequestOptions b0(int resourceId) {
        return (AppRequestOptions) super.b0(resourceId);
    }

    @Override
    public AppRequestOptions c0(Drawable drawable) {
        return (AppRequestOptions) super.c0(drawable);
    }

    @Override
    public AppRequestOptions d0(e.d.a.g_2 priority) {
        return (AppRequestOptions) super.d0(priority);
    }

    @Override
    public <Y> AppRequestOptions i0(e.d.a.o.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.i0(option, value);
    }

    @Override
    public AppRequestOptions j0(e.d.a.o.g_2 key) {
        return (AppRequestOptions) super.j0(key);
    }

    @Override
    public AppRequestOptions k0(float value) {
        return (AppRequestOptions) super.k0(value);
    }

    @Override
    public AppRequestOptions l0(boolean flag) {
        return (AppRequestOptions) super.l0(flag);
    }

    @Override
    public AppRequestOptions m0(m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.m0(transformation);
    }

    @Override
    public AppRequestOptions q0(boolean flag) {
        return (AppRequestOptions) super.q0(flag);
    }

    /**
     * AppRequestManager.x relies on this to copy options of another type into a fresh instance of
     * this class.
     */
    @Override
    public AppRequestOptions a(a<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The cast holds only while the superclass clone keeps the runtime class of the copy.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e(Class<?> clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @Override
    public AppRequestOptions f(j_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }
}
