// The names under which the decompiled tree uses these library classes, joined to the real ones.
package W

/** The receiver of a DisposableEffect block (KeepScreenOnEffect casts its argument to it). */
typealias F_2 = androidx.compose.runtime.DisposableEffectScope

/** A remembered long state (the last click time of a throttled click). */
typealias e0_2 = androidx.compose.runtime.MutableLongState

/** A Compose mutable state (the flags and sizes the merged handlers read and set). */
typealias X_2<T> = androidx.compose.runtime.MutableState<T>
