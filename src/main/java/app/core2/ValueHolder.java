/*
 * Couples a fixed integer slot with a reassignable listener that starts null.
 */
package app.core2;

public final class ValueHolder {
    public final int slot;
    public Sa.D_2 listener;

    public ValueHolder(int i) {
        this.slot = i;
    }
}
