package app.drawable;

import android.net.Uri;

import androidx.annotation.NonNull;

import j.Unit;
import j.w.c.Function1;
import j.w.d.Lambda;

/**
 * Default edit handler: one shared, stateless instance that ignores the Uri and returns Unit.
 */
public final class DefaultEditHandler extends Lambda<Unit> implements Function1<Uri, Unit> {

    public static final DefaultEditHandler INSTANCE;

    public DefaultEditHandler() {
        super(1);
    }

    static {
        DefaultEditHandler instance = new DefaultEditHandler();
        INSTANCE = instance;
    }

    @NonNull
    public Unit invoke(final Uri p1) {
        this.consume(p1);
        return Unit.INSTANCE;
    }

    public final void consume(final Uri it) {
    }
}
