package model;

/**
 * One notice-board entry.
 */
public class NoticeItem {
}
