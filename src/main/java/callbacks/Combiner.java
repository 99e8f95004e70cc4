package callbacks;

/**
 * Merges two values of the same type T into one result of type U.
 */
public interface Combiner<T,U> {
    U combine(T input, T left);
}
