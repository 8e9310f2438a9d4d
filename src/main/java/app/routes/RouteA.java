package app.routes;

/** The first route event (kind 26), the one value ConstantFunction0 hands its callback. */
public final class RouteA {
    public static final RouteA instance = new RouteA();

    private RouteA() {
    }
}
