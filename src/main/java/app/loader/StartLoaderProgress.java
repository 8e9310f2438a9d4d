/*
 * Loader progress state that records a duration and the wall-clock time at which it was created.
 */
package app.loader;

public final class StartLoaderProgress extends LoaderProgress {
    public final int loaderDurationMs;
    public final long startTimeMs;

    public StartLoaderProgress(int loaderDurationMs) {
        this.loaderDurationMs = loaderDurationMs;
        // The start time is taken at construction, so two instances with equal durations made in
        // different milliseconds are not equal.
        this.startTimeMs = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartLoaderProgress)) {
            return false;
        }
        StartLoaderProgress startLoaderProgress = (StartLoaderProgress) o;
        if (this.loaderDurationMs != startLoaderProgress.loaderDurationMs) {
            return false;
        }
        return this.startTimeMs == startLoaderProgress.startTimeMs;
    }

    @Override
    public final int hashCode() {
        // Example: duration 1000 and start time 5 give 1000*31 + 5 = 31005.
        return Long.hashCode(this.startTimeMs) + Integer.hashCode(this.loaderDurationMs) * 31;
    }

    @Override
    public final String toString() {
        return "StartLoaderProgress(loaderDurationMs=" + this.loaderDurationMs + ", startTimeMs=" + this.startTimeMs + ")";
    }
}
