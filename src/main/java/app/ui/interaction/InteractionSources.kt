@file:JvmName("InteractionSources")

package app.ui.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.boost.coroutine.ComposeUiSetup

/** A new interaction source, remembered in the slot just read. */
fun createInteractionSource(composer: Composer): MutableInteractionSource = ComposeUiSetup.createInteractionSource(composer)
