package app.settings

/** A language the user can pick for the app; AUTOMATIC follows the system. */
enum class AppLanguage(val code: String) {
    AUTOMATIC(""),
    ENGLISH("en"),
    ;

    /** The language's name in itself, as its row's title shows it. */
    val title: String get() = displayName

    /** The language's name in the device's language, under the title. */
    val subtitle: String get() = java.util.Locale.forLanguageTag(code).displayLanguage
}
