package j8;

/**
 * One state: id and name.
 */
public class StateOption {
    public String id;
    public String name;
}
