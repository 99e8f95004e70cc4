package app.live;

/**
 * One live-result site: the name shown in the list and the type passed on to the web view.
 */
public class LiveResultItem {
    public String name;
    public String type;
}
