package app.model;

/**
 * A marker interface.
 */
public interface Marker {
}
