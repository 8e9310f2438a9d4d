package home

/** The tabs of the home screen's bottom bar. */
enum class HomeTabType {
    HOME,
    AI_IMAGE,
    AI_VIDEO,
    ME
}
