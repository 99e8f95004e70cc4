package model;

/**
 * One winner: name and amount won.
 */
public class Winner {
    public String name;
    public String amount;
}
