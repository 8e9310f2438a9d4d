// The tree's other name of DynamicToolArgsViewModel, and the arguments of DynamicToolDestination
// (AppDestination 18) that ImageSaveViewModel reads from it.
package app.nav.dynamic

import android.net.Uri
import app.work.ArgumentsHelper

typealias DynamicToolArgumentsViewModel = DynamicToolArgsViewModel

/** The photo the tool runs on ("image"). */
val DynamicToolArgsViewModel.imageUri: Uri? get() = ArgumentsHelper.getUri(savedStateHandle, "image")

val DynamicToolArgsViewModel.eventName: String? get() = ArgumentsHelper.getString(this, "eventName")

val DynamicToolArgsViewModel.presetName: String? get() = ArgumentsHelper.getString(this, "presetName")

val DynamicToolArgsViewModel.title: String? get() = ArgumentsHelper.getString(this, "title")

val DynamicToolArgsViewModel.sourceLocation: String? get() = ArgumentsHelper.getString(this, "sourceLocation")

val DynamicToolArgsViewModel.model: String get() = getModel()

/** The typed prompt ("custom_prompt"), or null for a preset. */
val DynamicToolArgsViewModel.customPrompt: String? get() = ArgumentsHelper.getString(this, "custom_prompt")

val DynamicToolArgsViewModel.promptId: String? get() = ArgumentsHelper.getString(this, "promptId")

/** The preset's id read without the throwing getter (0 for a typed prompt). */
val DynamicToolArgsViewModel.width: Long get() = ArgumentsHelper.getLong(this, "presetId") ?: 0L
