package app.model;

/**
 * One starline result slot of a bazar, as the result list builds it (the id it is given is
 * not kept); the result grid shows it as a StarLineGameItem.
 */
public class ResultItem extends StarLineGameItem {
    public ResultItem(String id, String time, String result, String bazar, String bazarId, String date, String status) {
        this.time = time;
        this.result = result;
        this.bazar = bazar;
        this.bazarId = bazarId;
        this.date = date;
        this.status = status;
    }
}
