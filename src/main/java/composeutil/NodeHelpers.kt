package composeutil

import androidx.compose.runtime.Composer

object NodeHelpers {
    /** Updater.set of a node's composite key hash: the hash is remembered and applied to the node through [setter]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
