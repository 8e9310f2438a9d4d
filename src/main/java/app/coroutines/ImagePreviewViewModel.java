package app.coroutines;

/** The upgrade prompt's event (PanelContentLambda kind 1 hands it to its callback); one instance. */
public final class ImagePreviewViewModel {
    public static final ImagePreviewViewModel instance = new ImagePreviewViewModel();

    private ImagePreviewViewModel() {
    }
}
