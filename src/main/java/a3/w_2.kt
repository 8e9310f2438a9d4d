// Compose's Composer and state types under the shrunk names of the tree's lowered code, with the Composer members
// that code calls by their shrunk names (each the real member it stands for). Callers import a3.*.
package a3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

typealias w_2 = Composer

typealias i1_2<T> = MutableState<T>

typealias r1_2 = MutableLongState

/** skipping */
fun Composer.B(): Boolean = skipping

/** skipToGroupEnd() */
fun Composer.S() = skipToGroupEnd()

/** inserting */
val Composer.S: Boolean get() = inserting

/** compoundKeyHash */
val Composer.T: Int get() = compoundKeyHash

/** startReplaceGroup(key) */
fun Composer.Y(key: Int) = startReplaceGroup(key)

/** startRestartGroup(key) */
fun Composer.a0(key: Int): Composer = startRestartGroup(key)

/** rememberedValue() */
fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.j0(value: Any?) = updateRememberedValue(value)

/** Ends a node (true) or a replace group (false). */
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** startReusableNode() */
fun Composer.c0() = startReusableNode()

/** createNode(factory) */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.m0() = useNode()

/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** changed(value) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance(value) */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(value) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** consume(local) */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** shouldExecute(changed, flags) */
fun Composer.P(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)

/** endRestartGroup() */
fun Composer.s() = endRestartGroup()
