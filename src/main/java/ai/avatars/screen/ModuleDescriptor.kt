package ai.avatars.screen

/** What ComposableDialogLambda's row hands its onClick when the row itself is tapped. */
object ModuleDescriptor
