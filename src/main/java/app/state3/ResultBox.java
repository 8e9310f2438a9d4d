package app.state3;

/**
 * Final field: the wrapped value, possibly null, is set once.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
