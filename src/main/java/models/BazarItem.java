package models;

/**
 * One starline bazar.
 */
public class BazarItem {
}
