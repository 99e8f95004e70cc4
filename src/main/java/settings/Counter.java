/*
 * Immutable holder of one int; the second constructor argument is discarded.
 */
package settings;

public class Counter {
    public Counter(int id, int ignored) {
        this.value = id;
    }

    public final int value;
}
