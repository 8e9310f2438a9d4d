package app.enhance

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local ActionRunner kind 2 reads from a node; nothing is provided by default. */
object EnhanceEventContinuation {
    @JvmField
    val key: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
