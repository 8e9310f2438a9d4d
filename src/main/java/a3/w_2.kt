// The Compose runtime's Composer under its shrunk name, and the members the lowered composables
// call under their shrunk names, joined to the real ones. Kotlin callers: `import a3.*`.
package a3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias w_2 = Composer

typealias i1_2<T> = androidx.compose.runtime.MutableState<T>

typealias o3_2<T> = androidx.compose.runtime.State<T>

typealias r1_2 = androidx.compose.runtime.MutableLongState

/** startRestartGroup */
fun Composer.a0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup: the scope a restart lambda is registered on, or null. */
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceGroup */
fun Composer.Y(key: Int) = startReplaceGroup(key)

/** endReplaceGroup */
fun Composer.r() = endReplaceGroup()

/** end(isNode): a node group ends with endNode, any other with endReplaceGroup. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.j0(value: Any?) = updateRememberedValue(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Float) */
fun Composer.c(value: Float): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)

/** skipping */
fun Composer.B(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.S() = skipToGroupEnd()

/** shouldExecute, with its two arguments the other way round. */
fun Composer.P(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags and 1)

/** startDefaults */
fun Composer.U() = startDefaults()

/** defaultsInvalid */
fun Composer.z(): Boolean = defaultsInvalid

/** endDefaults */
fun Composer.q() = endDefaults()

/** startReusableNode */
fun Composer.c0() = startReusableNode()

/** createNode */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.m0() = useNode()

/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** consume */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** inserting */
val Composer.S: Boolean get() = inserting

/** compositeKeyHashCode (its hashCode is the compound key hash that layout nodes store). */
val Composer.T: Long get() = compositeKeyHashCode

/** ScopeUpdateScope.updateScope */
fun ScopeUpdateScope.f(block: (Composer, Int) -> Unit) = updateScope(block)

/**
 * The restart block of a recompose scope (ScopeUpdateScope.updateScope), as lowered code sets it. Typed (Composer, Int)
 * so that a lambda set here takes a Composer (under Function2<*, *, *> its parameters were Nothing, and a restart threw).
 */
var ScopeUpdateScope.d: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

/** The scope of a DisposableEffect's body (n0_2 kind 10 receives it). */
typealias p0 = androidx.compose.runtime.DisposableEffectScope
