package app.settings

/** The chosen language's code as DispatchingCollector kind 7 emits it (null: none chosen). */
data class LanguageCode(val code: String?)
