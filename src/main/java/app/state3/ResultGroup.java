package app.state3;

/**
 * Final field: the wrapped value (a toolbar's click for a group of results, the style categories),
 * possibly null, is set once.
 */
public final class ResultGroup {
    public final Object value;

    public ResultGroup(Object value) {
        this.value = value;
    }
}
