/*
 * Produces a value of type T on request, taking no input.
 */
package callbacks;

public interface Supplier<T> {
    T get();
}
