package text

/**
 * The key of a text in the remote translations (app.coroutines.DispatchingCollector kind 18). The app's
 * translations are keyed by the text itself (flows.RepositoryMappedFlow, ComposeHelpers.toProfileSummary).
 */
object TextKeys {
    @JvmStatic
    fun toTranslationKey(text: String): String = text
}
