/*
 * Singleton exposing the shared empty persistent attribute map as the default level.
 */
package app.dispatch;

import app.internal.PersistentAttributeMap;

public final class Companion {
    public static final Companion INSTANCE = new Companion();
    public static final PersistentAttributeMap DEFAULT_LEVEL = PersistentAttributeMap.EMPTY;
}
