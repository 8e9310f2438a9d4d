// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.dispatch

typealias Composer = androidx.compose.runtime.Composer
typealias Composer2 = androidx.compose.runtime.Composer
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
typealias Recomposer = androidx.compose.runtime.Recomposer
/** Compose's MutableState: the tree keeps a copy of its interface (MutableState.java), which stays out. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias o3_2<T> = androidx.compose.runtime.State<T>
/** A state holding the player a tap toggles (TaggedFunction0 kind 0). */
typealias BoxState = androidx.compose.runtime.State<Any?>

/** The composition locals the lowered layouts set on their node. */
typealias a2_2 = androidx.compose.runtime.CompositionLocalMap
typealias i1_2 = androidx.compose.runtime.MutableState<Any?>
typealias n2_2 = androidx.compose.runtime.Recomposer
typealias q1_2 = androidx.compose.runtime.MutableIntState
typealias r1_2 = androidx.compose.runtime.MutableLongState
typealias MutableLongState = androidx.compose.runtime.MutableLongState
typealias g2_2 = androidx.compose.runtime.ScopeUpdateScope

/** mutableIntStateOf(value), constructed under the state's shrunk name. */
fun q1_2(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
/** The remembered last-click time of a composed click modifier. */
typealias LongStateHolder = androidx.compose.runtime.MutableLongState

/** A state's read-only side (ToolActionTask's last kind reads the lazy list's interval content from it). */
typealias m0_2 = androidx.compose.runtime.State<Any?>
