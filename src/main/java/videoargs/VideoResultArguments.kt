package videoargs

import androidx.navigation.NavBackStackEntry
import app.navigation.entry.NavEntryArgumentsSource

/** The video upscale result's arguments (transformationId, videoUri, boostCost). */
class VideoResultArguments(override val entry: NavBackStackEntry) : NavEntryArgumentsSource
