package callbacks;

/**
 * Maps one input of type T to a result of type V.
 */
public interface Function<T, V> {
    V apply(T input);
}
