package app.aiactions

/**
 * The AI image result's taps (EntryComposableProvider kind 1) under the name the entry imports: the first commit's
 * app/brarelor/AiImageIntentHandler, built over the entry's values in its order (the entry itself is the handler's
 * DialogHost, its controller the ActionQueue of the close, the selected model what the close reads, the preset groups,
 * the auto-selected flag, the plan flag, the feedback form, the pending save, the save upsell and the banner flag).
 */
internal typealias AiImageEventHandler = app.brarelor.AiImageIntentHandler
