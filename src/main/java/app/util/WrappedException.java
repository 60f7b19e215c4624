/*
 * A checked exception whose only content is the throwable it wraps as its cause.
 */
package app.util;

public final class WrappedException extends Exception {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
