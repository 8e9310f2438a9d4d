package viewmodels

/** A view model that takes a screen's intents: its intent handler reports them ([intents.IntentHost.handleIntent]). */
typealias IntentViewModel = intents.IntentHost
