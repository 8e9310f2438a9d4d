/*
 * Holds the shared empty persistent attribute map used as the default level.
 */
package app.dispatch;

import app.internal.PersistentAttributeMap;

public abstract class Defaults {
    public static final PersistentAttributeMap LEVEL = PersistentAttributeMap.EMPTY;
}
