package app.aiimage

/** The choices the AI image result's feedback form offers beside its text (EntryComposableProvider kind 1: [options]). */
class FeedbackOptions(private val choices: List<String> = emptyList()) {
    fun options(): List<String> = choices
}
