package app.model;

/**
 * One bid row of a result list. Every value is kept as text (the id is not kept).
 */
public class BidRecord {
    public String bazarName;
    public String game;
    public String gameName;
    public String time;
    public String date;
    public String amount;
    public String status;
    public String winning;
    public String commission;

    public BidRecord(String id, String bazarName, String game, String gameName, String time, String date, String amount, String status, String winning, String commission) {
        this.bazarName = bazarName;
        this.game = game;
        this.gameName = gameName;
        this.time = time;
        this.date = date;
        this.amount = amount;
        this.status = status;
        this.winning = winning;
        this.commission = commission;
    }
}
