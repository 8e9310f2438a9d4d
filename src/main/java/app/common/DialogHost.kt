package app.common

/**
 * The host that the first commit's AI image handler (app/brarelor/AiImageIntentHandler) is handed: the AI image
 * result's entry, EntryComposableProvider kind 1, which builds it over itself. Its [messages] are the entry's toaster,
 * its trigger opens the paywall from the given source, and DialogHost.open leaves the result as the entry's back does.
 */
typealias DialogHost = app.coroutines.EntryComposableProvider
