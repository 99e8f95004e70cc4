package model;

/**
 * One winner: name and amount won.
 */
public class Winner {
    public String name;
    public String amount;

    public Winner() {
    }

    /** A winner-of-the-day row: the money won is its amount; the app is not kept (nothing reads it). */
    public Winner(String app, String name, String money) {
        this.name = name;
        this.amount = money;
    }
}
