// SharedUtils' name for the padding facade (layout.Paddings: Modifier.padding, PaddingValues).
package androidx.compose.foundation.layout

typealias Paddings = layout.Paddings
