package app.res.callback;

/**
 * Receives the outcome of an asynchronous operation.
 */
public interface Callback<T> {
    void onResult(Result<T> result);
}
