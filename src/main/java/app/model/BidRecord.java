package app.model;

/**
 * One bid row of a result list: the same row as TransactionItem, under the name its callers use.
 * Every value is kept as text (the id is not kept).
 */
public class BidRecord extends TransactionItem {

    public BidRecord(String id, String bazarName, String game, String gameName, String time, String date, String amount, String status, String winning, String commission) {
        super(id, bazarName, game, gameName, time, date, amount, status, winning, commission);
    }
}
