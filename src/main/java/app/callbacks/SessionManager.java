package app.callbacks;

import l8.a;

public final class SessionManager {

    public static SessionManager instance;
    public a session;

    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    public boolean hasSession() {
        return instance.session != null;
    }
}
