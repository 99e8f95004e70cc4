package app.model;

/**
 * One starline result slot of a bazar.
 */
public class StarLineGameItem {
    public String bazar;
    public String bazarId;
    public String date;
    public String result;
    public String status;
    public String time;
}
