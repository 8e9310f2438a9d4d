package app.beforeafter;

/** The all-filter event (kind 29 and others), the one value ConstantFunction0 hands its callback. */
public final class FilterAll {
    public static final FilterAll instance = new FilterAll();

    private FilterAll() {
    }
}
