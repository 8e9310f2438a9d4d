// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.spacing

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
