package models;

/**
 * One live-result site.
 */
public class LiveResultItem {
}
