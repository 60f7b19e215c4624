package app.res.callback;

/**
 * The outcome of an operation: a Success with its value or a Failure with its error.
 */
public abstract class Result<T> {

    private Result() {
    }

    /**
     * The value of a Success, or defaultValue for a Failure.
     */
    public abstract T valueOr(T defaultValue);

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public T valueOr(T defaultValue) {
            return value;
        }

        @Override
        public String toString() {
            return "Success(" + value + ")";
        }
    }

    public static final class Failure<T> extends Result<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        @Override
        public T valueOr(T defaultValue) {
            return defaultValue;
        }

        @Override
        public String toString() {
            return "Failure(" + error + ")";
        }
    }
}
