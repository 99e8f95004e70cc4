package model;

/**
 * One state: id and name.
 */
public class StateItem {
    public String id;
    public String name;
}
