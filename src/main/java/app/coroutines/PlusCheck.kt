package app.coroutines

/** The result's save: its intent handler (EnhanceIntentHandler) opens the paywall for a Plus tool, the first save's offer or the ad tooltip, else finishes. One instance. */
data object PlusCheck : AbstractEffect()
