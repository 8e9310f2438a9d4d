// The names under which the decompiled tree uses these library classes, joined to the real ones.
package v1

typealias k = androidx.compose.foundation.interaction.MutableInteractionSource
