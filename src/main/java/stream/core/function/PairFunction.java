package stream.core.function;

import io.reactivex.functions.BiFunction;

/**
 * Combines two items of one type into one, as a step of Observable.scan.
 */
public interface PairFunction<T> extends BiFunction<T, T, T> {
}
