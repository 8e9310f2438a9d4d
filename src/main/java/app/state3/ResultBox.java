package app.state3;

/**
 * Final field: the wrapped value, possibly null, is set once.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /** The wrapped value, under the name the gallery's lists (DispatchingLambda kinds 15 and 16) read it by. */
    public Object getData() {
        return value;
    }

    /** The wrapped value, under the name the lowered code reads it by (zu.d_2.a: the walkthrough's reviews, the picker's albums and selection). */
    public Object getA() {
        return value;
    }

    /** The wrapped value, under the name home's sections list (app/home2/HomeSectionsContent) reads it by. */
    public Object getItems() {
        return value;
    }

    /** Equal to a holder of an equal value: home builds its players' and sections' holders anew on each pass (HomeScreen). */
    @Override
    public boolean equals(Object other) {
        return other instanceof ResultBox && java.util.Objects.equals(value, ((ResultBox) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
