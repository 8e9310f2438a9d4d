/*
 * Implements providers.Provider and declares no members of its own.
 */
package defaults;

public final class NoOpProvider implements providers.Provider {}
