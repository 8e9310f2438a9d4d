// SharedUtils' name for the background modifier facade (foundation.Backgrounds: Modifier.background).
package androidx.compose.foundation

typealias Backgrounds = foundation.Backgrounds
