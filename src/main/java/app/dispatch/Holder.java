/*
 * Gives implementers the shared Companion singleton as a constant.
 */
package app.dispatch;

public interface Holder {
    Companion DEFAULT = Companion.INSTANCE;
}
