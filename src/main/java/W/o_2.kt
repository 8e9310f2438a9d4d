// The Compose runtime's Composer under the shrunk name the lowered Kotlin composables use, and its
// members under their shrunk names (one-line calls of the real ones). Callers: `import W.*`.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

typealias o_2 = Composer

/** changed(value). */
fun o_2.g(value: Any?): Boolean = changed(value)

/** changed(int). */
fun o_2.e(value: Int): Boolean = changed(value)

/** changed(boolean). */
fun o_2.h(value: Boolean): Boolean = changed(value)

/** changedInstance(value). */
fun o_2.i(value: Any?): Boolean = changedInstance(value)

/** skipping. */
fun o_2.x(): Boolean = skipping

/** skipToGroupEnd(). */
fun o_2.N() = skipToGroupEnd()

/** shouldExecute(parametersChanged, flags), the flags first. */
fun o_2.K(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** compoundKeyHash. */
val o_2.P: Int get() = compoundKeyHash

/** inserting. */
val o_2.O: Boolean get() = inserting

/** currentCompositionLocalMap. */
fun o_2.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode(). */
fun o_2.X() = startReusableNode()

/** createNode(factory). */
fun <T> o_2.l(factory: () -> T) = createNode(factory)

/** useNode(). */
fun o_2.h0() = useNode()

/** consume(local): the composition local's current value. */
fun <T> o_2.k(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** rememberedValue(). */
fun o_2.H(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun o_2.e0(value: Any?) = updateRememberedValue(value)

/** startReplaceGroup(key). */
fun o_2.T(key: Int) = startReplaceGroup(key)

/** The end of a node (true) or of a replace group (false). */
fun o_2.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startRestartGroup(key). */
fun o_2.V(key: Int): o_2 = startRestartGroup(key)

/** endRestartGroup(): the scope that the restart block is set on, or null. */
fun o_2.r() = endRestartGroup()
