// The names under which the decompiled tree uses these library classes, joined to the real ones.
package interaction

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
/** The interaction source a clickable cell remembers. */
typealias PressInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
/** The interaction source a composed click modifier remembers. */
typealias InteractionStream = androidx.compose.foundation.interaction.MutableInteractionSource
