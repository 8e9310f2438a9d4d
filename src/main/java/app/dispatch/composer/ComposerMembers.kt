// The Composer members that the lowered composables call under other names, joined to the real ones.
// Kotlin callers: `import app.dispatch.composer.*` (this package holds only these extensions).
package app.dispatch.composer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.endGroup(isNode: Boolean) = end(isNode)

@Suppress("DEPRECATION")
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

fun Composer.skipping(): Boolean = skipping

fun Composer.isSkipping(): Boolean = skipping

fun Composer.getSkipping(): Boolean = skipping

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedValue(value: Any?): Boolean = changed(value)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The composite key hash of the current group (its 64-bit form folded to an Int). */
val Composer.compositeKeyHash: Int get() = compositeKeyHashCode.hashCode()

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.shouldExecute(forced: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, forced)

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope), as lowered code sets it. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** A state's value, read as lowered code reads it. */
fun <T> State<T>.getValue(): T = value

/** compositeKeyHashCode, under the name the panel lambdas read. */
val Composer.currentCompositeKeyHash: Long get() = compositeKeyHashCode
