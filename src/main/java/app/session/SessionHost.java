/*
 * Contract for an object that hands out a Session and can be closed.
 */
package app.session;

import session.Session;

public interface SessionHost {
    Session getSession();
    void close();
}
