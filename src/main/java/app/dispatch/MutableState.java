/*
 * Value holder whose value can also be replaced.
 */
package app.dispatch;

public interface MutableState extends ValueHolder {
    void setValue(Object value);
}
