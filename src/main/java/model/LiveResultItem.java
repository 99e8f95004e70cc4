package model;

/**
 * One live-result site: app name, site name and site URL.
 */
public class LiveResultItem {
    public String appname;
    public String sitename;
    public String siteurl;

    public LiveResultItem(String appname, String sitename, String siteurl) {
        this.appname = appname;
        this.sitename = sitename;
        this.siteurl = siteurl;
    }
}
