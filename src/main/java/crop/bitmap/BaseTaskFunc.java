package crop.bitmap;

import io.reactivex.functions.Function;

/**
 * One step of a bitmap pipeline, used as an Rx map function. apply runs process; a step either
 * implements process or overrides apply itself.
 */
public abstract class BaseTaskFunc<T, R> implements Function<T, R> {

    @Override
    public R apply(T t) throws Exception {
        return process(t);
    }

    public R process(T t) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides apply");
    }
}
