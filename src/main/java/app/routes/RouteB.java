package app.routes;

/**
 * The route event that ConstantFunction0 kind 27 hands its callback: the tap of home's import card (the first commit's
 * FilterItemContent, its one caller), which is home's gallery click, g00.OnGalleryClick.
 */
public final class RouteB {
    public static final g00.OnGalleryClick instance = g00.OnGalleryClick.INSTANCE;

    private RouteB() {
    }
}
