package app.brarelor

/**
 * The AI image screen's intent that AiImageIntentHandler hands to DialogHost.open with the entry's controller and selected
 * model: the result's close, as the entry's back (EntryComposableProvider.closeAiImage); the screen's back arrow sends it.
 */
object ControlItem : AvatarScreenEntry
