package app.coroutines;

/** The upgrade prompt's event (PanelContentLambda kind 1 hands it to its callback; the result's intent handler opens the paywall on it); one instance. */
public final class ImagePreviewViewModel extends AbstractEffect {
    public static final ImagePreviewViewModel instance = new ImagePreviewViewModel();

    private ImagePreviewViewModel() {
    }
}
