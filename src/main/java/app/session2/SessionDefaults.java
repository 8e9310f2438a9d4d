/*
 * Holds only a shared INSTANCE and declares no other state or behavior.
 */
package app.session2;

public final class SessionDefaults {

    public static final SessionDefaults INSTANCE = new SessionDefaults();
}
