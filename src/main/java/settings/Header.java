/*
 * Gives access to a record's Counter and Flag objects.
 */
package settings;

public interface Header {
    Counter getCounter();

    Flag getFlag();
}
