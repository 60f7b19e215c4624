/*
 * Shared no-op edit callback whose invoke forwards the Uri to an empty consume and returns Unit;
 * the static block builds the single INSTANCE.
 */
package app.drawable;

import android.net.Uri;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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

    /**
     * The body is empty, so any Uri, including null, is dropped.
     */
    public final void consume(final Uri it) {
    }
}
