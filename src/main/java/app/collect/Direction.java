/*
 * Enum of three directions, each holding a label that toString returns unchanged; INV prints as an
 * empty string.
 */
package app.collect;

public enum Direction {
    IN("in"),
    OUT("out"),
    INV("");

    public final String label;

    Direction(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
