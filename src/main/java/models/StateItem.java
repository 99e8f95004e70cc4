package models;

/**
 * One state: id and name.
 */
public class StateItem {
    public String id;
    public String name;

    public StateItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
