package common;

/** Posted when the backend no longer knows the signed-in session. */
public class SessionExpiredEvent {
}
