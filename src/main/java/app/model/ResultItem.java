package app.model;

/**
 * One starline result slot of a bazar.
 */
public class ResultItem {
    public String id;
    public String time;
    public String result;
    public String bazar;
    public String bazarId;
    public String date;
    public String status;

    public ResultItem(String id, String time, String result, String bazar, String bazarId, String date, String status) {
        this.id = id;
        this.time = time;
        this.result = result;
        this.bazar = bazar;
        this.bazarId = bazarId;
        this.date = date;
        this.status = status;
    }
}
