/*
 * Immutable holder for two int values fixed at construction.
 */
package app.core2;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int a, int b) {
        this.first = a;
        this.second = b;
    }
}
