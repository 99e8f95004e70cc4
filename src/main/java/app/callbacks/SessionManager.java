/*
 * Holds one lazily created instance carrying a session object; hasSession reports whether that
 * shared instance's object is non-null.
 */
package app.callbacks;


public final class SessionManager {

    public static SessionManager instance;
    public Object session;

    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    public boolean hasSession() {
        return instance.session != null;
    }
}
