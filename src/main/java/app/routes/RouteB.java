package app.routes;

/** The second route event (kind 27), the one value ConstantFunction0 hands its callback. */
public final class RouteB {
    public static final RouteB instance = new RouteB();

    private RouteB() {
    }
}
