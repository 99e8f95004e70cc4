package models;

/**
 * One starline result slot.
 */
public class ResultItem {
}
