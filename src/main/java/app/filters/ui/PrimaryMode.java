/*
 * Two FilterState instances, DEFAULT and ALTERNATE, made from one class that has no fields.
 */
package app.filters.ui;

public final class PrimaryMode extends FilterState {

    public static final PrimaryMode DEFAULT = new PrimaryMode();
    public static final PrimaryMode ALTERNATE = new PrimaryMode();
}
