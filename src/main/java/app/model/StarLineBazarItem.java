package app.model;

/**
 * One starline bazar: id and name.
 */
public class StarLineBazarItem {
    public String id;
    public String name;

    public StarLineBazarItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
