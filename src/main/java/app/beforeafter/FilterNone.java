package app.beforeafter;

/** The no-filter event (kind 28), the one value ConstantFunction0 hands its callback. */
public final class FilterNone {
    public static final FilterNone instance = new FilterNone();

    private FilterNone() {
    }
}
