package app.navigation.handles

import androidx.lifecycle.SavedStateHandle

/**
 * The couple selection's arguments (the presetId version: presetId, first_image_uri, second_image_uri) as
 * app.events2.ExamplesViewModel holds them and app.avatars.jobs.AvatarSuspendWorker (its else kind) reads them:
 * the screen's SavedStateHandle.
 */
class ExamplesScreenArgs(override val savedStateHandle: SavedStateHandle) :
    savedstate.SavedStateHandleProvider, app.args.SavedStateArgs
