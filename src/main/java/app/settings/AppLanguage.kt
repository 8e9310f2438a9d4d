package app.settings

/** A language the user can pick for the app; AUTOMATIC follows the system. */
enum class AppLanguage(val code: String) {
    AUTOMATIC(""),
    ENGLISH("en"),
}
