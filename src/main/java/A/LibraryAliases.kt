// The names under which the decompiled tree uses these library classes, joined to the real ones.
package A

/** An interaction source (a clickable's pressed and hovered states). */
typealias k_2 = androidx.compose.foundation.interaction.InteractionSource
