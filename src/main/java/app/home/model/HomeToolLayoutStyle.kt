package app.home.model

/** How the home screen lays out its tools (chosen by a remote value). */
enum class HomeToolLayoutStyle {
    CARDS,
    HORIZONTAL_LINES,
    ROUND_ICONS
}
