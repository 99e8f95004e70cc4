package model;

/**
 * One bazar or game entry of a list screen.
 */
public class GameItem {
    public String id;
    public String bazar;
    public String time;
    public String result;
    public String status;
    public String date;
    public String parent;

    public GameItem(String id, String bazar, String time, String result, String status, String date, String parent) {
        this.id = id;
        this.bazar = bazar;
        this.time = time;
        this.result = result;
        this.status = status;
        this.date = date;
        this.parent = parent;
    }
}
