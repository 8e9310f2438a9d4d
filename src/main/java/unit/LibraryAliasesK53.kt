// The names under which the decompiled tree uses these library classes, joined to the real ones.
package unit

// x in the high 32 bits, y in the low 32 bits (app/player/OffsetProvider packs it so).
typealias PackedOffset = androidx.compose.ui.unit.IntOffset
