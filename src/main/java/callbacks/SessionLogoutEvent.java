package callbacks;

/**
 * Posted on the EventBus when the session ends while a game screen is open (ActivitySsg and
 * ActivityWacGameWebView close themselves on it).
 */
public class SessionLogoutEvent {
}
