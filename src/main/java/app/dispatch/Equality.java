/*
 * Pluggable comparison that decides whether two values count as equal.
 */
package app.dispatch;

public interface Equality {
    boolean areEqual(Object a, Object b);
}
