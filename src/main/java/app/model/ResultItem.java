package app.model;

/**
 * One starline result slot of a bazar, as the result list builds it (with its id); the result grid
 * shows it as a StarLineGameItem.
 */
public class ResultItem extends StarLineGameItem {
    public String id;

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
