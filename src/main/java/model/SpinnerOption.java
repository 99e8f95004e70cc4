package model;

/**
 * One spinner choice: id and name.
 */
public class SpinnerOption {
    public String id;
    public String names;

    public SpinnerOption(String id, String names) {
        this.id = id;
        this.names = names;
    }
}
