package models;

/**
 * One winner of the day: app, name and amount won.
 */
public class WinnerItem {
    public String app;
    public String name;
    public String money;

    public WinnerItem(String app, String name, String money) {
        this.app = app;
        this.name = name;
        this.money = money;
    }
}
