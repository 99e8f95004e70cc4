package common;

/** Asks the visible screen to check the session and log out. */
public class CheckSessionLogoutEvent {
}
