package style

/** What the AI style screen asks its entry to do. */
sealed interface AiStyleAction {
    data object Back : AiStyleAction

    data object OpenPremium : AiStyleAction

    /** Restyle the photo with the chosen style. */
    data object Transform : AiStyleAction

    data class SelectStyle(val index: Int) : AiStyleAction

    /** An intent the first commit's IntentHandler kind 1 takes (the change of photo). */
    data class Intent(val intent: app.zalrito.intent.ZalriToIntent) : AiStyleAction
}
