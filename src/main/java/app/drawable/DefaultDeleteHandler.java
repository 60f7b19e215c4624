/*
 * Shared no-op delete callback: invoke hands the Uri to consume, which ignores it, and returns
 * Unit, so callers can run it without a null check.
 */
package app.drawable;

import android.net.Uri;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultDeleteHandler extends Lambda<Unit> implements Function1<Uri, Unit> {

    public static final DefaultDeleteHandler INSTANCE;

    public DefaultDeleteHandler() {
        // Passes an arity of one to the Kotlin Lambda base.
        super(1);
    }

    static {
        DefaultDeleteHandler instance = new DefaultDeleteHandler();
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
