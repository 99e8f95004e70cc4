package app.live;

/**
 * One live-result site: the name shown in the list and the type passed on to the web view.
 */
public class LiveResultItem {
    public String name;
    public String type;

    /** A row of the app-result-sites reply: the site's name is shown and its URL goes to the web view. */
    public LiveResultItem(String appname, String sitename, String siteurl) {
        this.name = sitename;
        this.type = siteurl;
    }
}
