// SharedUtils' name for the size modifier facade (layout.Sizes).
package androidx.compose.foundation.layout

typealias Sizes = layout.Sizes
