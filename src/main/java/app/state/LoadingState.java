package app.state;

import app.photo.coroutines.MutableStateHolder;
import app.photo.coroutines.ReadOnlyStateHolder;
import app.photo.coroutines.StateFlows;

/**
 * Holds a loading flag together with a read-only view of it.
 */
public final class LoadingState {
    // Mutable backing state of the loading flag.
    public final MutableStateHolder _loadingState = StateFlows.create(Boolean.FALSE);

    // Read-only view of the loading flag.
    public final ReadOnlyStateHolder loadingFlow = new ReadOnlyStateHolder(_loadingState);

    /**
     * Observers of loadingFlow receive the new value; the mutable holder stays private to this
     * class by convention only.
     */
    public void setLoading(boolean loading) {
        _loadingState.updateState(null, loading);
    }

    /** The same flag under the names the paywall's view model uses. */
    public final ReadOnlyStateHolder<Boolean> progress = loadingFlow;

    public void setProgress(boolean progress) {
        setLoading(progress);
    }

    /** The same, under the name the paywall's purchase step (BackgroundTask kind 10) sets it by. */
    public void update(boolean loading) {
        setLoading(loading);
    }
}
