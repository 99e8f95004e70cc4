/*
 * Holds one immutable boolean taken from the constructor argument.
 */
package settings;

public class Flag {
    public Flag(boolean attempted) {
        this.enabled = attempted;
    }

    public final boolean enabled;
}
