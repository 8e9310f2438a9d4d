/*
 * A single shared FilterState instance, exposed as INSTANCE, with no members.
 */
package app.filters.ui;

public final class FallbackMode extends FilterState {

    public static final FallbackMode INSTANCE = new FallbackMode();
}
