/*
 * Two singleton instances; with no equals override, they compare by identity.
 */
package app.scaffold;

public final class FilterOption extends FilterEvent {
    public static final FilterOption Default = new FilterOption();
    public static final FilterOption Alternate = new FilterOption();
}
