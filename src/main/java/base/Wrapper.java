/*
 * Generic ConstantValue subclass whose constructor passes its content to the parent unchanged.
 */
package base;

public abstract class Wrapper<T> extends ConstantValue {
    public Wrapper(Object content) {
        super(content);
    }
}
