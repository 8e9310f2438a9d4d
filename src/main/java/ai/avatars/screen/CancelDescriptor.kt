package ai.avatars.screen

/** What ComposableDialogLambda's row hands its onClick when its menu mark is tapped. */
object CancelDescriptor
