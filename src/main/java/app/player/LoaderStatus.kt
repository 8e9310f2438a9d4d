package app.player

/**
 * Where a progress loader stands. LoaderState writes the name into a Parcel and
 * LoaderStateCreator reads it back with valueOf.
 */
enum class LoaderStatus {
    IDLE,
    LOADING,
    FORCE_COMPLETING,
    COMPLETED,
    DISABLED,
}
