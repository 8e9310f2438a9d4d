package app.ads

/** Where a full-screen ad of an ad manager stands, from idle through loading to shown. */
enum class AdLoadState {
    IDLE,
    LOADING,
    Loaded,
    SUCCESS,
    FAILED,
    SHOWING,
    SHOWN,
}
