package app.model;

/**
 * One notice-board message.
 */
public class NoticeItem {
    public String message;

    public NoticeItem(String message) {
        this.message = message;
    }
}
